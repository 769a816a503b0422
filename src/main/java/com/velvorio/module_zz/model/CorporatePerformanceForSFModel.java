/*
 * Holds a response envelope whose code, message and count are strings and whose data is a list of
 * Bean rows. Each Bean is a flat record of contract, property, tenant, store, lease, limit,
 * salesman and delivery fields. Every member is a plain getter and setter pair with no checks or
 * conversion, so each value is returned exactly as it was set, including null. Nothing ties count
 * to the size of data, so a caller that needs a row total must choose one and handle the other
 * possibly disagreeing.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class CorporatePerformanceForSFModel {
    /**
     * Kept as a String, so any check on it is a string comparison, not a numeric one.
     */
    private String code;
    private String message;
    /**
     * Null until setData is called, so callers that iterate it must handle null; the setter stores
     * the list reference it is given, so later changes to that list show through getData.
     */
    private List<Bean> data;
    /**
     * A String that is set independently of data; it is not derived from the list and must be
     * parsed before any arithmetic.
     */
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
     * Being static, Bean can be built without an enclosing CorporatePerformanceForSFModel
     * instance. Apart from signType, every field is a String, so times, areas, prices and ids
     * arrive as unparsed text and each user must parse and null-check them.
     */
    public static class Bean{
        private String contract;
        private String property;
        /**
         * A primitive int, so an unset value reads as 0, and that cannot be told apart from an
         * explicit 0.
         */
        private int signType;
        /**
         * The getter and setter repeat this exact spelling, so renaming the field means renaming
         * both accessors and any code that calls them.
         */
        private String propertyAdrr;
        private String building;
        private String unitName;
        private String doorNumber;
        private String tenantsName;
        private String storeId;
        private String storeName;
        /**
         * housingId and roomId are separate fields with no link between them, so setting one never
         * fills in the other.
         */
        private String housingId;

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        /**
         * Declared after its accessors; Java lets method bodies use a field declared later in the
         * class, so this placement has no effect on behaviour.
         */
        private String roomNumber;

        public String getHousingTypeId() {
            return housingTypeId;
        }

        public void setHousingTypeId(String housingTypeId) {
            this.housingTypeId = housingTypeId;
        }

        private String housingTypeId;
        /**
         * Held as text, so any area calculation must parse it and cope with null or non-numeric
         * content.
         */
        private String houseArea;

        private String roomId;

        public String getTrusteEndTime() {
            return trusteEndTime;
        }

        public void setTrusteEndTime(String trusteEndTime) {
            this.trusteEndTime = trusteEndTime;
        }

        /**
         * Stored as a plain String with no format enforced, like every other time field in Bean.
         */
        private String trusteEndTime;

        public String getHostingCreateTime() {
            return hostingCreateTime;
        }

        public void setHostingCreateTime(String hostingCreateTime) {
            this.hostingCreateTime = hostingCreateTime;
        }

        private String hostingCreateTime;

        public String getIrregularLeasePrice() {
            return irregularLeasePrice;
        }

        public void setIrregularLeasePrice(String irregularLeasePrice) {
            this.irregularLeasePrice = irregularLeasePrice;
        }

        /**
         * A price kept as a String, so numeric comparison or summing needs parsing first and fails
         * on null or empty text.
         */
        private String irregularLeasePrice;
        public String getContract() {
            return contract;
        }

        public void setContract(String contract) {
            this.contract = contract;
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

        /**
         * tenantsId and groupId are used by accessors above this point; as with the other late
         * declarations, the order is only textual.
         */
        private String tenantsId;
        private String groupId;

        public String getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(String houseArea) {
            this.houseArea = houseArea;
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

        /**
         * The lease, entry and creation times are independent Strings; nothing checks that
         * leaseStarttime comes before leaseEndtime.
         */
        private String leaseStarttime;
        private String leaseEndtime;
        private String entryTime;
        private String initCreateTime;
        /**
         * limitYear, limitMonth, limitDay and limitDate are stored separately, so setting one
         * never updates the others and they can disagree.
         */
        private String limitYear;
        private String limitMonth;
        private String limitDay;
        private String limitDate;
        /**
         * The salesman id and name are set independently, so a row can carry an id with a missing
         * name or the reverse.
         */
        private String newSignatureSalesmanId;
        private String salesmanName;

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public int getSignType() {
            return signType;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }

        /**
         * A String here, unlike the int businessType used by DeliveryDetailVO, so values from the
         * two types cannot be compared directly.
         */
        private String businessType;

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
         * contractId is separate from contract, and the delivery type and id are likewise
         * independent, so any may be null while the others are set.
         */
        private String contractId;
        private String deliveryType;
        private String deliveryId;
    }
}
