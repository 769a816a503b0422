/*
 * Holds one rent income record: validity and collection dates as strings, day, month and year
 * interval counts, rent, late fee, other cost and total amounts, payment count and status codes,
 * and a list of extra-cost entries. Every field except the strings and the list is a primitive, so
 * a field absent from the source reads as 0 rather than null. No field is derived from another
 * here, so totals stay whatever the caller stored.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class TenantsIncomeVO {
    private double breakLateFeeMoney;
    /**
     * Dates are plain strings, and this class neither parses nor checks their format.
     */
    private String collectionDate;

    private String endValidDate;

    private double finalMoney;
    private double houseMoney;
    private String id;
    /**
     * The interval is kept as three separate counts, and setting one leaves the other two as they
     * were.
     */
    private int intervalDay;

    private int intervalMonth;
    private int intervalYear;

    /**
     * This is stored as an int code rather than a boolean, and any value a caller sets is accepted
     * as given.
     */
    private int isDeposit;
    private double lateFeeMoney;
    private String otherCostDesc;
    private double otherCostMoney;
    private int payCount;
    private double payMoney;



    private int payStatus;
    private String startValidDate;
    private List<TenantsIncomeOtherVO> othervoList;

    public double getBreakLateFeeMoney() {
        return breakLateFeeMoney;
    }

    public void setBreakLateFeeMoney(double breakLateFeeMoney) {
        this.breakLateFeeMoney = breakLateFeeMoney;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public void setCollectionDate(String collectionDate) {
        this.collectionDate = collectionDate;
    }

    public String getEndValidDate() {
        return endValidDate;
    }

    public void setEndValidDate(String endValidDate) {
        this.endValidDate = endValidDate;
    }

    public double getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(double finalMoney) {
        this.finalMoney = finalMoney;
    }

    public double getHouseMoney() {
        return houseMoney;
    }

    public void setHouseMoney(double houseMoney) {
        this.houseMoney = houseMoney;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIntervalDay() {
        return intervalDay;
    }

    public void setIntervalDay(int intervalDay) {
        this.intervalDay = intervalDay;
    }

    public int getIntervalMonth() {
        return intervalMonth;
    }

    public void setIntervalMonth(int intervalMonth) {
        this.intervalMonth = intervalMonth;
    }

    public int getIntervalYear() {
        return intervalYear;
    }

    public void setIntervalYear(int intervalYear) {
        this.intervalYear = intervalYear;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public double getLateFeeMoney() {
        return lateFeeMoney;
    }

    public void setLateFeeMoney(double lateFeeMoney) {
        this.lateFeeMoney = lateFeeMoney;
    }

    /**
     * The accessor pair is named otherCost while the field is otherCostMoney. Tools that map by
     * getter and setter see a property called otherCost, while tools that map by field name see
     * otherCostMoney.
     */
    public double getOtherCost() {
        return otherCostMoney;
    }

    public void setOtherCost(double otherCostMoney) {
        this.otherCostMoney = otherCostMoney;
    }

    public String getOtherCostDesc() {
        return otherCostDesc;
    }

    public void setOtherCostDesc(String otherCostDesc) {
        this.otherCostDesc = otherCostDesc;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getStartValidDate() {
        return startValidDate;
    }

    public void setStartValidDate(String startValidDate) {
        this.startValidDate = startValidDate;
    }


    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this record. It
     * is null until set.
     */
    public List<TenantsIncomeOtherVO> getOthervoList() {
        return othervoList;
    }

    public void setOthervoList(List<TenantsIncomeOtherVO> othervoList) {
        this.othervoList = othervoList;
    }
}
