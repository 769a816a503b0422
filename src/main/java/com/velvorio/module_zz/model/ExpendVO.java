/*
 * Groups a list of ExpendPageVO entries with two aggregate amounts, totalPay and totalRealPay,
 * which are stored values rather than sums computed from the list.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 应收vo
 */
public class ExpendVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 收款集合
     */
    private List<ExpendPageVO> expend;

    /**
     * 总应收
     */
    private double totalPay;

    /**
     * 总实收
     */
    private double totalRealPay;

    /**
     * Returns the stored list, which is null until set; the totals are not refreshed when its
     * contents change.
     */
    public List<ExpendPageVO> getExpend() {
        return expend;
    }

    public void setExpend(List<ExpendPageVO> expend) {
        this.expend = expend;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public double getTotalRealPay() {
        return totalRealPay;
    }

    public void setTotalRealPay(double totalRealPay) {
        this.totalRealPay = totalRealPay;
    }
}
