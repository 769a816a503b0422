/*
 * Holds every filter and paging value a house or landlord list search can carry, as a mutable bean
 * with one getter and setter per field and no checks. GetListBody.setSearch copies twelve of these
 * fields and reads no others. Most filters are String even where GetListBody uses numbers, such as
 * bedroom and storeId, whereas price, space, status, freeze and lease filters are Integer and
 * paging is int. Unset reference fields are null and pageNum and pageSize are 0.
 */
package com.velvorio.module_all.model;

import java.util.List;

public class LandlordAndRoomSearchModel {
    /**
     * 继承
     */
    private String cityId;
    private String areaId;
    private String tradeId;
    /**
     * Kept with accessors but not copied by GetListBody.setSearch.
     */
    private String gjId;
    /**
     * Not read by setSearch, which copies endRange but not this field.
     */
    private String expire;
    /**
     * setSearch skips the keyword, so it must be passed to a GetListBody constructor to take
     * effect.
     */
    private String keyword;
    /**
     * 房源新增
     */
    private String houseTypeId;
    /**
     * Text here but Integer in GetListBody, so it must be parsed, for example "2" to 2, before a
     * constructor call; Integer.parseInt on a non-numeric value throws NumberFormatException.
     */
    private String bedroom;
    private String building;
    private String dateLimit;
    private String doorNumber;
    /**
     * Copied by setSearch along with doorNumber, houseCode, phone and the other advanced-search
     * fields.
     */
    private String endRange;
    private String groupId;
    private String houseArea;
    private String houseCode;
    /**
     * Both paging values read 0 until set; setSearch does not copy them, so they must reach
     * GetListBody through a constructor.
     */
    private int pageNum;
    private int pageSize;
    private String paymentMethod;
    private String phone;
    private String propertyId;
    private String quickQuery;
    private String renovationState;
    private String salesmanId;
    /**
     * Text here but Long in GetListBody, so "12" must become 12L before it is passed on.
     */
    private String storeId;
    private String tenantsName;
    private String unitName;
    private String vacancyDay;
    private String houseTypeName;
    private String roomNumber;
    /**
     * Its accessors are spelled geteMoneyStatus and seteMoneyStatus with a lowercase e, which
     * callers must match.
     */
    private String eMoneyStatus;
    private String roomType;
    /**
     * Boxed, so null means no freeze filter, distinct from 0.
     */
    private Integer isFreeze;//1 冻结  0:解冻
    /**
     * Same Integer type as in GetListBody, so it can be passed straight to a constructor, with
     * null passing through unchanged.
     */
    private Integer priceLow;
    private Integer priceHigh;
    private Integer status;
    /**
     * Stored as text, so the numeric codes listed arrive as strings such as "1".
     */
    private String miss;//1, "我发起", 2, "我接待", 3, "我发起的", 4, "我接待的"
    private Integer spaceLow;
    private Integer spaceHigh;
    /**
     * The codes in the comment match JjRoomConstant.TYPE_ZHENGZU and TYPE_HEZU, though any Integer
     * is accepted.
     */
    private Integer leaseType;//1 整租，2 合租
    /**
     * The setter keeps the caller's list itself, so later changes to that list show up here.
     */
    private List<Integer> businessTypeList;

    private Integer propertyCategory;  //房源自定义标签信息
    private Integer tenantsPaymentMethod; //租客付款方式
    private Integer leaseStatus;//租客版验房表新增，房源状态，0：所有房源，1：非待出租房源，2：待出租房源


    public Integer getTenantsPaymentMethod() {
        return tenantsPaymentMethod;
    }

    public void setTenantsPaymentMethod(Integer tenantsPaymentMethod) {
        this.tenantsPaymentMethod = tenantsPaymentMethod;
    }

    public Integer getPropertyCategory() {
        return propertyCategory;
    }

    public void setPropertyCategory(Integer propertyCategory) {
        this.propertyCategory = propertyCategory;
    }

    /**
     * Only one GetListBody constructor takes this value.
     */
    public Integer getLeaseStatus() {
        return leaseStatus;
    }

    public void setLeaseStatus(Integer leaseStatus) {
        this.leaseStatus = leaseStatus;
    }

    public Integer getPriceLow() {
        return priceLow;
    }

    public void setPriceLow(Integer priceLow) {
        this.priceLow = priceLow;
    }

    public Integer getPriceHigh() {
        return priceHigh;
    }

    public void setPriceHigh(Integer priceHigh) {
        this.priceHigh = priceHigh;
    }

    public String geteMoneyStatus() {
        return eMoneyStatus;
    }

    public void seteMoneyStatus(String eMoneyStatus) {
        this.eMoneyStatus = eMoneyStatus;
    }

    public Integer getIsFreeze() {
        return isFreeze;
    }

    public void setIsFreeze(Integer isFreeze) {
        this.isFreeze = isFreeze;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public Integer getSpaceLow() {
        return spaceLow;
    }

    public void setSpaceLow(Integer spaceLow) {
        this.spaceLow = spaceLow;
    }

    public Integer getSpaceHigh() {
        return spaceHigh;
    }

    public void setSpaceHigh(Integer spaceHigh) {
        this.spaceHigh = spaceHigh;
    }

    public List<Integer> getBusinessTypeList() {
        return businessTypeList;
    }

    public void setBusinessTypeList(List<Integer> businessTypeList) {
        this.businessTypeList = businessTypeList;
    }

    public Integer getLeaseType() {
        return leaseType;
    }

    public void setLeaseType(Integer leaseType) {
        this.leaseType = leaseType;
    }

    /**
     * One of the twelve values setSearch copies into GetListBody.
     */
    public String getCityId() {
        return cityId;
    }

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

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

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

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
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

    /**
     * Unlike status and leaseType this filter is a String, and GetListBody has no field for it.
     */
    public String getMiss() {
        return miss;
    }

    public void setMiss(String miss) {
        this.miss = miss;
    }
}
