/*
 * Carries an arrear id with an amount, a due-time String, an int type and a note, as a
 * serializable bean with plain accessors.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 编辑欠费实体
 */
public class ArrearsEditDTO  implements Serializable {

    /**
     * A fixed serial id keeps the serialized form compatible across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 欠费ID
     */
    private String arrearsId;

    /**
     * 欠费金额
     */
    private double arrearMoney;

    /**
     * 应收时间
     */
    private String repayTime;

    /**
     * 类型
     */
    private int repayType;
    
    /**
     * 欠费类型备注
     */    
    private String arrearNote;

    public String getArrearsId() {
        return arrearsId;
    }

    public void setArrearsId(String arrearsId) {
        this.arrearsId = arrearsId;
    }

    /**
     * The primitive fields read 0.0 for the amount and 0 for repayType when unset, so an unset
     * value cannot be told apart from zero.
     */
    public double getArrearMoney() {
        return arrearMoney;
    }

    public void setArrearMoney(double arrearMoney) {
        this.arrearMoney = arrearMoney;
    }

    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    /**
     * No allowed range is checked here; any int is stored as given.
     */
    public int getRepayType() {
        return repayType;
    }

    public void setRepayType(int repayType) {
        this.repayType = repayType;
    }

    public String getArrearNote() {
        return arrearNote;
    }

    public void setArrearNote(String arrearNote) {
        this.arrearNote = arrearNote;
    }

}
