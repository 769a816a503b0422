/*
 * Holds the figures of one confirmed bill split as plain mutable fields: a count, fee totals,
 * amounts, a validity window and pay date as strings, an interval in year, month and day parts,
 * and two lists of WholeExpendOtherDTO entries. Every accessor reads or writes its field directly,
 * so no total is summed from the lists and no date string is parsed or checked here.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class ConfirmSplitBillDTO implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats instances as compatible while the field layout
     * allows it; changing the value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int payCount;



    private double totalOtherFee;

    private double totalPayOtherFee;
    private String payDate;
    /**
     * payMoney and finalMoney are separate stored values; finalMoney is never worked out from
     * payMoney and the fee totals here, so whoever fills the object must set it.
     */
    private double payMoney;
    private double finalMoney;
    private String validStartTime;
    private String validEndTime;
    /**
     * The three interval parts are kept independently and nothing normalizes them, so a month
     * value of 14 stays 14 instead of becoming one year and two months.
     */
    private int intervalYear;
    private int intervalMonth;
    private int intervalDay;

    /**
     * Both lists start null and are kept by reference: the getter returns the very list the setter
     * received, so edits through either side show in the other.
     */
    private List<WholeExpendOtherDTO> payOther;
    //扣除费用
    private List<WholeExpendOtherDTO> costOther;

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public double getTotalOtherFee() {
        return totalOtherFee;
    }

    public void setTotalOtherFee(double totalOtherFee) {
        this.totalOtherFee = totalOtherFee;
    }

    public double getTotalPayOtherFee() {
        return totalPayOtherFee;
    }

    public void setTotalPayOtherFee(double totalPayOtherFee) {
        this.totalPayOtherFee = totalPayOtherFee;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(double finalMoney) {
        this.finalMoney = finalMoney;
    }


    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public int getIntervalYear() {
        return intervalYear;
    }

    public void setIntervalYear(int intervalYear) {
        this.intervalYear = intervalYear;
    }

    public int getIntervalMonth() {
        return intervalMonth;
    }

    public void setIntervalMonth(int intervalMonth) {
        this.intervalMonth = intervalMonth;
    }

    public int getIntervalDay() {
        return intervalDay;
    }

    public void setIntervalDay(int intervalDay) {
        this.intervalDay = intervalDay;
    }

    public List<WholeExpendOtherDTO> getPayOther() {
        return payOther;
    }

    public void setPayOther(List<WholeExpendOtherDTO> payOther) {
        this.payOther = payOther;
    }

    public List<WholeExpendOtherDTO> getCostOther() {
        return costOther;
    }

    public void setCostOther(List<WholeExpendOtherDTO> costOther) {
        this.costOther = costOther;
    }
}
