/*
 * Describes one door record by building, unitName and doorNumber, with a businessType code, a
 * houseCode, its own id and the areaId, groupId, roomId and storeId it links to. Every field can
 * be read.
 */
package com.velvorio.module_zz.model;

public class WholeHousingDoorVO {
    private String building;
    private String unitName;
    private String doorNumber;
    private int businessType;
    private String id;
    private String areaId;
    private String groupId;
    private String houseCode;
    /**
     * roomId has a getter but no setter, unlike the other nine fields, so it stays null unless
     * filled reflectively.
     */
    private String roomId;
    private String storeId;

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

    public String getId() {
        return id;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getStoreId() {
        return storeId;
    }

    /**
     * The setters follow no field order. Each one just overwrites a single field without checks,
     * so any value, including null, is accepted.
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
