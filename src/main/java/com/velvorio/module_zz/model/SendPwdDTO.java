/*
 * Collects the fields of a send request through setters only: business and lock type codes,
 * housing, room and tenants ids, a mobile number and name, and start and end dates as strings. It
 * is filled field by field. An int code that is never set stays 0, and a string that is never set
 * stays null, so the receiver cannot tell a skipped code from a real 0.
 */
package com.velvorio.module_zz.model;

public class SendPwdDTO {
    private int businessType;
    private String endDate;
    private String housingId;
    private String mobile;
    private String mobileName;
    private String startDate;
    private int lockType;
    private String roomId;
    private String tenantsId;

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }
}
