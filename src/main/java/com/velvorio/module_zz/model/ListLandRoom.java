/*
 * Read-only room row with four location strings, a room number and an int business type. The
 * business type reads as 0 when unset.
 */
package com.velvorio.module_zz.model;

public class ListLandRoom {
    private String propertyAdrrName;
    private String building;
    private String unitName;
    private String doorNumber;
    private int businessType;
    /**
     * roomNumber is a separate field from doorNumber, and nothing here links the two.
     */
    private String roomNumber;

    public String getPropertyAdrrName() {
        return propertyAdrrName;
    }

    public String getBuilding() {
        return building;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getRoomNumber() {
        return roomNumber;
    }
}
