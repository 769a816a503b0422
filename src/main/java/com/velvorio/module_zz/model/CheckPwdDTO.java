/*
 * Groups the identifiers of one lock-related request: business type, housing, lock type, room and
 * tenant. The two int fields default to 0 when never set, while the three String ids stay null, so
 * each needed field must be set before the object is used.
 */
package com.velvorio.module_zz.model;

/**
 * 入参
 */
public class CheckPwdDTO {

    private int businessType;
    private String housingId;
    private int lockType;
    private String roomId;
    private String tenantsId;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public int getLockType() {
        return lockType;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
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
}
