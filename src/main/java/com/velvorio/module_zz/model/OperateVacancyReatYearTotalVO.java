/*
 * One entry of a series: a month label plus four double figures named sumNum, notRentNum, maxReat
 * and reat. They are stored as given, and none is computed from the others.
 */
package com.velvorio.module_zz.model;

public class OperateVacancyReatYearTotalVO {

    /**
     * nowMonth is a free-form String, so its format is whatever the producer supplies.
     */
    private String nowMonth;
    private double sumNum;
    private double notRentNum;
    private double maxReat;
    private double reat;

    public String getNowMonth() {
        return nowMonth;
    }

    public void setNowMonth(String nowMonth) {
        this.nowMonth = nowMonth;
    }

    public double getSumNum() {
        return sumNum;
    }

    public void setSumNum(double sumNum) {
        this.sumNum = sumNum;
    }

    public double getNotRentNum() {
        return notRentNum;
    }

    public void setNotRentNum(double notRentNum) {
        this.notRentNum = notRentNum;
    }

    public double getMaxReat() {
        return maxReat;
    }

    public void setMaxReat(double maxReat) {
        this.maxReat = maxReat;
    }

    public double getReat() {
        return reat;
    }

    public void setReat(double reat) {
        this.reat = reat;
    }
}
