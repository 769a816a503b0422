/*
 * Holds one expense bill for a housing record as plain fields: pay period, rent-free days and
 * their money value, extra fees, due, final, received and owed amounts, billing dates and
 * interval, status, a note and two lists of extra-fee items. No method computes or checks
 * anything. Each getter and setter reads or writes only its own field, so every total and date
 * stays exactly as the caller set it. The class is Serializable with a fixed version id.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/*
* 多个/单个账单支出
* */
public class CommonBillExpendVO implements Serializable {
    /**
     * Fixed at 1. Changing it makes Java reject instances serialized before the change, throwing
     * InvalidClassException when they are read back.
     */
    private static final long serialVersionUID = 1L;
    private String id; //作为主键
    private String housingId;
    private int payCount; //支付期数
    /* 免租日 */
    private int freeRentDay;
    /* 免租日折算金额 */
    private double freeRentMoney;
    /* 免租日描述 */
    private String freeRentDesc;
    /* 附加费用(正数) - 租家 */
    private double totalOtherFee;
    /* 实际支付附加费用(正数)- 租家 */
    private double totalPayOtherFee;
    /* 是否是押金账单(免租期账单) */
    private int isDeposit; // 0 不是 1 是  免租期账单
    /* 期数描述 */
    private String feeDesc;
    /* 房间金额 */
    private double housingMoney;

    /* 支付时间(起始日 -> 结提日) */
    private String payDate;
    /**
     * Kept separate from realPayDate. No method here fills one from the other, so each is set on
     * its own.
     */
    private String truePayDate; // 实际支付时间
    /* 支付金额（应收金额） */
    private double payMoney;
    /* 最终账单金额（减押金之后） */
    private double finalMoney;
    /* 实际收取金额 */
    private double realMoney;
    /* 拖欠金额 */
    private double arrearMoney;
    /* 实际交租时间 */
    private String realPayDate;
    /* 计费起始日期 */
    private String validStartTime;
    /* 计费结束日期*/
    private String validEndTime;
    /* 计费周期年 */
    private int intervalYear;
    /* 计费周期月 */
    private int intervalMonth;
    /* 计费周期日 */
    private int intervalDay;
    /* 账单状态 0 未支付 1 已支付 2 丢弃 3 等待线上支付结果 */
    private int payStatus;
    /* 账单备注 */
    private String billNote;
    /* 支出附加费用（正数） - 租家 */
    private List<WholeExpendOtherVO> payOther;
    /* 本次账单收取附加费用（负数） - 租家*/
    private List<WholeExpendOtherVO> costOther;

    /**
     * Leaves numbers at 0 and strings and both lists null, so an unset payStatus or isDeposit
     * reads as 0.
     */
    public CommonBillExpendVO() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Does not update freeRentMoney or freeRentDesc. The day count and its money value agree only
     * if whoever sets them keeps them in step.
     */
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

    /**
     * Returns a raw int flag rather than a boolean. setIsDeposit stores any value, not only 0 or
     * 1.
     */
    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public String getFeeDesc() {
        return feeDesc;
    }

    public void setFeeDesc(String feeDesc) {
        this.feeDesc = feeDesc;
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

    /**
     * Stores the string unparsed, so no date format is checked. The same holds for truePayDate,
     * realPayDate, validStartTime and validEndTime.
     */
    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getTruePayDate() {
        return truePayDate;
    }

    public void setTruePayDate(String truePayDate) {
        this.truePayDate = truePayDate;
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

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public double getArrearMoney() {
        return arrearMoney;
    }

    /**
     * Stores the value as given; it is never derived here from payMoney, finalMoney or realMoney.
     * Any agreement between these amounts comes from the caller.
     */
    public void setArrearMoney(double arrearMoney) {
        this.arrearMoney = arrearMoney;
    }

    public String getRealPayDate() {
        return realPayDate;
    }

    public void setRealPayDate(String realPayDate) {
        this.realPayDate = realPayDate;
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

    /**
     * Year, month and day intervals are separate counts with no carry, so 0 years and 13 months
     * stays 13 months rather than becoming 1 year and 1 month.
     */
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

    public int getPayStatus() {
        return payStatus;
    }

    /**
     * Stores any int. Only 0 to 3 carry the meanings noted on the field, so passing 4 raises no
     * error here.
     */
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getBillNote() {
        return billNote;
    }

    public void setBillNote(String billNote) {
        this.billNote = billNote;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bill.
     * The list is null until setPayOther runs.
     */
    public List<WholeExpendOtherVO> getPayOther() {
        return payOther;
    }

    /**
     * Keeps the caller's list by reference. Serializing this bill then needs every element to be
     * serializable, or writing fails with NotSerializableException.
     */
    public void setPayOther(List<WholeExpendOtherVO> payOther) {
        this.payOther = payOther;
    }

    public List<WholeExpendOtherVO> getCostOther() {
        return costOther;
    }

    /**
     * Follows the same reference rule as setPayOther. The field note calls these amounts negative,
     * but no sign is checked.
     */
    public void setCostOther(List<WholeExpendOtherVO> costOther) {
        this.costOther = costOther;
    }

    /**
     * Reads payFeeDesc, which is declared at the end of the class; Java lets a method use a field
     * declared after it.
     */
    public String getPayFeeDesc() {
        return payFeeDesc;
    }

    public void setPayFeeDesc(String payFeeDesc) {
        this.payFeeDesc = payFeeDesc;
    }

    private String payFeeDesc; //支付期数描述
}
