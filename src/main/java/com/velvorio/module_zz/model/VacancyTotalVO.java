/*
 * Plain value holder for vacancy totals: five double amounts, a sumLoss total and an int state
 * flag.
 */
package com.velvorio.module_zz.model;

/**
 * sumLoss is stored as given; no code here adds focus, joint, whole and business to produce it, so
 * it can differ from their sum.
 */
public class VacancyTotalVO {
    private double focus;                   //集中装空置收益
    private double  joint;               //联合装空置收益
    /**
     * Doubles default to 0.0 when unset.
     */
    private double mean;                  //平均成本
    private double whole;               //整租空置收益
    private double business;        //商用空置收益
    private double sumLoss;         //总损失
    /**
     * Primitive int, 0 when unset; the class does not use it to decide anything.
     */
    private int renovationState; // 是否停止统计平均成本

    public int getRenovationState() {
        return renovationState;
    }

    public void setRenovationState(int renovationState) {
        this.renovationState = renovationState;
    }

    public double getBusiness() {
        return business;
    }

    public void setBusiness(double business) {
        this.business = business;
    }

    public double getFocus() {
        return focus;
    }

    public void setFocus(double focus) {
        this.focus = focus;
    }

    public double getJoint() {
        return joint;
    }

    public void setJoint(double joint) {
        this.joint = joint;
    }

    public double getMean() {
        return mean;
    }

    public void setMean(double mean) {
        this.mean = mean;
    }

    public double getWhole() {
        return whole;
    }

    public void setWhole(double whole) {
        this.whole = whole;
    }

    public double getSumLoss() {
        return sumLoss;
    }

    public void setSumLoss(double sumLoss) {
        this.sumLoss = sumLoss;
    }
}
