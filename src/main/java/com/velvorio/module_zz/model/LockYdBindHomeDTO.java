/*
 * Groups one housing id and business type with a list of LockYdBindRoomDTO room entries, so a
 * single object covers several rooms of that housing.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class LockYdBindHomeDTO {
    private int businessType;
    private String housingId;
    /**
     * The rooms list is kept by reference and is null until setRooms is called.
     */
    private List<LockYdBindRoomDTO> rooms;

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

    public List<LockYdBindRoomDTO> getRooms() {
        return rooms;
    }

    public void setRooms(List<LockYdBindRoomDTO> rooms) {
        this.rooms = rooms;
    }
}
