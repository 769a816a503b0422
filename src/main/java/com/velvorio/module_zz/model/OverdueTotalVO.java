/*
 * Serializable summary of overdue figures split into buckets named today, three, ten, twenty,
 * thirty and tenUp, each with a matching rate field, plus a total and a type code. It only stores
 * values. No bucket is summed into total and no rate is computed from a bucket, so those relations
 * hold only if the producer sets them consistently.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class OverdueTotalVO implements Serializable{

    /**
     * Each bucket is paired with a rate field of the same name plus Rate, for example ten with
     * tenRate, so a change to one bucket should keep its paired rate in step.
     */
    private double ten;
    private double tenRate;
    private double tenUp;
    private double tenUpRate;
    private double thirty;
    private double thirtyRate;
    private double three;
    private double threeRate;
    private double today;
    private double todayRate;
    /**
     * All figures are double with a default of 0, so a missing value and a real zero look the same
     * once the object is built.
     */
    private double total;
    private double twenty;
    private double twentyRate;
    /**
     * type is a primitive int that reads 0 when unset, and which codes are valid is not enforced
     * here.
     */
    private int type;

    public double getTen() {
        return ten;
    }

    public void setTen(double ten) {
        this.ten = ten;
    }

    public double getTenRate() {
        return tenRate;
    }

    public void setTenRate(double tenRate) {
        this.tenRate = tenRate;
    }

    public double getTenUp() {
        return tenUp;
    }

    public void setTenUp(double tenUp) {
        this.tenUp = tenUp;
    }

    public double getTenUpRate() {
        return tenUpRate;
    }

    public void setTenUpRate(double tenUpRate) {
        this.tenUpRate = tenUpRate;
    }

    public double getThirty() {
        return thirty;
    }

    public void setThirty(double thirty) {
        this.thirty = thirty;
    }

    public double getThirtyRate() {
        return thirtyRate;
    }

    public void setThirtyRate(double thirtyRate) {
        this.thirtyRate = thirtyRate;
    }

    public double getThree() {
        return three;
    }

    public void setThree(double three) {
        this.three = three;
    }

    public double getThreeRate() {
        return threeRate;
    }

    public void setThreeRate(double threeRate) {
        this.threeRate = threeRate;
    }

    public double getToday() {
        return today;
    }

    public void setToday(double today) {
        this.today = today;
    }

    public double getTodayRate() {
        return todayRate;
    }

    public void setTodayRate(double todayRate) {
        this.todayRate = todayRate;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTwenty() {
        return twenty;
    }

    public void setTwenty(double twenty) {
        this.twenty = twenty;
    }

    public double getTwentyRate() {
        return twentyRate;
    }

    public void setTwentyRate(double twentyRate) {
        this.twentyRate = twentyRate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
