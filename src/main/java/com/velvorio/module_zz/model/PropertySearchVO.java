/*
 * Read-only search hit for a property, with its name, detail address and coordinates. Latitude and
 * longitude are strings, so numeric use needs parsing first.
 */
package com.velvorio.module_zz.model;

public class PropertySearchVO {
    private String latitude;
    private String longitude;
    private String propertyName;
    private String detailAddress;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }
}
