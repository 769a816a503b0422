/*
 * Write-only request with an int businessType, an income id and a breakLateFeeMoney amount held as
 * a double; an unset amount reads 0.0.
 */
package com.velvorio.module_zz.model;

public class BreakLateDTO {
    private int businessType;
    private String incomeId;
    private double breakLateFeeMoney;

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public void setBreakLateFeeMoney(double breakLateFeeMoney) {
        this.breakLateFeeMoney = breakLateFeeMoney;
    }
}
