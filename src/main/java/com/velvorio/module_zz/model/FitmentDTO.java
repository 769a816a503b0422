/*
 * Holds a fitment query of start time, business type and housing id. The time stays a string, with
 * no parsing or format check here.
 */
package com.velvorio.module_zz.model;

public class FitmentDTO {


    private String beginTime;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    /**
     * These fields are declared after the accessors, which Java allows. businessType is 0 when it
     * is never set.
     */
    private int businessType;
    private String housingId;
}
