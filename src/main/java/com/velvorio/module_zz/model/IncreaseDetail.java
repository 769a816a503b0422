/*
 * Describes one line of a rent-increase breakdown for display: a type and base amount fixed at
 * construction, then text, increase amount, percent and final amount filled in through setters.
 * Nothing here computes a value, so a base of 1000 with an increase of 50 still reports finalMoney
 * 0.0 until setFinalMoney is called.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 用于租金递增明细展示
 */
public class IncreaseDetail implements Serializable {
    private String increaseText;    // 递增描类型描述
    /**
     * Plain int with no named values defined here; any int is accepted.
     */
    private int type;
    private double baseMoney;         // 基础费用
    private double increaseMoney;     // 增长金额
    /**
     * The scale is not fixed here, so 5 and 0.05 are both stored as given; the caller sets the
     * convention.
     */
    private double increasePercent;   // 增长百分比
    private double finalMoney;       // 最终租金

    /**
     * Declaring this constructor removes Java's default no-argument constructor, so type and
     * baseMoney must be supplied to create an instance. The remaining doubles start at 0.0 and
     * increaseText starts as null.
     */
    public IncreaseDetail(int type, double baseMoney) {
        this.type = type;
        this.baseMoney = baseMoney;
    }

    public String getIncreaseText() {
        return increaseText;
    }

    public void setIncreaseText(String increaseText) {
        this.increaseText = increaseText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getBaseMoney() {
        return baseMoney;
    }

    public void setBaseMoney(double baseMoney) {
        this.baseMoney = baseMoney;
    }

    public double getIncreaseMoney() {
        return increaseMoney;
    }

    public void setIncreaseMoney(double increaseMoney) {
        this.increaseMoney = increaseMoney;
    }

    public double getIncreasePercent() {
        return increasePercent;
    }

    public void setIncreasePercent(double increasePercent) {
        this.increasePercent = increasePercent;
    }

    public double getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(double finalMoney) {
        this.finalMoney = finalMoney;
    }
}
