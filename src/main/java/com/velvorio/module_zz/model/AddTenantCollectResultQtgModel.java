/*
 * Models a response made of a code, a message, a count and one data record for a tenant
 * collection. The record holds the housing, room, city, store, group and tenant ids, the lease
 * dates and the lease length in years, months and days, money amounts, a totals block, a list of
 * income entries and a list of cost options. Apart from getServiceVo, every method only stores or
 * returns a field, so no call order is required and nothing is validated or derived. getServiceVo
 * uses businessType to choose one of two service JSON strings and parses that string into a list
 * of TenantServiceVo through GsonUtils.
 */
package com.velvorio.module_zz.model;

import com.velvorio.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope keeps code and count as strings, so a caller that compares them with numbers has to
 * parse them first.
 */
public class AddTenantCollectResultQtgModel implements Serializable {

    private String code;
    private String message;
    /**
     * Stays null until setData is called or the field is otherwise filled, so callers must check
     * it before reading any record field.
     */
    private DataDTO data;
    private String count;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Mixes wrapper fields (Integer, Double), which stay null when unset, with primitive fields
     * (businessType, service, serviceMode), which read 0 when unset; for those primitives an
     * absent value and a real zero look the same.
     */
    public static class DataDTO implements Serializable {

        private String housingId;
        private String roomId;
        private String cityId;
        private String storeId;
        private String groupId;
        private String tenantsId;
        /**
         * Both lease dates are kept as plain strings; nothing here parses them or checks that the
         * start comes before the end.
         */
        private String leaseStarttime;
        private String leaseEndtime;
        /**
         * The lease length is split into three independent counts, and nothing in this class ties
         * them to the start and end strings or limits their range.
         */
        private Integer limitYear;
        private Integer limitMonth;
        private Integer limitDay;
        /**
         * Rent and deposit are Double values, so sums built from them carry binary floating-point
         * rounding.
         */
        private Double leasePrice;
        private Double depositMoney;
        private Integer paymentMethod;
        private Integer dateSetType;
        /**
         * Stored as a Double here, while AddTenantDepositCollectModel keeps its earnestMoney as
         * text, so moving a value between the two needs a parse or a format step.
         */
        private Double earnestMoney;//定金金额
        private Integer advanceDay;
        private Integer contractType;
        /**
         * Holds totals that nothing in this class computes from incomevoList, so if only one of
         * them is changed the two can disagree.
         */
        private IncomeTotalVODTO incomeTotalVO;
        /**
         * Each entry carries its own collection date, validity range and amounts; the list is null
         * until set.
         */
        private List<IncomevoListDTO> incomevoList;
        /**
         * The field is singular, but its accessors are getCostOptions and setCostOptions, so code
         * that maps by field name sees costOption and code that maps by bean property sees
         * costOptions.
         */
        private List<CostOption> costOption;
        /**
         * A primitive int that getServiceVo branches on; left unset it is 0, which matches neither
         * branch.
         */
        private int businessType;
        /**
         * wholeService and jointService hold raw JSON text and are parsed on demand by
         * getServiceVo rather than stored as lists.
         */
        private String wholeService;
        private String jointService;
        /**
         * This record-level service amount is a primitive double, while each income entry has its
         * own nullable Double service.
         */
        private double service;
        private int serviceMode;

        public double getService() {
            return service;
        }

        public void setService(double service) {
            this.service = service;
        }


        public int getServiceMode() {
            return serviceMode;
        }

        public void setServiceMode(int serviceMode) {
            this.serviceMode = serviceMode;
        }

        public Double getEarnestMoney() {
            return earnestMoney;
        }

        public void setEarnestMoney(Double earnestMoney) {
            this.earnestMoney = earnestMoney;
        }

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
        }

        public String getLeaseStarttime() {
            return leaseStarttime;
        }

        public void setLeaseStarttime(String leaseStarttime) {
            this.leaseStarttime = leaseStarttime;
        }

        public String getLeaseEndtime() {
            return leaseEndtime;
        }

        public void setLeaseEndtime(String leaseEndtime) {
            this.leaseEndtime = leaseEndtime;
        }

        public Integer getLimitYear() {
            return limitYear;
        }

        public void setLimitYear(Integer limitYear) {
            this.limitYear = limitYear;
        }

        public Integer getLimitMonth() {
            return limitMonth;
        }

