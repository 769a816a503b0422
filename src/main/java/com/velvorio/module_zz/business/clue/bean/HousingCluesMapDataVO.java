/*
 * Describes one map point for property clues. Names, counts and prices are strings, and the
 * position is a double latitude and longitude. propertyList holds further instances of the same
 * class, so one object can hold a group of child points and be walked as a tree. The class
 * implements Serializable, and the default ArrayList is serializable. A list passed to
 * setPropertyList must also be serializable for an instance to serialize.
 */
package com.velvorio.module_zz.business.clue.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HousingCluesMapDataVO implements Serializable {
    private String propertyAdrr;
    private String propertyAdrrName;
    private String houseCount;
    private String houseArea;
    private String houseAreaName;
    private String joePrice;
    /**
     * Primitive doubles, so an unset position reads as 0.0, 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String propertyId;
    /**
     * Starts empty, so a point with no children returns an empty list rather than null.
     */
    private List<HousingCluesMapDataVO> propertyList = new ArrayList<>();

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public List<HousingCluesMapDataVO> getPropertyList() {
        return propertyList;
    }

    /**
     * Stores the given reference. Passing null makes getPropertyList() return null, so tree walks
     * would need a null check.
     */
    public void setPropertyList(List<HousingCluesMapDataVO> propertyList) {
        this.propertyList = propertyList;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }

    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }

    public String getHouseAreaName() {
        return houseAreaName;
    }

    public void setHouseAreaName(String houseAreaName) {
        this.houseAreaName = houseAreaName;
    }

    public String getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(String houseCount) {
        this.houseCount = houseCount;
    }

    public String getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(String joePrice) {
        this.joePrice = joePrice;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPropertyAdrrName() {
        return propertyAdrrName;
    }

    public void setPropertyAdrrName(String propertyAdrrName) {
        this.propertyAdrrName = propertyAdrrName;
    }
}
