/*
 * Describes one bill row for display and selection: money, status, times and a note in boxed
 * fields, plus a selection flag. No serialVersionUID is declared.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 账单汇总实体
 */
public class ArrearsRecordByBillVO  implements Serializable {

    /**
     * 账单ID
     */
    private String arrearsId;
    /**
     * 账单类型（1:应收账单 2:应付账单）
     */
    private Integer arrearType;
    /**
     * 账单金额
     */
    private Double arrearMoney;
    /**
     * 欠费状态（1：全额欠费 2：部分欠费 3：欠费结清）
     */
    private Integer arrearStatus;
    /**
     * 入账金额
     */
    private Double realPayMoney;
    /**
     * 回退金额
     */
    private Double returnMoney;



    /**
     * 应收时间
     */
    private String repayTime;
    /**
     * 账单创建时间
     */
    private String arrearTime;
    /**
     * 入账记录备注
     */
    private String arrearNote;

    //剩余应收
    private Double surplusArrearMoney;
    //剩余时间
    private String surplusRepayTime;

    /**
     * The flag starts as false rather than null, so a fresh row reads as not selected.
     */
    private Boolean isSelect = false;

    /**
     * Boxed Double fields stay null until set, so unboxing one for arithmetic without a null check
     * throws NullPointerException.
     */
    public Double getArrearMoney() {
        return arrearMoney;
    }

    public void setArrearMoney(Double arrearMoney) {
        this.arrearMoney = arrearMoney;
    }

    public String getArrearNote() {
        return arrearNote;
    }

    public void setArrearNote(String arrearNote) {
        this.arrearNote = arrearNote;
    }

    /**
     * Status and type are Integers. Comparing two of them with == compares references, which only
     * happens to match for cached values from -128 to 127, so use equals.
     */
    public Integer getArrearStatus() {
        return arrearStatus;
    }

    public void setArrearStatus(Integer arrearStatus) {
        this.arrearStatus = arrearStatus;
    }

    /**
     * Times are raw Strings with no parsing or format check.
     */
    public String getArrearTime() {
        return arrearTime;
    }

    public void setArrearTime(String arrearTime) {
        this.arrearTime = arrearTime;
    }

    public Integer getArrearType() {
        return arrearType;
    }

    public void setArrearType(Integer arrearType) {
        this.arrearType = arrearType;
    }

    public String getArrearsId() {
        return arrearsId;
    }

    public void setArrearsId(String arrearsId) {
        this.arrearsId = arrearsId;
    }

    public Double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(Double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    /**
     * surplusArrearMoney and surplusRepayTime are held as given; nothing here derives them from
     * arrearMoney, realPayMoney or repayTime.
     */
    public Double getSurplusArrearMoney() {
        return surplusArrearMoney;
    }

    public void setSurplusArrearMoney(Double surplusArrearMoney) {
        this.surplusArrearMoney = surplusArrearMoney;
    }

    public String getSurplusRepayTime() {
        return surplusRepayTime;
    }

    public void setSurplusRepayTime(String surplusRepayTime) {
        this.surplusRepayTime = surplusRepayTime;
    }

    public Double getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(Double returnMoney) {
        this.returnMoney = returnMoney;
    }

    /**
     * The accessors are named getSelect and setSelect although the field is isSelect, so
     * java.beans introspection sees a property named select.
     */
    public Boolean getSelect() {
        return isSelect;
    }

    /**
     * Accepts null with no fallback to false, so getSelect can afterwards return null.
     */
    public void setSelect(Boolean select) {
        isSelect = select;
    }
}
