/*
 * Carries one extra payment cost as a name, an integer cost method and a double amount. Only the
 * method and amount have setters.
 */
package com.velvorio.module_zz.model;

public class OtherPayCost {
    private String dicName;
    private int costMethod;
    private double costMoney;

    public String getDicName() {
        return dicName;
    }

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
}
