/*
 * Query filter for repair orders. All 26 fields are Strings, including flags such as fast,
 * isReceiver and isMy and the status fields, and each is null until filled. The first twelve
 * fields, source through doorNumber, have both getters and setters. The remaining fourteen,
 * ascription through unitName, have only getters, so they are either filled by reflection or stay
 * null.
 */
package com.velvorio.module_zz.model;

public class QueryRepairOrderDTO {
    private String source;
    private String fast;
    private String deliverStatus;
    private String isReceiver;
    private String visitStatus;
    /**
     * month is free text, and nothing here checks its format.
     */
    private String month;
    private String storeId;
    private String repairmanId;
    private String businessType;
    private String isMy;
    private String propertyAdrr;
    private String doorNumber;
    /**
     * From this field on, only getters exist. Code that builds a query through setters cannot
     * supply ascription, assess, building, cityId, endTime, groupId, houseArea, housingId,
     * registrantId, roomId, startTime, status, tenantsId or unitName, so these stay null.
     */
    private String ascription;
    private String assess;
    private String building;
    private String cityId;
    private String endTime;
    private String groupId;
    private String houseArea;
    private String housingId;
    private String registrantId;
    private String roomId;
    /**
     * startTime and endTime are strings, so any range or format check is left to whatever reads
     * this object.
     */
    private String startTime;
    private String status;
    private String tenantsId;
    private String unitName;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFast() {
        return fast;
    }

    public void setFast(String fast) {
        this.fast = fast;
    }

    public String getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(String deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public String getIsReceiver() {
        return isReceiver;
    }

    public void setIsReceiver(String isReceiver) {
        this.isReceiver = isReceiver;
    }

    public String getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(String visitStatus) {
        this.visitStatus = visitStatus;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getRepairmanId() {
        return repairmanId;
    }

    public void setRepairmanId(String repairmanId) {
        this.repairmanId = repairmanId;
    }

    public String getBusinessType() {
        return businessType;
    }

    /**
     * businessType here is a String, unlike the int businessType in RepairAddDTO and
     * OperateLogDTO, so numeric codes must be passed as text.
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getIsMy() {
        return isMy;
    }

    public void setIsMy(String isMy) {
        this.isMy = isMy;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }

    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public String getAscription() {
        return ascription;
    }

    public String getAssess() {
        return assess;
    }

    public String getBuilding() {
        return building;
    }

    public String getCityId() {
        return cityId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public String getHousingId() {
        return housingId;
    }

    public String getRegistrantId() {
        return registrantId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public String getUnitName() {
        return unitName;
    }
}
