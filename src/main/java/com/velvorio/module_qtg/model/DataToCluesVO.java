/*
 * Holds a property's location and contact values together with store, group and salesperson ids.
 * The location values are city, trade area, address, building, unit, door number and house area.
 * Every field is a String behind a plain getter and setter with no checks or defaults, so any
 * unset value is null.
 */
package com.velvorio.module_qtg.model;

public class DataToCluesVO {
    /**
     * The building, unit and door number are separate strings; joining them into one address is
     * left to the reader.
     */
    private String building;
    private String cityId;
    private String doorNumber;
    private String groupId;
    /**
     * The area is text, not a number, so a caller doing arithmetic must parse it and handle null
     * or non-numeric input.
     */
    private String houseArea;
    /**
     * The phone and surname are plain strings; neither is checked for format or emptiness.
     */
    private String phone;
    private String propertyAdrr;
    private String salesmanId;
    private String storeId;
    private String surname;
    private String tradeAreaId;
    private String unitName;

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }

    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getTradeAreaId() {
        return tradeAreaId;
    }

    public void setTradeAreaId(String tradeAreaId) {
        this.tradeAreaId = tradeAreaId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
