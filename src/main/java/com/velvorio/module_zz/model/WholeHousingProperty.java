/*
 * Mutable property address record: propertyAdrrName, propertyAdrr, building, unitName and storeId.
 * storeId can be read but has no setter, so it stays null unless filled reflectively; the other
 * four also have setters.
 */
package com.velvorio.module_zz.model;

public class WholeHousingProperty {
    /**
     * propertyAdrrName and propertyAdrr are separate strings, and nothing here keeps them in step.
     */
    private String propertyAdrrName;
    private String building;
    private String propertyAdrr;
    private String storeId;
    private String unitName;

    public String getPropertyAdrrName() {
        return propertyAdrrName;
    }

    public String getBuilding() {
        return building;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setPropertyAdrrName(String propertyAdrrName) {
        this.propertyAdrrName = propertyAdrrName;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }
}
