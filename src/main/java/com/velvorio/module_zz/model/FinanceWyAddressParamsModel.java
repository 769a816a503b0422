/*
 * Carries the fields of an address lookup (store, building, unit, door number, bill type and an
 * id) as a plain mutable bean with no checks or defaults. Every field starts null and changes only
 * through its setter.
 */
package com.velvorio.module_zz.model;

public class FinanceWyAddressParamsModel {
    private String propertyAdrr; //小区名称
    private String storeId;//门店Id
    private String building;//楼
    private String unitName;//单元
    /**
     * Unlike the int businessType in the freeze and fitment DTOs, this one is an Integer, so it
     * can stay null when no bill type is chosen.
     */
    private Integer businessType;//账单类型
    private String doorNumber;//门牌
    private String id;

    public String getPropertyAdrr() {
        return propertyAdrr;
    }

    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
