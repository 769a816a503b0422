/*
 * Request parameters describing a location: detail address, trade area name, property address,
 * city and area names, plus latitude and longitude kept as strings. Every field has a setter, and
 * only propertyAdrr also has a getter.
 */
package com.velvorio.module_zz.model;

public class AddPropertyParams {
    private String detailAddress;
    private String tradeAreaName;
    private String propertyAdrr;
    private String cityName;
    private String areaName;
    /**
     * Coordinates are stored as text, so their numeric format and precision are whatever the
     * caller passes in; nothing here parses or checks them.
     */
    private String latitude;
    private String longitude;

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setTradeAreaName(String tradeAreaName) {
        this.tradeAreaName = tradeAreaName;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }
}
