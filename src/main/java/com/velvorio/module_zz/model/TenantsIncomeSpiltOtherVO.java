/*
 * Split view of one other-cost line, with money, price and costZb held as primitive doubles.
 */
package com.velvorio.module_zz.model;

public class TenantsIncomeSpiltOtherVO {
    private double costMoney;
    private String costName;
    private String dicId;
    private double costPrice;
    /**
     * An unset amount reads 0.0 and cannot be told apart from a real zero; only costMoney and
     * costZb can be changed after creation.
     */
    private double costZb;

    public double getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(double costMoney) {
        this.costMoney = costMoney;
    }

    public String getCostName() {
        return costName;
    }

    public String getDicId() {
        return dicId;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public double getCostZb() {
        return costZb;
    }

    public void setCostZb(double costZb) {
        this.costZb = costZb;
    }
}
