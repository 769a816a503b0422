/*
 * Carries the fields for binding a lock, identified by lockId, to a housing and a room, plus a
 * business type, lock type and brand. It is a bare bean with getters and setters and no checks.
 */
package com.velvorio.module_zz.model;

public class LockBindKjxDTO {
    /**
     * businessType is a nullable Integer, whereas lockType and lockBrand are primitive ints that
     * read 0 until set.
     */
    private Integer businessType;

    private String housingId;

    private String lockId;

    private String roomId;

    private int lockType;
    /**
     * Only brand values 1 and 2 are described. Nothing here rejects other numbers, and an unset
     * brand reads 0, which matches neither.
     */
    private int lockBrand;  // 锁品牌 1:DK，2：康派尼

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

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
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
