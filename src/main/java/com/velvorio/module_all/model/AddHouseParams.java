/*
 * Serializable data holder for the house part of a landlord listing: location ids, building and
 * unit, layout counts, floor data, utilities and a picture list. Callers fill it field by field
 * through setters and read it back through getters; no method validates, parses or relates fields
 * to one another. Almost every value is a String, so counts and sizes reach the reader as raw
 * text. Because it is Serializable, the whole object, picture list included, can be written out
 * only if every element of that list is itself serializable.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_zz.model.AddHousingPictureDTO;
import java.io.Serializable;
import java.util.List;

/**
 * The house part of a landlord house: address, layout, floors, features and pictures.
 */
public class AddHouseParams implements Serializable {
    /**
     * Kept as an int, so an unset lease type reads as 0 rather than null.
     */
    private int leaseType;
    /**
     * The setter stores the caller's list reference without copying, so later changes to that list
     * show through the getter; it stays null until set.
     */
    private List<AddHousingPictureDTO> propertyImgList;
    /**
     * Room counts (bathroom, bedroom, kitchen, living room) are text, so a value such as "2" must
     * be parsed by whoever needs a number, and nothing here rejects non-numeric input.
     */
    private String bathroom;
    private String bedroom;
    private String building;
    /**
     * Area is text as well; no unit or numeric range is enforced.
     */
    private String buildingSpace;
    /**
     * Identifiers such as certificate number and house code are held as text, so leading zeros and
     * letters survive unchanged.
     */
    private String certificateNo;
    private String doorNumber;
    /**
     * Floor and total floors are independent strings, so a floor of "12" can be stored alongside
     * "6" total floors; no comparison is made here.
     */
    private String floor;
    private String floorType;
    /**
     * Group id and group name are separate fields and no method keeps them in step; setting one
     * leaves the other as it was.
     */
    private String groupId;
    /**
     * Kept as a String, not a boolean, so any text is accepted.
     */
    private String hasNaturalGas;
    private String heatingMode;
    private String houseCharacter;
    private String houseCode;
    private String kitchen;
    private String livingRoom;
    private String propertyAlias;
    private String propertyCategory;
    private String realEstateAddress;
    private String stairType;
    private String storeId;
    private String totalFloors;
    private String towards;
    private String unitName;
    /**
     * Stored as text exactly as set; no list of allowed types is checked here.
     */
    private String waterElecType;
    /**
     * Location ids (area, trade area, city) are plain strings with no link to each other here.
     */
    private String areaId;
    private String groupName;
    private String houseTypeId;
    private String propertyId;
    private String tradeAreaId;
    private String cityId;

    public int getLeaseType() {
        return leaseType;
    }

    public List<AddHousingPictureDTO> getPropertyImgList() {
        return propertyImgList;
    }

    public void setPropertyImgList(List<AddHousingPictureDTO> propertyImgList) {
        this.propertyImgList = propertyImgList;
    }

    public String getBathroom() {
        return bathroom;
    }

    public void setBathroom(String bathroom) {
        this.bathroom = bathroom;
    }

    public String getBedroom() {
        return bedroom;
    }

    public void setBedroom(String bedroom) {
        this.bedroom = bedroom;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getBuildingSpace() {
        return buildingSpace;
    }

    public void setBuildingSpace(String buildingSpace) {
        this.buildingSpace = buildingSpace;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFloorType() {
        return floorType;
    }

    public void setFloorType(String floorType) {
        this.floorType = floorType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getHasNaturalGas() {
        return hasNaturalGas;
    }

    public void setHasNaturalGas(String hasNaturalGas) {
        this.hasNaturalGas = hasNaturalGas;
    }

    public String getHeatingMode() {
        return heatingMode;
    }

    public void setHeatingMode(String heatingMode) {
        this.heatingMode = heatingMode;
    }

    public String getHouseCharacter() {
        return houseCharacter;
    }

    public void setHouseCharacter(String houseCharacter) {
        this.houseCharacter = houseCharacter;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getKitchen() {
        return kitchen;
    }

    public void setKitchen(String kitchen) {
        this.kitchen = kitchen;
    }

    public String getLivingRoom() {
        return livingRoom;
    }

    public void setLivingRoom(String livingRoom) {
        this.livingRoom = livingRoom;
    }

    public String getPropertyAlias() {
        return propertyAlias;
    }

    public void setPropertyAlias(String propertyAlias) {
        this.propertyAlias = propertyAlias;
    }

    public String getPropertyCategory() {
        return propertyCategory;
    }

    public void setPropertyCategory(String propertyCategory) {
        this.propertyCategory = propertyCategory;
    }

    public String getRealEstateAddress() {
        return realEstateAddress;
    }

    public void setRealEstateAddress(String realEstateAddress) {
        this.realEstateAddress = realEstateAddress;
    }

    public String getStairType() {
        return stairType;
    }

    public void setStairType(String stairType) {
        this.stairType = stairType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTotalFloors() {
        return totalFloors;
    }

    public void setTotalFloors(String totalFloors) {
        this.totalFloors = totalFloors;
    }

    public String getTowards() {
        return towards;
    }

    public void setTowards(String towards) {
        this.towards = towards;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getWaterElecType() {
        return waterElecType;
    }

    public void setWaterElecType(String waterElecType) {
        this.waterElecType = waterElecType;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getHouseTypeId() {
        return houseTypeId;
    }

    public void setHouseTypeId(String houseTypeId) {
        this.houseTypeId = houseTypeId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getTradeAreaId() {
        return tradeAreaId;
    }

    public void setTradeAreaId(String tradeAreaId) {
        this.tradeAreaId = tradeAreaId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
