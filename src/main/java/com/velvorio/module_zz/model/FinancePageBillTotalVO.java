/*
 * Plain holder pairing one money amount with a month string; FinancePageBillVO keeps lists of
 * these.
 */
package com.velvorio.module_zz.model;

public class FinancePageBillTotalVO {

    /**
     * Primitive, so an unset amount reads as 0.0, never null.
     */
    private double money;
    private String thismonth;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getThismonth() {
        return thismonth;
    }

    public void setThismonth(String thismonth) {
        this.thismonth = thismonth;
    }
}
