/*
 * Serializable line for one extra cost, holding a name, an amount and an int method code that are
 * read and written through plain accessors.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class EarnestOtherCostVO implements Serializable {
    /**
     * These are primitive fields, so an unset method or amount reads as 0 and is never null.
     */
    private int costMethod;
    private double costMoney;
    private String costName;

    public int getCostMethod() {
        return costMethod;
    }

    public void setCostMethod(int costMethod) {
        this.costMethod = costMethod;
    }

    public double getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(double costMoney) {
        this.costMoney = costMoney;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }
}
