/*
 * Mutable request body naming a house, a room and a tenant, plus an earnest-rent flag; every field
 * starts null and is filled through its setter.
 */
package com.velvorio.module_all.body;

/**
 * Request body for the add/update-tenant settings.
 */
public class AddTenantBody {
    private String houseId;
    private String roomId;
    /**
     * The flag is plain text, not a boolean, and nothing here checks what value it holds.
     */
    private String isEarnestRent;
    private String tenantsId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getIsEarnestRent() {
        return isEarnestRent;
    }

    public void setIsEarnestRent(String isEarnestRent) {
        this.isEarnestRent = isEarnestRent;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }
}
