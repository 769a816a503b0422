/*
 * Holds a set of search filters plus paging values as a mutable bean, with one getter and setter
 * per field and no logic of its own. Every filter is stored as a String, so numeric-looking values
 * arrive as text and any parsing happens elsewhere. Only pageNum and pageSize are ints. Nothing
 * checks or links the fields, so any combination can be set. Fields never set stay null, or 0 for
 * the two ints.
 */
package com.velvorio.module_zz.model;

public class LandlordAndRoomSearchModel {
    /**
     * cityId, areaId and tradeId are independent strings. Setting one neither clears nor validates
     * the others.
     */
    private String cityId;
    private String areaId;
    private String tradeId;
    private String gjId;
    private String expire;
    private String houseTypeId;
    private String bedroom;
    private String building;
    private String dateLimit;
    private String doorNumber;
    /**
     * A range bound kept as unparsed text. Nothing here checks it against any other value.
     */
    private String endRange;
    private String groupId;
    private String houseArea;
    private String houseCode;
    /**
     * Paging values are primitive ints, so an unset page number or size reads as 0 rather than
     * null. Nothing in this class checks that either is positive.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Held as a String here, while LandlordBillData holds paymentMethod as an int, so moving a
     * value between the two needs a conversion.
     */
    private String paymentMethod;
    private String phone;
    private String propertyAdrr;
    private String quickQuery;
    private String renovationState;
    private String salesmanId;
    private String storeId;
    private String tenantsName;
    private String unitName;
    /**
     * Also a String here, whereas LandlordBillData keeps vacancyDay as an int.
     */
    private String vacancyDay;
    private String roomNumber;
    private String roomType;
    private String miss;

    public String getCityId() {
        return cityId;
    }

    /**
     * Setters store the argument exactly as given, with no trimming or null check. The same holds
     * for every setter in this class.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getGjId() {
        return gjId;
    }

    public void setGjId(String gjId) {
        this.gjId = gjId;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getHouseTypeId() {
        return houseTypeId;
    }

    public void setHouseTypeId(String houseTypeId) {
        this.houseTypeId = houseTypeId;
    }

    public String getBedroom() {
        return bedroom;
    }

    public void setBedroom(String bedroom) {
        this.bedroom = bedroom;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getDateLimit() {
        return dateLimit;
    }

    public void setDateLimit(String dateLimit) {
        this.dateLimit = dateLimit;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public String getEndRange() {
        return endRange;
    }

    public void setEndRange(String endRange) {
        this.endRange = endRange;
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

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Accepts any int, including 0 or negatives, so validation must happen before or after this
     * object.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Like setPageNum, this takes any int unchecked.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }

    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }

    public String getQuickQuery() {
        return quickQuery;
    }

    public void setQuickQuery(String quickQuery) {
        this.quickQuery = quickQuery;
    }

    public String getRenovationState() {
        return renovationState;
    }

    public void setRenovationState(String renovationState) {
        this.renovationState = renovationState;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTenantsName() {
        return tenantsName;
    }

    public void setTenantsName(String tenantsName) {
        this.tenantsName = tenantsName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getVacancyDay() {
        return vacancyDay;
    }

    public void setVacancyDay(String vacancyDay) {
        this.vacancyDay = vacancyDay;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getMiss() {
        return miss;
    }

    public void setMiss(String miss) {
        this.miss = miss;
    }
}
