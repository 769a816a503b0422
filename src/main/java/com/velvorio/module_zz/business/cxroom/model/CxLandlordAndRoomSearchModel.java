/*
 * Carries the filter and paging values of a landlord and room search as one Serializable object,
 * so it can be filled field by field through its setters and then passed on whole. Every filter is
 * kept as a String with no parsing or validation, so a filter that is never set stays null and the
 * caller decides how null or empty values are sent. Only pageNum and pageSize are ints, and both
 * stay 0 until they are set.
 */
package com.velvorio.module_zz.business.cxroom.model;

import java.io.Serializable;

public class CxLandlordAndRoomSearchModel implements Serializable{
    /**
     * The location filters run from city down to business district; the setters never check that a
     * district or business area belongs to the chosen city.
     */
    private String cityId;//城市
    private String areaId;//片区
    private String tradeId;//商圈
    private String gjId;//管家
    /**
     * Kept as text rather than a date type, so its format is whatever the caller stores.
     */
    private String expire;//到期时间
    private String houseTypeId;//物业类型
    private String bedroom;//户型
    private String building;//楼栋
    /**
     * dateLimit and endRange are separate plain strings; nothing here ties one to the other or
     * checks their order.
     */
    private String dateLimit;//结租期限
    private String doorNumber;//房号
    private String endRange;//结租范围截至时间
    private String groupId;//配置状态
    private String houseArea;//面积
    private String houseCode;//房源编码
    /**
     * Page index and page size are both 0 until set, and no minimum or default is applied here.
     */
    private int pageNum;
    private int pageSize;
    private String paymentMethod;//支付方式
    private String phone;//电话
    private String propertyAdrr;//物业地址
    /**
     * quickQuery and fast are independent fields; setting one leaves the other unchanged.
     */
    private String quickQuery;//快速查询
    private String renovationState;//装修状态
    private String salesmanId;//业务员id
    private String storeId;//门店id
    private String tenantsName;//租客姓名
    private String unitName;//栋座
    /**
     * Count-like filters such as this one and miss are stored as strings, so a value like "30"
     * passes on unchanged and is never range-checked.
     */
    private String vacancyDay;//空置天数
    private String roomNumber;//业主姓名
    private String roomType;//房源类型
    private String miss;//失联天数
    /**
     * The two pricing bounds are independent; a begin above the end, or only one bound set, is
     * stored exactly as given.
     */
    private String pricingBegin;//定价区间范围开始
    private String pricingEnd;//定价区间范围结束
    private String businessType;//录入渠道
    /**
     * Tag filter text, stored as given with no check against a set of known tags.
     */
    private String type;//标签过滤
    private String fast;//快捷模糊查询条件

    /**
     * Returns null until setCityId is called, as every String getter here does for its own field.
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

    /**
     * Returns 0 when setPageNum was never called.
     */
    public int getPageNum() {
        return pageNum;
    }

    /**
     * Accepts any int, including 0 or a negative number, without correction.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Accepts any int, so a page size of 0 is stored as is.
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

    public String getPricingBegin() {
        return pricingBegin;
    }

    public void setPricingBegin(String pricingBegin) {
        this.pricingBegin = pricingBegin;
    }

    public String getPricingEnd() {
        return pricingEnd;
    }

    public void setPricingEnd(String pricingEnd) {
        this.pricingEnd = pricingEnd;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFast() {
        return fast;
    }

    public void setFast(String fast) {
        this.fast = fast;
    }
}
