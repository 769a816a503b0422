/*
 * Pairs a month label with two money figures, lossMoney and maxMoney. Both are double and read 0
 * when unset, and no relation between them is enforced here.
 */
package com.velvorio.module_zz.model;

public class OperateVacancyYearTotalVO {

    private double lossMoney;
    private double maxMoney;
    private String nowMonth;

    public double getLossMoney() {
        return lossMoney;
    }

    public void setLossMoney(double lossMoney) {
        this.lossMoney = lossMoney;
    }

    public double getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(double maxMoney) {
        this.maxMoney = maxMoney;
    }

    public String getNowMonth() {
        return nowMonth;
    }

    public void setNowMonth(String nowMonth) {
        this.nowMonth = nowMonth;
    }
}
