/*
 * Holds the values for confirming bill expenses of a housing record: pay count, rent-free days and
 * their deducted money, extra fees, rent amount, pay and final amounts, billing dates and
 * interval, a deposit flag, and two BillPayCost lists. It is Serializable with a fixed version id
 * and offers a static accessor for that id. Accessors only read or write their own field, and
 * nothing computes payMoney or finalMoney from the other values.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/*
* 账单批量确认支出数据类
* */
public class ConfirmBillExpendDTO implements Serializable {
    /**
     * Returned by the static getSerialVersionUID. Changing it makes Java reject previously
     * serialized instances when they are read.
     */
    private static final long serialVersionUID = 1L;
    private String housingId;
    private int payCount; //支付期数
    /**
     * Starts at 0. Setting it leaves freeRentMoney and freeRentDesc unchanged; the latter's
     * default text means no rent-free period. The three agree only if the caller sets them
     * together.
     */
    private int freeRentDay = 0; // 免租日(扣缴天数)
    private double freeRentMoney; //免租日折算金额(应扣缴金额)
    private String freeRentDesc = "无免租期"; //免租日描述
    private double totalOtherFee; //附加费用(正数) - 租家
    private double totalPayOtherFee; //实际支付附加费用(正数)- 租家
    /**
     * The explicit 0 equals what an unset double would hold; it only makes the starting amount
     * visible.
     */
    private double housingMoney = 0; //租房金额

    private String payDate; // 支付日期
    /**
     * Never calculated here. With housingMoney 1000, totalOtherFee 50 and freeRentMoney 100, the
     * note's formula gives 950, but that value appears only if setPayMoney(950) is called.
     */
    private double payMoney; // 支付金额(租金 + 附加费用 - 扣缴金额)
    private double finalMoney; // 账单金额(正常来说 是库里的房租)
    /**
     * Start and end are unparsed strings, so any format, or a start after the end, is accepted.
     */
    private String validStartTime; // 支付周期起始时间
    private String validEndTime; // 支付周期结束时间
    /**
     * Year, month and day are separate counts with no carry, so 0 years and 12 months is not
     * turned into 1 year.
     */
    private int intervalYear; // 周期间隔年
    private int intervalMonth; // 周期间隔月
    private int intervalDay; // 周期间隔日
    /**
     * Stores any int; only 0 and 1 have meanings in the note.
     */
    private int isDeposit; // 是否是押金账单(免租期账单) 0 不是 1 是

    /**
     * Both lists start null and are stored and returned by reference. Serializing this object also
     * needs every BillPayCost element to be serializable, or writing fails with
     * NotSerializableException.
     */
    private List<BillPayCost> payOther; // 租家 -账单支出附加费用
    private List<BillPayCost> costOther; // 租家 -账单收取（扣除）附加费用

    public ConfirmBillExpendDTO() {

    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public int getFreeRentDay() {
        return freeRentDay;
    }

    public void setFreeRentDay(int freeRentDay) {
        this.freeRentDay = freeRentDay;
    }

    public double getFreeRentMoney() {
        return freeRentMoney;
    }

    public void setFreeRentMoney(double freeRentMoney) {
        this.freeRentMoney = freeRentMoney;
    }

    public String getFreeRentDesc() {
        return freeRentDesc;
    }

    public void setFreeRentDesc(String freeRentDesc) {
        this.freeRentDesc = freeRentDesc;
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

    public double getHousingMoney() {
        return housingMoney;
    }

    public void setHousingMoney(double housingMoney) {
        this.housingMoney = housingMoney;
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

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public List<BillPayCost> getPayOther() {
        return payOther;
    }

    public void setPayOther(List<BillPayCost> payOther) {
        this.payOther = payOther;
    }

    public List<BillPayCost> getCostOther() {
        return costOther;
    }

    public void setCostOther(List<BillPayCost> costOther) {
        this.costOther = costOther;
    }

    /**
     * Static, so it is called on the class. It returns the constant 1 and does not depend on any
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
