/*
 * Carries a list response made of a code, a message and a count, all strings, plus a list of Bean
 * rows that bundle contract, housing, tenant, store, salesman, lease and trust fields. Nothing
 * here converts or validates: every date, price and limit comes and goes as the exact string it
 * was set to, and signType is the only numeric field in a row. The outer count and the data list
 * are set independently, so nothing ties count to the number of rows.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class CorporatePerformanceForCFModel {


    private String code;
    /**
     * Kept as a String, so a caller must parse it before using it as a number; neither setter
     * updates the other, so it can disagree with data.size().
     */
    private String count;
    private String message;
    /**
     * Null until setData is called; getData hands back the stored list itself, not a copy.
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
     * Static nested, so rows are created without any outer CorporatePerformanceForCFModel instance
     * and share no state with it.
     */
    public static class Bean {

        private String building;
        private String businessType;
        private String contract;
        private String contractId;
        private String deliveryType;
        private String doorNumber;
        private String entryTime;
        private String housingId;
        private String housingTypeId;
        private String initCreateTime;
        /**
         * Stored apart from leasePrice; the row never reconciles the two strings, so the reader
         * decides which one applies.
         */
        private String irregularLeasePrice;
        private String leaseEndtime;
        private String leasePrice;
        private String leaseStarttime;
        /**
         * limitDate and the year, month and day parts are four separate strings; none is derived
         * from the others, so a change to one must be mirrored by whoever sets them.
         */
        private String limitDate;
        private String limitDay;
        private String limitMonth;
        private String limitYear;
        private String newSignatureSalesmanId;
        private String propertyAdrr;
        private String roomId;
        private String salesmanName;
        /**
         * The only primitive in the row: it reads 0 when never set while every String field reads
         * null, so 0 cannot tell an unset value from a real 0.
         */
        private int signType;
        private String storeId;
        private String storeName;
        private String tenantsId;
        private String tenantsName;
        private String unitName;

        /**
         * Like the fields above, these trailing strings are copied in and out unchanged, so a date
         * here keeps whatever text format the sender used.
         */
        private String trusteEndTime;//委托结束时间
        private String hostingCreateTime;//托管开始时间
        private String groupId;
        private String property;//物业ID
        private String houseArea;//组团ID
        private String deliveryId;//订单ID
        private String roomNumber;//房间号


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

        public String getHousingTypeId() {
            return housingTypeId;
        }

        public void setHousingTypeId(String housingTypeId) {
            this.housingTypeId = housingTypeId;
        }

        public String getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(String leasePrice) {
            this.leasePrice = leasePrice;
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

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getDeliveryId() {
            return deliveryId;
        }

        public void setDeliveryId(String deliveryId) {
            this.deliveryId = deliveryId;
        }

        public String getPropertyAdrr() {
            return propertyAdrr;
        }

        public void setPropertyAdrr(String propertyAdrr) {
            this.propertyAdrr = propertyAdrr;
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

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        /**
         * Returns 0 for a row whose signType was never set.
         */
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

        /**
         * Both contract and contractId are plain strings stored separately; setting one leaves the
         * other untouched.
         */
        public String getContract() {
            return contract;
        }

        public void setContract(String contract) {
            this.contract = contract;
        }

        /**
         * Returns the raw string, possibly null, with no fallback to leasePrice.
         */
        public String getIrregularLeasePrice() {
            return irregularLeasePrice;
        }

        public void setIrregularLeasePrice(String irregularLeasePrice) {
            this.irregularLeasePrice = irregularLeasePrice;
        }
    }
}
