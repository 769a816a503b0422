/*
 * Carries the same list response shape as the CF model, a string code, message and count plus a
 * list of Bean rows, but its own Bean is a separate type whose rows add earnest, receipt, payment
 * status, pricing and display-name fields. Here businessType is an int where the CF row uses a
 * String, so a value moved between the two models must be converted by the caller. Values pass
 * through unchanged: the int fields read 0 when unset, pricingMoney reads null, and every String
 * reads null.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class CorporatePerformanceForSDModel {


    private String code;
    /**
     * A String set on its own; nothing keeps it equal to the number of rows in data.
     */
    private String count;
    private String message;
    /**
     * Null until setData is called; the getter returns the stored list itself, so changes to it
     * show in the model.
     */
    private List<Bean> data;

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

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * A distinct static nested type, not the CF Bean, so rows from the two models cannot be
     * assigned to each other even where field names match.
     */
    public static class Bean {

        private String building;
        /**
         * An int here, unlike the String of the same name in the CF row; an unset value reads 0.
         */
        private int businessType;
        private String contract;
        private String contractId;
        private String createTime;
        private String deliveryId;
        private String deliveryType;
        private String doorNumber;
        private String earnestId;
        private String entryTime;
        private String housingId;
        private String initCreateTime;
        private String irregularLeasePrice;
        private String leaseEndtime;
        private String leaseStarttime;
        private String limitDate;
        private String limitDay;
        private String limitMonth;
        private String limitYear;
        private String newSignatureSalesmanId;
        /**
         * payStatus, pricingType, signType, earnestReceiptStatus and businessType are primitives
         * that read 0 when never set, so 0 cannot mark an absent value.
         */
        private int payStatus;
        private int pricingType;
        private String property;
        private String propertyAdrr;
        private String receiptId;
        private String roomId;
        private String salesmanName;
        private int signType;
        /**
         * A String, unlike the int status fields beside it, so it is compared as text rather than
         * as a number.
         */
        private String state;
        private String storeId;
        private String storeName;
        private String tenantsId;
        private String tenantsName;
        private String unitName;
        /**
         * Boxed Double, so unlike the int fields it is null when unset; unboxing that null into a
         * double throws NullPointerException.
         */
        private Double pricingMoney;
        private int earnestReceiptStatus;
        /**
         * propertyAdrrName and houseAreaName are stored apart from propertyAdrr and houseArea;
         * setting one of a pair leaves the other unchanged.
         */
        private String propertyAdrrName;
        private String houseAreaName;
        /**
         * The earnest duration, rent and earnest amounts are strings, so no arithmetic happens
         * here; adding earnestMoney to appointRentMoney needs both parsed first, and a null one
         * must be handled before parsing.
         */
        private String earnestValidDuration;
        private String appointRentMoney;
        private String earnestMoney;
        private String roomNumber;

        /**
         * These trailing strings, like the ones above, are copied in and out unchanged, so a date
         * here keeps whatever text format the sender used.
         */
        private String trusteEndTime;//委托结束时间
        private String hostingCreateTime;//托管开始时间

        private String groupId;
        private String houseArea;//组团ID


        public String getTrusteEndTime() {
            return trusteEndTime;
        }

        public void setTrusteEndTime(String trusteEndTime) {
            this.trusteEndTime = trusteEndTime;
        }

        public String getHostingCreateTime() {
            return hostingCreateTime;
        }

        public void setHostingCreateTime(String hostingCreateTime) {
            this.hostingCreateTime = hostingCreateTime;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public String getEarnestId() {
            return earnestId;
        }

        public void setEarnestId(String earnestId) {
            this.earnestId = earnestId;
        }

        public String getEarnestValidDuration() {
            return earnestValidDuration;
        }

        public void setEarnestValidDuration(String earnestValidDuration) {
            this.earnestValidDuration = earnestValidDuration;
        }

        public String getAppointRentMoney() {
            return appointRentMoney;
        }

        public void setAppointRentMoney(String appointRentMoney) {
            this.appointRentMoney = appointRentMoney;
        }

        public String getEarnestMoney() {
            return earnestMoney;
        }

        public void setEarnestMoney(String earnestMoney) {
            this.earnestMoney = earnestMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getPricingType() {
            return pricingType;
        }

        public void setPricingType(int pricingType) {
            this.pricingType = pricingType;
        }

        /**
         * Returns null, not 0.0, for a row whose pricingMoney was never set.
         */
        public Double getPricingMoney() {
            return pricingMoney;
        }

        /**
         * Accepts null, which puts the price back into its unset state.
         */
        public void setPricingMoney(Double pricingMoney) {
            this.pricingMoney = pricingMoney;
        }

        public String getPropertyAdrrName() {
            return propertyAdrrName;
        }

        public void setPropertyAdrrName(String propertyAdrrName) {
            this.propertyAdrrName = propertyAdrrName;
        }

        public String getHouseAreaName() {
            return houseAreaName;
        }

        public void setHouseAreaName(String houseAreaName) {
            this.houseAreaName = houseAreaName;
        }

        public int getEarnestReceiptStatus() {
            return earnestReceiptStatus;
        }

        public void setEarnestReceiptStatus(int earnestReceiptStatus) {
            this.earnestReceiptStatus = earnestReceiptStatus;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(String houseArea) {
            this.houseArea = houseArea;
        }

        public String getContract() {
            return contract;
        }

        public void setContract(String contract) {
            this.contract = contract;
        }

        /**
         * Returns the raw string with no fallback to any other price field of the row.
         */
        public String getIrregularLeasePrice() {
            return irregularLeasePrice;
        }

        public void setIrregularLeasePrice(String irregularLeasePrice) {
            this.irregularLeasePrice = irregularLeasePrice;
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

        public String getTenantsId() {
            return tenantsId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getDoorNumber() {
            return doorNumber;
        }

        public void setDoorNumber(String doorNumber) {
            this.doorNumber = doorNumber;
        }

        public String getTenantsName() {
            return tenantsName;
        }

        public void setTenantsName(String tenantsName) {
            this.tenantsName = tenantsName;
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

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public String getInitCreateTime() {
            return initCreateTime;
        }

        public void setInitCreateTime(String initCreateTime) {
            this.initCreateTime = initCreateTime;
        }

        public String getLimitYear() {
            return limitYear;
        }

        public void setLimitYear(String limitYear) {
            this.limitYear = limitYear;
        }

        public String getLimitMonth() {
            return limitMonth;
        }

        public void setLimitMonth(String limitMonth) {
            this.limitMonth = limitMonth;
        }

        public String getLimitDay() {
            return limitDay;
        }

        public void setLimitDay(String limitDay) {
            this.limitDay = limitDay;
        }

        /**
         * limitDate and the year, month and day parts are four separate strings; none is derived
         * from the others.
         */
        public String getLimitDate() {
            return limitDate;
        }

        public void setLimitDate(String limitDate) {
            this.limitDate = limitDate;
        }

        public String getNewSignatureSalesmanId() {
            return newSignatureSalesmanId;
        }

        public void setNewSignatureSalesmanId(String newSignatureSalesmanId) {
            this.newSignatureSalesmanId = newSignatureSalesmanId;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getPropertyAdrr() {
            return propertyAdrr;
        }

        public void setPropertyAdrr(String propertyAdrr) {
            this.propertyAdrr = propertyAdrr;
        }

        /**
         * Returns 0 when never set; a CF row holds the same name as a String, so copying across
         * needs a conversion.
         */
        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public int getSignType() {
            return signType;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getDeliveryId() {
            return deliveryId;
        }

        public void setDeliveryId(String deliveryId) {
            this.deliveryId = deliveryId;
        }

        /**
         * Returns the text as set, or null; no mapping to the int status fields is done.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * receiptId is a plain string kept apart from earnestId and earnestReceiptStatus; setting
         * one leaves the others as they were.
         */
        public String getReceiptId() {
            return receiptId;
        }

        public void setReceiptId(String receiptId) {
            this.receiptId = receiptId;
        }

        /**
         * Returns 0 both for an unset row and for a row explicitly given 0.
         */
        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }
    }
}
