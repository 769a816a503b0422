/*
 * Plain serializable holder of two double amounts, a payment count and a validity date kept as
 * text; each accessor only reads or writes its own field, with no checks or rounding.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class LandlordAddValuesVO implements Serializable {

    private double money;

    private double optValue;

    private int payCount;

    /**
     * Never parsed here, so its format is whatever the setter received.
     */
    private String validityDate;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getOptValue() {
        return optValue;
    }

    public void setOptValue(double optValue) {
        this.optValue = optValue;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }
}
