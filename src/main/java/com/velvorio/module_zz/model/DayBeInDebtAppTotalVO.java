/*
 * Carries five debt totals as primitive doubles, each read and written through a plain accessor
 * pair with no checks.
 */
package com.velvorio.module_zz.model;

public class DayBeInDebtAppTotalVO {

    /**
     * Primitive doubles read as 0.0 when unset, never null. Binary floating point can leave small
     * rounding errors, e.g. 0.1 + 0.2 gives 0.30000000000000004. Nothing checks that this total
     * equals the sum of the other four.
     */
    private double debtTotal;//总欠款

    private double focusDebtTotal;//重点关注

    private double jointDebtTotal;//共管欠款

    private double wholeDebtTotal;//整租欠款

    private double businessDebtTotal;//商客模式

    public double getDebtTotal() {
        return debtTotal;
    }

    public void setDebtTotal(double debtTotal) {
        this.debtTotal = debtTotal;
    }

    public double getFocusDebtTotal() {
        return focusDebtTotal;
    }

    public void setFocusDebtTotal(double focusDebtTotal) {
        this.focusDebtTotal = focusDebtTotal;
    }

    public double getJointDebtTotal() {
        return jointDebtTotal;
    }

    public void setJointDebtTotal(double jointDebtTotal) {
        this.jointDebtTotal = jointDebtTotal;
    }

    public double getWholeDebtTotal() {
        return wholeDebtTotal;
    }

    public void setWholeDebtTotal(double wholeDebtTotal) {
        this.wholeDebtTotal = wholeDebtTotal;
    }

    public double getBusinessDebtTotal() {
        return businessDebtTotal;
    }

    public void setBusinessDebtTotal(double businessDebtTotal) {
        this.businessDebtTotal = businessDebtTotal;
    }
}
