/*
 * Plain record of one service entry; TenantsBeforeVO.getServiceVo builds a list of these from
 * stored JSON text. All int fields start at 0 and point at 0.0, and they keep those values
 * whenever the parser leaves a field unset, so a zero cannot be told apart from a missing value.
 */
package com.velvorio.module_zz.model;

public class TenantServiceVo {
    private int serviceMode;
    private int pay;
    private int monthCount;
    private int beginMonth;
    private int endMonth;
    /**
     * point is the only fractional field; the pay and month values are whole ints.
     */
    private double point;

    public int getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(int serviceMode) {
        this.serviceMode = serviceMode;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    public int getBeginMonth() {
        return beginMonth;
    }

    public void setBeginMonth(int beginMonth) {
        this.beginMonth = beginMonth;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }
}
