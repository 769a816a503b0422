/*
 * Plain Serializable data holders: an envelope with code, message and count strings wraps two
 * independent payloads, data of type DataDTO and resultData of type DataDTOResult. Each payload is
 * reached only through getters and setters. DataDTOResult carries lease terms with three child
 * lists of IncrInfosDTO, IrregularPayinfosDTO and OtherCostsDTO rows. DataDTO carries lease terms,
 * identifiers and a nested PricingInfoDTO. No method computes, validates or copies anything: every
 * getter returns the stored reference and every setter overwrites it, so calls can come in any
 * order and an unset field reads as null. The two payloads use different types for the same-named
 * fields leasePrice and depositMoney, so moving values between them needs an explicit conversion.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * Instances are mutable and unsynchronized, so an instance shared across threads needs outside
 * locking. No serialVersionUID is declared, so Java serialization derives one from the class
 * shape. Any field change therefore makes instances serialized before the change fail to
 * deserialize.
 */
public class TenantAddBeforeRenewalModel implements Serializable {
    /**
     * The status code is kept as free text and is never checked or converted here. Compare it with
     * equals rather than ==, because two equal strings from different sources need not be the same
     * object.
     */
    private String code;
    private String message;
    /**
     * data and resultData are independent slots. Setting one leaves the other untouched, so
     * either, both or neither may be null.
     */
    private DataDTO data;
    /**
     * count is a String, not a number, so callers must parse it before doing arithmetic.
     * Integer.parseInt on a null count throws NumberFormatException.
     */
    private String count;
    private DataDTOResult resultData;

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

    /**
     * Returns the held DataDTO itself, so edits made through the returned object change this model
     * too.
     */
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

    public DataDTOResult getResultData() {
        return resultData;
    }

    public void setResultData(DataDTOResult resultData) {
        this.resultData = resultData;
    }

    /**
     * Flat lease record with three child lists. Unlike DataDTO, leasePrice and depositMoney are
     * Strings here and oldDepositMoney is an Integer. A value of 1500.5 read from DataDTO must be
     * formatted as text before it fits here, and oldDepositMoney cannot hold a fractional amount
     * at all.
     */
    public static class DataDTOResult implements Serializable {
        /**
         * addType, advanceDay, businessType, dateSetType and the other Integer fields are boxed
         * and stay null until set. Assigning a null one to an int unboxes it and throws
         * NullPointerException.
         */
        private Integer addType;
        private Integer advanceDay;
        private Integer businessType;
        private Integer dateSetType;
        private String depositMoney;
        private String housingId;
        /**
         * Start and end times are stored exactly as given, with no parsing, format check or
         * ordering check. An end time earlier than the start time is kept unchanged.
         */
        private String leaseEndtime;
        private String leasePrice;
        private String leaseStarttime;
        /**
         * limitYear, limitMonth and limitDay are stored independently of leaseStarttime and
         * leaseEndtime, and nothing here recomputes one from the other. A caller that changes the
         * dates must also update these counts.
         */
        private Integer limitDay;
        private Integer limitMonth;
        private Integer limitYear;
        private Integer oldDepositMoney;
        private Integer paymentMethod;
        private String renewalNote;
        private String roomId;
        private String salesmanId;
        private String tenantsId;
        /**
         * The three child lists start as null rather than empty, so iterating one without a null
         * check throws NullPointerException.
         */
        private List<IncrInfosDTO> incrInfos;
        private List<IrregularPayinfosDTO> irregularPayinfos;
        private List<OtherCostsDTO> otherCosts;

        public Integer getAddType() {
            return addType;
        }

        public void setAddType(Integer addType) {
            this.addType = addType;
        }

        public Integer getAdvanceDay() {
            return advanceDay;
        }

        public void setAdvanceDay(Integer advanceDay) {
            this.advanceDay = advanceDay;
        }

        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }

        public Integer getDateSetType() {
            return dateSetType;
        }

