/*
 * Describes one receivable entry: who pays and for which housing, the amounts due, paid and owed,
 * a validity window, interval counts, and two lists of extra income and cost lines. It extends
 * BaseOrder and implements Serializable with a fixed serialVersionUID. Numeric fields are
 * primitives, so unset amounts read as 0.0 and unset counts and flags as 0, never null, while the
 * Strings and both lists start as null. ExpendVO collects many of these entries alongside its own
 * stored totals.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 应收vo
 */
public class ExpendPageVO extends BaseOrder implements Serializable {

    /**
     * Fixed at 1, so instances written before a compatible change, such as an added field, still
     * deserialize; changing this value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键id
     */
    private String id;
    /**
     * 房源id
     */
    private String housingId;
    /**
     * 业主id
     */
    private String payerId;
    /**
     * 业主姓名
     */
    private String payerName;
    /**
     * 付款月数
     */
    private int payCount;
    /**
     * 免租说明
     */
    private String freeRentDesc;
    /**
     * 免租金额
     */
    private double freeRentMoney;
    /**
     * 免租天数
     */
    private int freeRentDay;
    /**
     * 费用说明
     */
    private String feeDesc;
    /**
     * 付款说明
     */
    private String payFeeDesc;
    /**
     * 其他费用合计
     */
    private double totalOtherFee;
    /**
     * 其他付款合计
     */
    private double totalPayOtherFee;
    /**
     * 付款时间
     */
    private String payDate;
    /**
     * 金额
     */
    private double payMoney;
    /**
     * 最终金额
     */
    private double finalMoney;
    /**
     * 欠款金额
     */
    private double arrearMoney;
    /**
     * 实收金额
     */
    private double realMoney;
    /**
     * 真实付款时间
     */
    private String realPayDate;
    /**
     * 房源金额
     */
    private double housingMoney;
    /**
     * 开始时间
     */
    private String validStartTime;
    /**
     * 结束时间
     */
    private String validEndTime;
    /**
     * 状态
     */
    private int payStatus;
    /**
     * 账单备注
     */
    private String billNote;

    /**
     * 费用来源
     */
    private int expendSource;

    /**
     * 间隔时间
     */
    private int intervalYear;
    /**
     * The month and day counts sit alongside intervalYear as three separate ints. Nothing here
     * normalises them, so 0 years and 14 months is kept as given rather than becoming 1 year and 2
     * months.
     */
    private int intervalMonth;
    private int intervalDay;

    /**
     * 是否押金
     */
    private int isDeposit;
    /**
     * 其他收入 具体参考WholeExpendOtherVO
     */
    private List<WholeExpendOtherVO> pay;
    /**
     * 其他 具体参考WholeExpendOtherVO
     */
    private List<WholeExpendOtherVO> cost;

    /**
     * Accessors are plain pass-throughs, and no setter validates, rounds or cross-checks its
     * value.
     */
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

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public String getFreeRentDesc() {
        return freeRentDesc;
    }

    public void setFreeRentDesc(String freeRentDesc) {
        this.freeRentDesc = freeRentDesc;
    }

    public double getFreeRentMoney() {
        return freeRentMoney;
    }

    public void setFreeRentMoney(double freeRentMoney) {
        this.freeRentMoney = freeRentMoney;
    }

    public int getFreeRentDay() {
        return freeRentDay;
    }

    public void setFreeRentDay(int freeRentDay) {
        this.freeRentDay = freeRentDay;
    }

    public String getFeeDesc() {
        return feeDesc;
    }

    public void setFeeDesc(String feeDesc) {
        this.feeDesc = feeDesc;
    }

    public String getPayFeeDesc() {
        return payFeeDesc;
    }

    public void setPayFeeDesc(String payFeeDesc) {
        this.payFeeDesc = payFeeDesc;
    }

    /**
     * totalOtherFee and totalPayOtherFee are stored, not summed from the cost and pay lists, so
     * replacing either list leaves these totals unchanged.
     */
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
     * payDate and realPayDate are plain Strings, so their format and ordering are whatever the
     * producer supplies; nothing parses them here.
     */
    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    /**
     * payMoney, finalMoney, arrearMoney and realMoney are independent fields, and no method
     * derives one from another. For example, with finalMoney 1000.0 and realMoney 600.0,
     * arrearMoney reads 400.0 only if a caller sets it to that value.
     */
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

    public double getArrearMoney() {
        return arrearMoney;
    }

    public void setArrearMoney(double arrearMoney) {
        this.arrearMoney = arrearMoney;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public double getHousingMoney() {
        return housingMoney;
    }

    public void setHousingMoney(double housingMoney) {
        this.housingMoney = housingMoney;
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

    /**
     * payStatus, isDeposit and expendSource are unchecked ints, and their possible values are not
     * defined in this class.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getBillNote() {
        return billNote;
    }

    public void setBillNote(String billNote) {
        this.billNote = billNote;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public int getExpendSource() {
        return expendSource;
    }

    public void setExpendSource(int expendSource) {
        this.expendSource = expendSource;
    }

    /**
     * The three interval getters return exactly what was set. Turning them into a single period is
     * left to the caller.
     */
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

    /**
     * The getter returns the stored list itself, so a caller that adds or removes entries changes
     * this object. pay and cost are both null until set.
     */
    public List<WholeExpendOtherVO> getPay() {
        return pay;
    }

    public void setPay(List<WholeExpendOtherVO> pay) {
        this.pay = pay;
    }

    public List<WholeExpendOtherVO> getCost() {
        return cost;
    }

    public void setCost(List<WholeExpendOtherVO> cost) {
        this.cost = cost;
    }

}
