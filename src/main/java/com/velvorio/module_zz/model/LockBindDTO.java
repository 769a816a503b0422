/*
 * Plain request object that names a lock by its code, together with the housing and room it
 * relates to, a business type and a lock type. It has only getters and setters and does no
 * validation.
 */
package com.velvorio.module_zz.model;

public class LockBindDTO {
    /**
     * businessType is a boxed Integer and may be null, while lockType is a primitive int that
     * reads 0 when unset.
     */
    private Integer businessType;

    private String housingId;

    private String lockCode;

    private String roomId;

    private int lockType;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getLockCode() {
        return lockCode;
    }

    public void setLockCode(String lockCode) {
        this.lockCode = lockCode;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getLockType() {
        return lockType;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }
}
