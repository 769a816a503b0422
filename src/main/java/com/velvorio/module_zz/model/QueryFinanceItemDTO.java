/*
 * Write-only request for finance items, carrying a business type, creation time, money amount,
 * housing id, cause and classify string.
 */
package com.velvorio.module_zz.model;

public class QueryFinanceItemDTO {
    private int businessType;
    private String createTime;
    /**
     * money is a double, so it is 0.0 until set and cannot express a missing value.
     */
    private double money;
    private String housingId;
    private String cause;
    private String classify;

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }
}