        public void setLimitMonth(Integer limitMonth) {
            this.limitMonth = limitMonth;
        }

        public Integer getLimitDay() {
            return limitDay;
        }

        public void setLimitDay(Integer limitDay) {
            this.limitDay = limitDay;
        }

        public Double getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(Double leasePrice) {
            this.leasePrice = leasePrice;
        }

        public Double getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(Double depositMoney) {
            this.depositMoney = depositMoney;
        }

        public Integer getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(Integer paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public Integer getDateSetType() {
            return dateSetType;
        }

        public void setDateSetType(Integer dateSetType) {
            this.dateSetType = dateSetType;
        }

        public Integer getAdvanceDay() {
            return advanceDay;
        }

        public void setAdvanceDay(Integer advanceDay) {
            this.advanceDay = advanceDay;
        }

        public Integer getContractType() {
            return contractType;
        }

        public void setContractType(Integer contractType) {
            this.contractType = contractType;
        }

        public IncomeTotalVODTO getIncomeTotalVO() {
            return incomeTotalVO;
        }

        public void setIncomeTotalVO(IncomeTotalVODTO incomeTotalVO) {
            this.incomeTotalVO = incomeTotalVO;
        }

        public List<IncomevoListDTO> getIncomevoList() {
            return incomevoList;
        }

        public void setIncomevoList(List<IncomevoListDTO> incomevoList) {
            this.incomevoList = incomevoList;
        }

        /**
         * The plural accessor name does not match the singular field it returns.
         */
        public List<CostOption> getCostOptions() {
            return costOption;
        }

        public void setCostOptions(List<CostOption> costOption) {
            this.costOption = costOption;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public String getWholeService() {
            return wholeService;
        }

        public void setWholeService(String wholeService) {
            this.wholeService = wholeService;
        }

        public String getJointService() {
            return jointService;
        }

        public void setJointService(String jointService) {
            this.jointService = jointService;
        }

        // Business type 1 reads the whole-rent services, 2 the shared-rent services
        public List<TenantServiceVo> getServiceVo() {
            // Nothing is cached, so each call parses the chosen string again; a caller that reads
            // the list several times can keep the result instead.
            if (getBusinessType() == 1) {
                // The anonymous TypeToken subclass captures the full List<TenantServiceVo> type
                // with its element type, which a bare List.class cannot carry after erasure.
                return GsonUtils.parseFromJson(getWholeService(), new TypeToken<List<TenantServiceVo>>() {
                }.getType());
            } else if (getBusinessType() == 2) {
                return GsonUtils.parseFromJson(getJointService(), new TypeToken<List<TenantServiceVo>>() {
                }.getType());
            }
            // Any other businessType, including the 0 of an unset int, gives null rather than an
            // empty list, so callers must check for null.
            return null;
        }

        /**
         * Groups five totals: deposit, rent, other, service and final. The deposit total is
         * spelled deposiTotaltMoney, and its accessors follow that spelling, so renaming the field
         * also changes its accessor names and any mapping by field name.
         */
        public static class IncomeTotalVODTO implements Serializable {

            private Double deposiTotaltMoney;
            private Double rentTotalMoney;
            private Double otherTotalMoney;
            private Double serviceTotalMoney;
            /**
             * finalTotalMoney is stored as given; it is not calculated here from the other four
             * totals.
             */
            private Double finalTotalMoney;

            public Double getDeposiTotaltMoney() {
                return deposiTotaltMoney;
            }

            public void setDeposiTotaltMoney(Double deposiTotaltMoney) {
                this.deposiTotaltMoney = deposiTotaltMoney;
            }

            public Double getRentTotalMoney() {
                return rentTotalMoney;
            }

            public void setRentTotalMoney(Double rentTotalMoney) {
                this.rentTotalMoney = rentTotalMoney;
            }

            public Double getOtherTotalMoney() {
                return otherTotalMoney;
            }

            public void setOtherTotalMoney(Double otherTotalMoney) {
                this.otherTotalMoney = otherTotalMoney;
            }

            public Double getServiceTotalMoney() {
                return serviceTotalMoney;
            }

            public void setServiceTotalMoney(Double serviceTotalMoney) {
                this.serviceTotalMoney = serviceTotalMoney;
            }

            public Double getFinalTotalMoney() {
                return finalTotalMoney;
            }

            public void setFinalTotalMoney(Double finalTotalMoney) {
                this.finalTotalMoney = finalTotalMoney;
            }
        }

        /**
         * Describes one income entry. Every field is a wrapper or a string except isDeposit, an
         * int that reads 0 when unset.
         */
        public static class IncomevoListDTO implements Serializable {

            private String id;
            private String collectionDate;
            private String startValidDate;
            private String endValidDate;
            private Double houseMoney;
            /**
             * The entry's period length, split into year, month and day counts that are not
             * checked against startValidDate and endValidDate.
             */
            private Integer intervalYear;
            private Integer intervalMonth;
            private Integer intervalDay;
            /**
             * A free-text cost and its description, held next to the structured othervoList;
             * nothing here keeps the text and the list consistent.
             */
            private String otherCost;
            private String otherCostDesc;
            private Integer payCount;
            private int isDeposit;
            private List<OthervoListDTO> othervoList;
            /**
             * payMoney, finalMoney and deductEarnest are held independently, and any arithmetic
             * relation between them is left to the code that fills them.
             */
            private Double payMoney;
            private Double finalMoney;
            private Double deductEarnest;
            private Double service;

            public Double getDeductEarnest() {
                return deductEarnest;
            }

            public void setDeductEarnest(Double deductEarnest) {
                this.deductEarnest = deductEarnest;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Integer getPayCount() {
                return payCount;
            }

            public void setPayCount(Integer payCount) {
                this.payCount = payCount;
            }

            public String getOtherCost() {
                return otherCost;
            }

            public void setOtherCost(String otherCost) {
                this.otherCost = otherCost;
            }

            public String getOtherCostDesc() {
                return otherCostDesc;
            }

            public void setOtherCostDesc(String otherCostDesc) {
                this.otherCostDesc = otherCostDesc;
            }

            public Double getHouseMoney() {
                return houseMoney;
            }

            public void setHouseMoney(Double houseMoney) {
                this.houseMoney = houseMoney;
            }

            public String getCollectionDate() {
                return collectionDate;
            }

            public void setCollectionDate(String collectionDate) {
                this.collectionDate = collectionDate;
            }

            public String getStartValidDate() {
                return startValidDate;
            }

            public void setStartValidDate(String startValidDate) {
                this.startValidDate = startValidDate;
            }

            public String getEndValidDate() {
                return endValidDate;
            }

            public void setEndValidDate(String endValidDate) {
                this.endValidDate = endValidDate;
            }

            public Double getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(Double payMoney) {
                this.payMoney = payMoney;
            }

            public Double getFinalMoney() {
                return finalMoney;
            }

            public void setFinalMoney(Double finalMoney) {
                this.finalMoney = finalMoney;
            }

            public Integer getIntervalYear() {
                return intervalYear;
            }

            public void setIntervalYear(Integer intervalYear) {
                this.intervalYear = intervalYear;
            }

            public Integer getIntervalMonth() {
                return intervalMonth;
            }

            public void setIntervalMonth(Integer intervalMonth) {
                this.intervalMonth = intervalMonth;
            }

            public Integer getIntervalDay() {
                return intervalDay;
            }

            public void setIntervalDay(Integer intervalDay) {
                this.intervalDay = intervalDay;
            }

            public int getIsDeposit() {
                return isDeposit;
            }

            public void setIsDeposit(int isDeposit) {
                this.isDeposit = isDeposit;
            }

            public List<OthervoListDTO> getOthervoList() {
                return othervoList;
            }

            public void setOthervoList(List<OthervoListDTO> othervoList) {
                this.othervoList = othervoList;
            }

            public Double getService() {
                return service;
            }

            public void setService(Double service) {
                this.service = service;
            }
        }

        /**
         * One selectable extra cost; costMoney is text, so it must be parsed before it can be
         * added to the Double amounts of the record.
         */
        public static class CostOption implements Serializable {

            private String dicId;
            private String costName;
            private String costMoney;

            public String getDicId() {
                return dicId;
            }

            public void setDicId(String dicId) {
                this.dicId = dicId;
            }

            public String getCostName() {
                return costName;
            }

            public void setCostName(String costName) {
                this.costName = costName;
            }

            public String getCostMoney() {
                return costMoney;
            }

            public void setCostMoney(String costMoney) {
                this.costMoney = costMoney;
            }
        }
    }
}
