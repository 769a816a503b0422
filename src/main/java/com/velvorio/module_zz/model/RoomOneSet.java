/*
 * Names one room target by business type, freeze type, housing id and room id. The two codes are
 * Integer rather than int, so either can be null, which an int field could not hold. Unboxing a
 * null code into an int throws NullPointerException.
 */
package com.velvorio.module_zz.model;

public class RoomOneSet {

    /**
     * businessType : string
     * freezeType : 1
     * housingId : string
     * roomId : string
     */

    private Integer businessType;
    private Integer freezeType;
    private String housingId;
    private String roomId;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Integer getFreezeType() {
        return freezeType;
    }

    public void setFreezeType(Integer freezeType) {
        this.freezeType = freezeType;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }
}
