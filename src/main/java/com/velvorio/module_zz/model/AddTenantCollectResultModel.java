/*
 * Response envelope with a code, a message, a count and a nested DataDTO payload. The payload
 * echoes lease and term values and adds location identifiers, a contract type, an IncomeTotalVODTO
 * of totals, a list of CostOption entries and a list of IncomevoListDTO entries. Every nested
 * class is Serializable and only holds fields through plain accessors, so nothing here computes,
 * checks or reconciles any figure. The totals, the per-entry amounts and the cost entries are
 * whatever the filler put in.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * Every field starts as null. A caller has to check code or message, and then data, before reading
 * the payload.
 */
public class AddTenantCollectResultModel implements Serializable {

    /**
     * The code and the count are strings, so comparisons must be textual. An integer code value
     * would have to be parsed by the caller.
     */
    private String code;
    private String message;
    /**
     * The getter returns null when no payload was set. Chaining straight into
     * getData().getIncomevoList() throws NullPointerException in that case.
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
     * This is a static nested class, so it can be created and serialized without an enclosing
     * AddTenantCollectResultModel.
     */
    public static class DataDTO implements Serializable {

        private String storeId;
        private Integer businessType;
        private Integer paymentMethod;
        private String tenantsId;
        /**
         * Here depositMoney and leasePrice are Doubles, while the request model holds the
         * same-named values as Strings. Moving values between the two needs an explicit parse or
         * format step.
         */
        private Double depositMoney;
        private String cityId;
        private Integer contractType;
        private String groupId;
        private String leaseStarttime;
        private String housingId;
        private String leaseEndtime;
        /**
         * These term counts are stored separately from leaseStarttime and leaseEndtime, and this
         * class does not check that they agree.
         */
        private Integer limitDay;
        private String roomId;
        private Integer dateSetType;
        private Integer limitYear;
        private Double leasePrice;
        private Integer advanceDay;
        private Integer limitMonth;
        /**
         * This holds one set of totals beside the per-entry list. Nothing here sums incomevoList
         * into it, so the two can disagree if filled from different sources.
         */
        private IncomeTotalVODTO incomeTotalVO;
        /**
         * The field is named costOption while its accessors use the plural costOptions.
         * Accessor-based and field-based readers therefore see different property names.
         */
        private List<CostOption> costOption;
        private List<IncomevoListDTO> incomevoList;

        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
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

        public List<CostOption> getCostOptions() {
            return this.costOption;
        }

        public void setCostOptions(List<CostOption> costOptions) {
            this.costOption = costOptions;
        }

        /**
         * One cost entry made of three strings. costMoney is text and is not parsed, and dicId is
         * declared between the methods, which does not affect access.
         */
        public static class CostOption implements Serializable {
            private String costName;

            public String getDicId() {
                return dicId;
            }

            public void setDicId(String dicId) {
                this.dicId = dicId;
            }

            private String dicId;
            private String costMoney;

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

        /**
         * Five totals held side by side with none derived from the others. For example,
         * finalTotalMoney is not computed from rentTotalMoney, deposiTotaltMoney,
         * serviceTotalMoney and otherTotalMoney; any such relation holds only if the filler keeps
         * it.
         */
        public static class IncomeTotalVODTO implements Serializable {

            private Double serviceTotalMoney;
            private Double otherTotalMoney;
            private Double finalTotalMoney;
            /**
             * The accessors repeat this field's spelling exactly. Renaming it means changing the
             * getter, the setter and any serialized name together.
             */
            private Double deposiTotaltMoney;
            private Double rentTotalMoney;

            public Double getServiceTotalMoney() {
                return serviceTotalMoney;
            }

            public void setServiceTotalMoney(Double serviceTotalMoney) {
                this.serviceTotalMoney = serviceTotalMoney;
            }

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

            public Double getFinalTotalMoney() {
                return finalTotalMoney;
            }

            public void setFinalTotalMoney(Double finalTotalMoney) {
                this.finalTotalMoney = finalTotalMoney;
            }
        }

        /**
         * One scheduled entry with validity dates, a collection date, interval counts and amounts.
         * Every value is carried as given.
         */
        public static class IncomevoListDTO implements Serializable {

            /**
             * Amounts are mixed: serviceMoney, depositMoney, otherCostMoney, deductEarnest and
             * earnestMoney are Strings, while houseMoney, payMoney and finalMoney are Doubles.
             * Arithmetic across them needs parsing first.
             */
            private String serviceMoney;
            private Integer payCount;
            private String startValidDate;
            private String depositMoney;
            private Double houseMoney;
            private String collectionDate;
            private String endValidDate;
            private String id;
            /**
             * The interval counts are boxed and may be null, unlike isDeposit.
             */
            private Integer intervalYear;
            /**
             * As a primitive int, isDeposit defaults to 0 and has no null state, so a missing
             * value reads as 0.
             */
            private int isDeposit;
            private Integer intervalMonth;
            private String otherCostMoney;
            private Integer intervalDay;
            private Double finalMoney;
            private String deductEarnest;
            private Double payMoney;
            private String earnestMoney;
            /**
             * otherCost and otherCostDesc are free text stored next to otherCostMoney and
             * othervoList. This class does not link them.
             */
            private String otherCost;
            private String otherCostDesc;
            /**
             * The list is null until set and is stored and returned by reference.
             */
            private List<OthervoListDTO> othervoList;

            public String getDeductEarnest() {
                return deductEarnest;
            }

            public void setDeductEarnest(String deductEarnest) {
                this.deductEarnest = deductEarnest;
            }

            public String getOtherCostMoney() {
                return otherCostMoney;
            }

            public void setOtherCostMoney(String otherCostMoney) {
                this.otherCostMoney = otherCostMoney;
            }

            public String getDepositMoney() {
                return depositMoney;
            }

            public void setDepositMoney(String depositMoney) {
                this.depositMoney = depositMoney;
            }

            public String getEarnestMoney() {
                return earnestMoney;
            }

            public void setEarnestMoney(String earnestMoney) {
                this.earnestMoney = earnestMoney;
            }

            public String getServiceMoney() {
                return serviceMoney;
            }

            public void setServiceMoney(String serviceMoney) {
                this.serviceMoney = serviceMoney;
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

            /**
             * Because the getter is named getIsDeposit, the bean property name is isDeposit,
             * matching the field.
             */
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
        }
    }
}