        public void setDateSetType(Integer dateSetType) {
            this.dateSetType = dateSetType;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(String depositMoney) {
            this.depositMoney = depositMoney;
        }

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public String getLeaseEndtime() {
            return leaseEndtime;
        }

        public void setLeaseEndtime(String leaseEndtime) {
            this.leaseEndtime = leaseEndtime;
        }

        public String getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(String leasePrice) {
            this.leasePrice = leasePrice;
        }

        public String getLeaseStarttime() {
            return leaseStarttime;
        }

        public void setLeaseStarttime(String leaseStarttime) {
            this.leaseStarttime = leaseStarttime;
        }

        public Integer getLimitDay() {
            return limitDay;
        }

        public void setLimitDay(Integer limitDay) {
            this.limitDay = limitDay;
        }

        public Integer getLimitMonth() {
            return limitMonth;
        }

        public void setLimitMonth(Integer limitMonth) {
            this.limitMonth = limitMonth;
        }

        public Integer getLimitYear() {
            return limitYear;
        }

        public void setLimitYear(Integer limitYear) {
            this.limitYear = limitYear;
        }

        public Integer getOldDepositMoney() {
            return oldDepositMoney;
        }

        public void setOldDepositMoney(Integer oldDepositMoney) {
            this.oldDepositMoney = oldDepositMoney;
        }

        public Integer getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(Integer paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getRenewalNote() {
            return renewalNote;
        }

        public void setRenewalNote(String renewalNote) {
            this.renewalNote = renewalNote;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getSalesmanId() {
            return salesmanId;
        }

        public void setSalesmanId(String salesmanId) {
            this.salesmanId = salesmanId;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this record's
         * list directly.
         */
        public List<IncrInfosDTO> getIncrInfos() {
            return incrInfos;
        }

        /**
         * Stores the caller's list reference without copying it, so later changes the caller makes
         * to that list show up here as well.
         */
        public void setIncrInfos(List<IncrInfosDTO> incrInfos) {
            this.incrInfos = incrInfos;
        }

        public List<IrregularPayinfosDTO> getIrregularPayinfos() {
            return irregularPayinfos;
        }

        public void setIrregularPayinfos(List<IrregularPayinfosDTO> irregularPayinfos) {
            this.irregularPayinfos = irregularPayinfos;
        }

        public List<OtherCostsDTO> getOtherCosts() {
            return otherCosts;
        }

        public void setOtherCosts(List<OtherCostsDTO> otherCosts) {
            this.otherCosts = otherCosts;
        }

        /**
         * One row of the incrInfos list. addMoney and addValue are binary Doubles, so sums can
         * drift: 0.1 + 0.2 evaluates to 0.30000000000000004. This matters wherever these amounts
         * are added up or compared for equality.
         */
        public static class IncrInfosDTO implements Serializable {
            private Double addMoney;
            private Integer addNumber;
            private String addTime;
            private Double addValue;
            /**
             * The validity window is two Strings with no link or check between them, so a reversed
             * window is stored as given.
             */
            private String validEndDate;
            private String validStartDate;

            public Double getAddMoney() {
                return addMoney;
            }

            public void setAddMoney(Double addMoney) {
                this.addMoney = addMoney;
            }

            public Integer getAddNumber() {
                return addNumber;
            }

            public void setAddNumber(Integer addNumber) {
                this.addNumber = addNumber;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public Double getAddValue() {
                return addValue;
            }

            public void setAddValue(Double addValue) {
                this.addValue = addValue;
            }

            public String getValidEndDate() {
                return validEndDate;
            }

            public void setValidEndDate(String validEndDate) {
                this.validEndDate = validEndDate;
            }

            public String getValidStartDate() {
                return validStartDate;
            }

            public void setValidStartDate(String validStartDate) {
                this.validStartDate = validStartDate;
            }
        }

        /**
         * One row of the irregularPayinfos list. It repeats the validStartDate and validEndDate
         * names used by IncrInfosDTO but shares no supertype with it. Code that handles both kinds
         * of window has to read each class separately.
         */
        public static class IrregularPayinfosDTO implements Serializable {
            private String payDate;
            /**
             * payMethod is an Integer here, while OtherCostsDTO.costMethod is a String, so the two
             * method fields cannot be compared directly.
             */
            private Integer payMethod;
            private Integer payNumber;
            private String validEndDate;
            private String validStartDate;

            public String getPayDate() {
                return payDate;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }

            public Integer getPayMethod() {
                return payMethod;
            }

            public void setPayMethod(Integer payMethod) {
                this.payMethod = payMethod;
            }

            public Integer getPayNumber() {
                return payNumber;
            }

            public void setPayNumber(Integer payNumber) {
                this.payNumber = payNumber;
            }

            public String getValidEndDate() {
                return validEndDate;
            }

            public void setValidEndDate(String validEndDate) {
                this.validEndDate = validEndDate;
            }

            public String getValidStartDate() {
                return validStartDate;
            }

            public void setValidStartDate(String validStartDate) {
                this.validStartDate = validStartDate;
            }
        }

        /**
         * One row of the otherCosts list. Its businessType is a separate value from the enclosing
         * DataDTOResult.businessType, and nothing keeps the two equal.
         */
        public static class OtherCostsDTO implements Serializable {
            private Integer businessType;
            private String costMethod;
            /**
             * costMoney is text, so totals need explicit parsing first. Double.parseDouble or new
             * BigDecimal throws NumberFormatException on a value that is not a number.
             */
            private String costMoney;
            private String costName;
            private String dicId;

            public Integer getBusinessType() {
                return businessType;
            }

            public void setBusinessType(Integer businessType) {
                this.businessType = businessType;
            }

            public String getCostMethod() {
                return costMethod;
            }

            public void setCostMethod(String costMethod) {
                this.costMethod = costMethod;
            }

            public String getCostMoney() {
                return costMoney;
            }

            public void setCostMoney(String costMoney) {
                this.costMoney = costMoney;
            }

            public String getCostName() {
                return costName;
            }

            public void setCostName(String costName) {
                this.costName = costName;
            }

            public String getDicId() {
                return dicId;
            }

            public void setDicId(String dicId) {
                this.dicId = dicId;
            }
        }
    }

    /**
     * Lease details in a second shape. Besides the lease terms it carries identifiers such as
     * cityId, storeId, groupId and companyId, display strings such as salesmanName, and a nested
     * PricingInfoDTO. Its leasePrice and depositMoney are Doubles, unlike the String fields of the
     * same names in DataDTOResult.
     */
    public static class DataDTO implements Serializable {
        private String tenantsId;
        private String housingId;
        private String roomId;
        private String cityId;
        private String storeId;
        private String groupId;
        private String companyId;
        /**
         * The hosting times are plain text and are never checked against leaseStarttime or
         * leaseEndtime.
         */
        private String hostingCreateTime;
        private String hostingEndTime;
        private Integer businessType;
        private String leaseStarttime;
        private String leaseEndtime;
        /**
         * leaseStarttimeAddOne is its own stored value, and setLeaseStarttime does not update it.
         * The two can disagree if only one of them is set.
         */
        private String leaseStarttimeAddOne;
        /**
         * Copying this into DataDTOResult needs explicit formatting. String.valueOf(1500.0) yields
         * "1500.0" rather than "1500", and a null leasePrice becomes the text "null".
         */
        private Double leasePrice;
        private Double depositMoney;
        private Integer limitYear;
        private Integer limitMonth;
        private Integer limitDay;
        /**
         * paymentMethod and paymentMethodStr are set separately, and changing the code does not
         * refresh the text. Both setters must be called together to keep them consistent.
         */
        private Integer paymentMethod;
        private String paymentMethodStr;
        private Integer dateSetType;
        private Integer advanceDay;
        private String salesmanId;
        private String salesmanName;
        private Integer tenantsContractNature;
        private String serviceCost;
        private String serviceType;
        private String lowPricingNoIn;
        /**
         * pricingType also exists inside pricingInfo. The two are separate fields, and nothing
         * here copies one into the other.
         */
        private Integer pricingType;
        private PricingInfoDTO pricingInfo;
        private String tenantsEndHt;
        private String tenantsEndLt;
        private String tenantsEtc;
        /**
         * tenantsEtc and tenantsEtcValue are stored independently, so setting one leaves the other
         * as it was.
         */
        private List<String> tenantsEtcValue;
        /**
         * Like the other lists, costList is null until set and is stored and returned by
         * reference.
         */
        private List<ChildOption> costList;

        public String getTenantsId() {
            return tenantsId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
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

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getHostingCreateTime() {
            return hostingCreateTime;
        }

        public void setHostingCreateTime(String hostingCreateTime) {
            this.hostingCreateTime = hostingCreateTime;
        }

        public String getHostingEndTime() {
            return hostingEndTime;
        }

        public void setHostingEndTime(String hostingEndTime) {
            this.hostingEndTime = hostingEndTime;
        }

        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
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

        public String getLeaseStarttimeAddOne() {
            return leaseStarttimeAddOne;
        }

        public void setLeaseStarttimeAddOne(String leaseStarttimeAddOne) {
            this.leaseStarttimeAddOne = leaseStarttimeAddOne;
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

        public Integer getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(Integer paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getPaymentMethodStr() {
            return paymentMethodStr;
        }

        public void setPaymentMethodStr(String paymentMethodStr) {
            this.paymentMethodStr = paymentMethodStr;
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

        public String getSalesmanId() {
            return salesmanId;
        }

        public void setSalesmanId(String salesmanId) {
            this.salesmanId = salesmanId;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public Integer getTenantsContractNature() {
            return tenantsContractNature;
        }

        public void setTenantsContractNature(Integer tenantsContractNature) {
            this.tenantsContractNature = tenantsContractNature;
        }

        public String getServiceCost() {
            return serviceCost;
        }

        public void setServiceCost(String serviceCost) {
            this.serviceCost = serviceCost;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getLowPricingNoIn() {
            return lowPricingNoIn;
        }

        public void setLowPricingNoIn(String lowPricingNoIn) {
            this.lowPricingNoIn = lowPricingNoIn;
        }

        public Integer getPricingType() {
            return pricingType;
        }

        public void setPricingType(Integer pricingType) {
            this.pricingType = pricingType;
        }

        public PricingInfoDTO getPricingInfo() {
            return pricingInfo;
        }

        public void setPricingInfo(PricingInfoDTO pricingInfo) {
            this.pricingInfo = pricingInfo;
        }

        public String getTenantsEndLt() {
            return tenantsEndLt;
        }

        public void setTenantsEndLt(String tenantsEndLt) {
            this.tenantsEndLt = tenantsEndLt;
        }

        public String getTenantsEndHt() {
            return tenantsEndHt;
        }

        public void setTenantsEndHt(String tenantsEndHt) {
            this.tenantsEndHt = tenantsEndHt;
        }

        public String getTenantsEtc() {
            return tenantsEtc;
        }

        public void setTenantsEtc(String tenantsEtc) {
            this.tenantsEtc = tenantsEtc;
        }

        public List<String> getTenantsEtcValue() {
            return tenantsEtcValue;
        }

        public void setTenantsEtcValue(List<String> tenantsEtcValue) {
            this.tenantsEtcValue = tenantsEtcValue;
        }

        public List<ChildOption> getCostList() {
            return costList;
        }

        public void setCostList(List<ChildOption> costList) {
            this.costList = costList;
        }

        /**
         * Pricing snapshot nested in DataDTO: one unifyVO entry plus the history and methodVO
         * lists, all of the same element type. TenantAddPriceModel.DataDTO has the same field
         * names plus recordList, but uses a different element type. Moving data between the two
         * means building new objects rather than reassigning lists.
         */
        public static class PricingInfoDTO implements Serializable {
            private String name;
            private String pricingSet;
            private Integer pricingType;
            private String property;
            private String roomId;
            private String time;
            private RoomPricingVO unifyVO;
            private List<RoomPricingVO> history;
            private List<RoomPricingVO> methodVO;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPricingSet() {
                return pricingSet;
            }

            public void setPricingSet(String pricingSet) {
                this.pricingSet = pricingSet;
            }

            public Integer getPricingType() {
                return pricingType;
            }

            public void setPricingType(Integer pricingType) {
                this.pricingType = pricingType;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public RoomPricingVO getUnifyVO() {
                return unifyVO;
            }

            public void setUnifyVO(RoomPricingVO unifyVO) {
                this.unifyVO = unifyVO;
            }

            public List<RoomPricingVO> getHistory() {
                return history;
            }

            public void setHistory(List<RoomPricingVO> history) {
                this.history = history;
            }

            public List<RoomPricingVO> getMethodVO() {
                return methodVO;
            }

            public void setMethodVO(List<RoomPricingVO> methodVO) {
                this.methodVO = methodVO;
            }

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }
        }
    }
}
