/*
 * Holds arrears-return data: the owed, returned and remaining amounts, status values, identifiers
 * that link to a source record, dates kept as strings and an optional nested FinanceDTO. Amounts
 * are doubles, so sums of them can carry binary rounding error. Nothing in the class computes
 * surplusArrearMoney from arrearMoney and returnMoney, and each value is stored as set. The
 * arrears status appears twice, as arrearState text and as the arrearStatus int, and the two are
 * set separately.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * Class Description: 新增 返回欠款model
 */

public class ReturnArrearsDTO implements Serializable{

    private double arrearMoney;//欠款金额
    private String arrearState;//欠款状态
    private int arrearStatus;
    /**
     * arrearsId is a String, not a number, so it holds ids of any length without numeric overflow.
     */
    private String arrearsId;
    private String baddebtReason;

    /**
     * Nested object, null until setFinance runs; isFinance is a separate int and is not derived
     * from whether this object is present.
     */
    private FinanceDTO finance;
    private int isFinance;
    private double returnMoney;//返款金额
    /**
     * The three source ids are plain strings stored independently, and nothing here checks that
     * they refer to the same record.
     */
    private String sourceArrearId;
    private String sourceBusinessId;
    private String sourceRhId;
    private double surplusArrearMoney;//剩余欠款金额
    private String surplusRepayTime;//剩余还款日期
    private String repayOperatorTime;//还款日期

    public double getArrearMoney() {
        return arrearMoney;
    }

    public void setArrearMoney(double arrearMoney) {
        this.arrearMoney = arrearMoney;
    }

    public String getArrearState() {
        return arrearState;
    }

    public void setArrearState(String arrearState) {
        this.arrearState = arrearState;
    }

    public int getArrearStatus() {
        return arrearStatus;
    }

    public void setArrearStatus(int arrearStatus) {
        this.arrearStatus = arrearStatus;
    }

    public String getArrearsId() {
        return arrearsId;
    }

    public void setArrearsId(String arrearsId) {
        this.arrearsId = arrearsId;
    }

    public String getBaddebtReason() {
        return baddebtReason;
    }

    public void setBaddebtReason(String baddebtReason) {
        this.baddebtReason = baddebtReason;
    }

    public FinanceDTO getFinance() {
        return finance;
    }

    public void setFinance(FinanceDTO finance) {
        this.finance = finance;
    }

    public int getIsFinance() {
        return isFinance;
    }

    public void setIsFinance(int isFinance) {
        this.isFinance = isFinance;
    }

    public double getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(double returnMoney) {
        this.returnMoney = returnMoney;
    }

    public String getSourceArrearId() {
        return sourceArrearId;
    }

    public void setSourceArrearId(String sourceArrearId) {
        this.sourceArrearId = sourceArrearId;
    }

    public String getSourceBusinessId() {
        return sourceBusinessId;
    }

    public void setSourceBusinessId(String sourceBusinessId) {
        this.sourceBusinessId = sourceBusinessId;
    }

    public String getSourceRhId() {
        return sourceRhId;
    }

    public void setSourceRhId(String sourceRhId) {
        this.sourceRhId = sourceRhId;
    }

    public double getSurplusArrearMoney() {
        return surplusArrearMoney;
    }

    public void setSurplusArrearMoney(double surplusArrearMoney) {
        this.surplusArrearMoney = surplusArrearMoney;
    }

    public String getSurplusRepayTime() {
        return surplusRepayTime;
    }

    public void setSurplusRepayTime(String surplusRepayTime) {
        this.surplusRepayTime = surplusRepayTime;
    }

    public void setRepayOperatorTime(String repayOperatorTime) {
        this.repayOperatorTime = repayOperatorTime;
    }

}
