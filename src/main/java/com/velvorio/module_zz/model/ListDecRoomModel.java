/*
 * Serializable record describing one room or listing entry: identifiers, address parts, two
 * prices, lease and status flags, and two picture lists. It has no logic, and every property is
 * stored and returned unchanged by its accessor pair. Any check on the values has to happen where
 * the object is filled or read.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class ListDecRoomModel implements Serializable {

    /**
     * Unlike the others, this field is public, so code can read or write it directly as well as
     * through getHousingStatus and setHousingStatus. Both paths reach the same int, which is 0
     * when never set.
     */
    public int housingStatus;
    private String roomId;
    private String tenantsId;
    private String propertyAdrrName;
    private String building;
    private String unitName;
    private String doorNumber;
    private String houseAreaName;
    /**
     * The two price fields are boxed Double, so they stay null until set, and unboxing one into a
     * double without a null check throws NullPointerException.
     */
    private Double pricingMoney;
    /**
     * emoneyStatus and isLease are boxed Integer for the same reason: null means no value was
     * supplied, which is different from 0.
     */
    private Integer emoneyStatus;
    /**
     * The lease end time is kept as a String, so no date format is enforced here.
     */
    private String leaseEndtime;
    private Integer isLease;
    private String storeId;
    private String tenantsName;
    private String roomNumber;
    /**
     * isSelf and type are primitive int, so an unset value reads back as 0 rather than null.
     */
    private int isSelf;
    private int type;     // 1：房源
    private String housingId;
    private Double lowprice;

    /**
     * Both picture lists are stored by reference and stay null until their setters are called.
     */
    private List<TenantsPictureVO> decorateImg;
    private List<TenantsPictureVO> videoImg;//上传视频清单

    public List<TenantsPictureVO> getDecorateImg() {
        return decorateImg;
    }

    public void setDecorateImg(List<TenantsPictureVO> decorateImg) {
        this.decorateImg = decorateImg;
    }

    public List<TenantsPictureVO> getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(List<TenantsPictureVO> videoImg) {
        this.videoImg = videoImg;
    }

    public int getHousingStatus() {
        return housingStatus;
    }

    public void setHousingStatus(int housingStatus) {
        this.housingStatus = housingStatus;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public String getPropertyAdrrName() {
        return propertyAdrrName;
    }

    public void setPropertyAdrrName(String propertyAdrrName) {
        this.propertyAdrrName = propertyAdrrName;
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

    public String getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public String getHouseAreaName() {
        return houseAreaName;
    }

    public void setHouseAreaName(String houseAreaName) {
        this.houseAreaName = houseAreaName;
    }

    public Double getPricingMoney() {
        return pricingMoney;
    }

    public void setPricingMoney(Double pricingMoney) {
        this.pricingMoney = pricingMoney;
    }

    public Integer getEmoneyStatus() {
        return emoneyStatus;
    }

    public void setEmoneyStatus(Integer emoneyStatus) {
        this.emoneyStatus = emoneyStatus;
    }

    public String getLeaseEndtime() {
        return leaseEndtime;
    }

    public void setLeaseEndtime(String leaseEndtime) {
        this.leaseEndtime = leaseEndtime;
    }

    public Integer getIsLease() {
        return isLease;
    }

    public void setIsLease(Integer isLease) {
        this.isLease = isLease;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTenantsName() {
        return tenantsName;
    }

    public void setTenantsName(String tenantsName) {
        this.tenantsName = tenantsName;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Double getLowprice() {
        return lowprice;
    }

    public void setLowprice(Double lowprice) {
        this.lowprice = lowprice;
    }
}
