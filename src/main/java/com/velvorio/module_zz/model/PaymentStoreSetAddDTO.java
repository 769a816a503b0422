/*
 * Carries four string ids (city, pay, relation and store) as a plain bean with one getter and one
 * setter each.
 */
package com.velvorio.module_zz.model;

/**
 * No constructor or checks: every id starts null until its setter is called, and empty strings are
 * accepted as they are.
 */
public class PaymentStoreSetAddDTO {
    private String cityId;
    private String payId;
    private String relationId;
    private String storeId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
