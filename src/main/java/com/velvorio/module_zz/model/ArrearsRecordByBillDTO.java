/*
 * Carries one bill's amounts for recording: an id, a type and four money values. All of them are
 * boxed, so null marks a value the caller did not supply.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 账单汇总实体
 */
public class ArrearsRecordByBillDTO  implements Serializable {

    /**
     * 账单ID
     */
    private String arrearsId;
    /**
     * 账单类型（1:账单 2:入账 3:出账）（应收账单和应付账单用一张表）
     */
    private Integer arrearType;
    /**
     * 出账欠费金额（出账-入账计算出的金额）
     */
    private Double arrearMoney;
    /**
     * 本次入账金额
     */
    private Double realPayMoney;
    /**
     * 回退金额
     */
    private Double returnMoney;
    /**
     * 剩余欠费金额
     */
    private Double surplusArrearMoney;


    /**
     * The amounts are stored as given; nothing here computes arrearMoney from payments or derives
     * surplusArrearMoney from the other values.
     */
    public Double getArrearMoney() {
        return arrearMoney;
    }

    public void setArrearMoney(Double arrearMoney) {
        this.arrearMoney = arrearMoney;
    }

    /**
     * The type is an Integer, so unboxing a null to int in a comparison throws
     * NullPointerException.
     */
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

    public Double getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(Double returnMoney) {
        this.returnMoney = returnMoney;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and any field
     * change alters it.
     */
    public Double getSurplusArrearMoney() {
        return surplusArrearMoney;
    }

    public void setSurplusArrearMoney(Double surplusArrearMoney) {
        this.surplusArrearMoney = surplusArrearMoney;
    }
}
