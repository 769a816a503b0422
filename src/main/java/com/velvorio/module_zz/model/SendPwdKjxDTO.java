/*
 * Carries the inputs for a request tied to a lock: lock brand and type, a business type, the
 * housing and room, the tenant, a mobile number, and start and end dates. It is a plain bean with
 * paired getters and setters and no checks, so the dates travel as whatever strings the caller
 * supplied.
 */
package com.velvorio.module_zz.model;

public class SendPwdKjxDTO {
    private int lockBrand;

    /**
     * A boxed Integer, unlike the int lock fields, so it stays null when never set, while
     * lockBrand and lockType read as 0.
     */
    private Integer businessType;

    private String endDate;

    private String housingId;

    private String mobile;

    private String roomId;

    private String startDate;

    private String tenantsId;

    private int lockType;

    public int getLockBrand() {
        return lockBrand;
    }

    public void setLockBrand(int lockBrand) {
        this.lockBrand = lockBrand;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public int getLockType() {
        return lockType;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }
}
