/*
 * Carries the filters and paging for a room query: location, room and price fields, person and
 * staff identifiers, and pageNum and pageSize. Every filter is a String that starts as null, so a
 * caller fills only the ones it wants and leaves the rest unset. The object does no parsing or
 * checking, so numbers such as prices, area or vacancy days stay as text.
 */
package com.velvorio.module_zz.model;

public class WeiZuRoomsModel {

    /**
     * bedroom : string
     * businessType : 0
     * cityId : string
     * doorNumber : string
     * houseArea : string
     * houseCode : string
     * pageNum : 1
     * pageSize : 10
     * phone : string
     * pricingMax : string
     * pricingMin : string
     * propertyAdrr : string
     * quickQuery : string
     * roomType : string
     * salesmanId : string
     * storeId : string
     * tenantsName : string
     * tradeAreaId : string
     * type : string
     * vacancyDay : string
     */

    private String bedroom;
    /**
     * businessType is a String here, unlike the int businessType in WattBindDTO, so moving a value
     * between the two needs a conversion such as "0" to 0.
     */
    private String businessType;
    private String cityId;
    private String doorNumber;
    private String houseArea;
    private String houseCode;
    /**
     * pageNum and pageSize are primitive ints with no initializer, so a fresh instance has both at
     * 0, not the 1 and 10 in the sample above. A caller that wants the first page of ten must set
     * them.
     */
    private int pageNum;
    private int pageSize;
    private String phone;
    /**
     * pricingMax and pricingMin are text, so any numeric meaning or ordering between them, such as
     * min 1000 and max 3000, is left to whoever reads them.
     */
    private String pricingMax;
    private String pricingMin;
    private String propertyAdrr;
    /**
     * quickQuery, phone and tenantsName are independent Strings; setting one does not clear or
     * override another.
     */
    private String quickQuery;
    private String roomType;
    private String salesmanId;
    private String storeId;
    private String tenantsName;
    private String tradeAreaId;
    private String type;
    private String vacancyDay;

    public String getBedroom() {
        return bedroom;
    }

    public void setBedroom(String bedroom) {
        this.bedroom = bedroom;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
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
     * Returns 0 when setPageNum was never called, since the field is a primitive.
     */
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

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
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

    public String getTradeAreaId() {
        return tradeAreaId;
    }

    public void setTradeAreaId(String tradeAreaId) {
        this.tradeAreaId = tradeAreaId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVacancyDay() {
        return vacancyDay;
    }

    public void setVacancyDay(String vacancyDay) {
        this.vacancyDay = vacancyDay;
    }

    public String getPricingMax() {
        return pricingMax;
    }

    public void setPricingMax(String pricingMax) {
        this.pricingMax = pricingMax;
    }

    public String getPricingMin() {
        return pricingMin;
    }

    public void setPricingMin(String pricingMin) {
        this.pricingMin = pricingMin;
    }
}
