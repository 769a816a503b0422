/*
 * Holds the values that tie a wattCode to an account, a housing record (by housingId and
 * housingUuId) and a room, together with a lockType and a businessType. Setters store values as
 * given, and nothing is checked.
 */
package com.velvorio.module_zz.model;

public class WattBindDTO {

    /**
     * accountId : string
     * businessType : 0
     * housingId : string
     * housingUuId : string
     * lockType : string
     * roomId : string
     * wattCode : string
     */

    private String accountId;
    /**
     * businessType is a primitive int, so an instance that was never set reads 0, the same as the
     * sample in the comment above; every other field is a String and starts as null.
     */
    private int businessType;
    private String housingId;
    private String housingUuId;
    private String lockType;
    private String roomId;
    private String wattCode;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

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

    public String getHousingUuId() {
        return housingUuId;
    }

    public void setHousingUuId(String housingUuId) {
        this.housingUuId = housingUuId;
    }

    public String getLockType() {
        return lockType;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getWattCode() {
        return wattCode;
    }

    public void setWattCode(String wattCode) {
        this.wattCode = wattCode;
    }
}
