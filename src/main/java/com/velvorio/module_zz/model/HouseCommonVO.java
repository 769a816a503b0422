/*
 * Pairs an address with a housing id; both start null and change only through their setters.
 */
package com.velvorio.module_zz.model;

/**
 *EditText 第一条数据
 */
public class HouseCommonVO {
    private String address;
    private String housingId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }
}
