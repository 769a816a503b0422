/*
 * Holds five double totals, one marked as an average, with plain accessors. Each starts at 0.0,
 * and mean is stored as given rather than computed from the other four values.
 */
package com.velvorio.module_zz.model;

public class DifferenceTotalVO {
    private double business;
    private double focus;
    private double joint;
    private double mean;//平均
    private double whole;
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
}
