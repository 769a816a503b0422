/*
 * Carries a single housing id string, given at construction and replaceable through its setter.
 */
package com.velvorio.module_all.event;

public class BillBackEvent {
    private String housingId;

    public BillBackEvent(String housingId) {
        this.housingId = housingId;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }
}
