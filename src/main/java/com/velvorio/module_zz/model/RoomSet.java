/*
 * Names a room setting by business type, room id, set type and tenant id. businessType and setType
 * are Integer, so either can be null, and unboxing a null one into an int throws
 * NullPointerException.
 */
package com.velvorio.module_zz.model;

public class RoomSet {

    /**
     * businessType : string
     * roomId : string
     * setType : 1
     * tenantsId : string
     */

    private Integer businessType;
    private String roomId;
    private Integer setType;
    private String tenantsId;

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

    public Integer getSetType() {
        return setType;
    }

    public void setSetType(Integer setType) {
        this.setType = setType;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }
}
