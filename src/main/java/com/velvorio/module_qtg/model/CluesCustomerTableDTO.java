/*
 * Collects filter and paging values for a customer lead table query. The filters cover a creation
 * time range, a price range, status, group, store, salesperson, house and housing type, phone,
 * urgency level, and whether to limit results to the current user. Each value is a private field
 * behind a plain getter and setter with no default. A field that is never set stays null, and how
 * null is treated is up to the code that reads it.
 */
package com.velvorio.module_qtg.model;

public class CluesCustomerTableDTO {

    /**
     * This is an Integer wrapper rather than an int, so an unset value stays null instead of 0.
     */
    private Integer cliesType;

    /**
     * The start and end creation times are strings; nothing here checks that the start comes
     * before the end.
     */
    private String createTimeEnd;

    private String createTimeStart;

    private String customerStatus;

    private String groupId;

    private Integer houseType;

    private String housingTypeId;

    /**
     * The price bounds are strings, so comparing them as numbers needs parsing by the reader.
     */
    private String joePriceEnd;

    private String joePriceStart;

    /**
     * Both paging values are Integer, so they are null until set; no default page number or size
     * is applied here.
     */
    private Integer pageNum;

    private Integer pageSize;

    private String phone;

    //查询角色下全部客户：0，仅查询自己为登录人：1
    private Integer queryMyHouse;

    private String rentSeekingType;

    private String salesmanId;

    private String storeId;

    //W即将流失  W黄   W红
    private String worryLevel;

    public Integer getCliesType() {
        return cliesType;
    }

    public void setCliesType(Integer cliesType) {
        this.cliesType = cliesType;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(String createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Integer getHouseType() {
        return houseType;
    }

    public void setHouseType(Integer houseType) {
        this.houseType = houseType;
    }

    public String getHousingTypeId() {
        return housingTypeId;
    }

    public void setHousingTypeId(String housingTypeId) {
        this.housingTypeId = housingTypeId;
    }

    public String getJoePriceEnd() {
        return joePriceEnd;
    }

    public void setJoePriceEnd(String joePriceEnd) {
        this.joePriceEnd = joePriceEnd;
    }

    public String getJoePriceStart() {
        return joePriceStart;
    }

    public void setJoePriceStart(String joePriceStart) {
        this.joePriceStart = joePriceStart;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getQueryMyHouse() {
        return queryMyHouse;
    }

    /**
     * Expects 0 or 1 as the field comment says; any other value is stored without complaint.
     */
    public void setQueryMyHouse(Integer queryMyHouse) {
        this.queryMyHouse = queryMyHouse;
    }

    public String getRentSeekingType() {
        return rentSeekingType;
    }

    public void setRentSeekingType(String rentSeekingType) {
        this.rentSeekingType = rentSeekingType;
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

    /**
     * The level is a String here but an Integer in the table row type, so values passed between
     * the two need conversion.
     */
    public String getWorryLevel() {
        return worryLevel;
    }

    public void setWorryLevel(String worryLevel) {
        this.worryLevel = worryLevel;
    }
}
