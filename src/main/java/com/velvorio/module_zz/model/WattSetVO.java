/*
 * Holds settings for one housingId: payType, quotaSet, setRange and unitPrice, each read and
 * written directly.
 */
package com.velvorio.module_zz.model;

public class WattSetVO {

    /**
     * housingId : string
     * payType : 0
     * quotaSet : 0
     * setRange : 0
     * unitPrice : 0
     */

    private String housingId;
    private int payType;
    /**
     * quotaSet alone is a boxed Double, so it can be null. payType and setRange are primitive ints
     * that read 0 when never set, and unitPrice is a primitive double that reads 0.0.
     */
    private Double quotaSet;
    private int setRange;
    private double unitPrice;

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public Double getQuotaSet() {
        return quotaSet;
    }

    public void setQuotaSet(Double quotaSet) {
        this.quotaSet = quotaSet;
    }

    public int getSetRange() {
        return setRange;
    }

    public void setSetRange(int setRange) {
        this.setRange = setRange;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
