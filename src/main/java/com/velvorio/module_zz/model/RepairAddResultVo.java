/*
 * Serializable location and business summary for a repair order. It holds room and door numbers,
 * building, unit, area, store, housing and room ids, a property address with its name, and an int
 * business type. All eleven fields have both a getter and a setter, so the object can be read and
 * changed in place. Nine of them share a name and type with RepairAddDTO setters, so those values
 * can be copied across one by one.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class RepairAddResultVo implements Serializable {
    private String roomNumber;
    private String propertyAdrrName;
    private String housingId;
    private String areaId;
    private String doorNumber;
    private String unitName;
    private String building;
    private String storeId;
    /**
     * businessType is a primitive int that is 0 until set, while every other field is a String
     * that is null until set.
     */
    private int businessType;
    private String propertyAdrr;
    private String roomId;

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getPropertyAdrrName() {
        return propertyAdrrName;
    }

    public String getHousingId() {
        return housingId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getBuilding() {
        return building;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }

    public void setPropertyAdrrName(String propertyAdrrName) {
        this.propertyAdrrName = propertyAdrrName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
