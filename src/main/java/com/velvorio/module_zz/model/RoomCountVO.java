/*
 * Holds room counts for one group: total, rented and unrented rooms, a rental rate, a renovation
 * state, and the separate sumDCount and notRentDCount values. Each value is stored as set.
 * rentRate is not computed from rentCount and sumCount, so the example's 50 matches 2 of 4 only
 * because the sender supplied it that way.
 */
package com.velvorio.module_zz.model;

public class RoomCountVO {

    /**
     * notRentCount : 2
     * rentCount : 2
     * rentRate : 50
     * sumCount : 4
     */

    private int sumDCount;
    private int renovationState;
    private int notRentDCount;
    private int notRentCount;
    private int rentCount;
    /**
     * A double, so fractional rates such as 66.67 fit, while the counts are ints.
     */
    private double rentRate;
    private int sumCount;

    public int getSumDCount() {
        return sumDCount;
    }

    public void setSumDCount(int sumDCount) {
        this.sumDCount = sumDCount;
    }

    public int getNotRentDCount() {
        return notRentDCount;
    }

    public void setNotRentDCount(int notRentDCount) {
        this.notRentDCount = notRentDCount;
    }

    public int getRenovationState() {
        return renovationState;
    }

    public void setRenovationState(int renovationState) {
        this.renovationState = renovationState;
    }

    public int getNotRentCount() {
        return notRentCount;
    }

    public void setNotRentCount(int notRentCount) {
        this.notRentCount = notRentCount;
    }

    public int getRentCount() {
        return rentCount;
    }

    public void setRentCount(int rentCount) {
        this.rentCount = rentCount;
    }

    public double getRentRate() {
        return rentRate;
    }

    public void setRentRate(double rentRate) {
        this.rentRate = rentRate;
    }

    public int getSumCount() {
        return sumCount;
    }

    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }
}
