/*
 * Describes the outcome of a saved settlement as a Serializable bean with the same fields as
 * SaveCheckOutReturnDTO, except that subleaseId replaces checkOutId. Each getter returns the
 * stored value and each setter replaces it; no field is checked or computed.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class SaveSettleReturnDTO implements Serializable {

    private String createrId;
    private String createrName;
    private String debtMoney;
    /**
     * finance holds a FinanceDTO reference as given; serializing this object also serializes that
     * FinanceDTO, so it must be Serializable as well whenever it is non-null.
     */
    private FinanceDTO finance;
    private Integer isFinance;
    private Integer returnStatus;
    private String returnTime;
    private String subleaseId;

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public String getDebtMoney() {
        return debtMoney;
    }

    public void setDebtMoney(String debtMoney) {
        this.debtMoney = debtMoney;
    }

    public FinanceDTO getFinance() {
        return finance;
    }

    public void setFinance(FinanceDTO finance) {
        this.finance = finance;
    }

    public Integer getIsFinance() {
        return isFinance;
    }

    public void setIsFinance(Integer isFinance) {
        this.isFinance = isFinance;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getSubleaseId() {
        return subleaseId;
    }

    public void setSubleaseId(String subleaseId) {
        this.subleaseId = subleaseId;
    }

    /**
     * trueBackMoney is declared after the methods, but Java field order has no effect; like
     * debtMoney it is a String amount that stays null until set.
     */
    private String trueBackMoney;

    public String getTrueBackMoney() {
        return trueBackMoney;
    }

    public void setTrueBackMoney(String trueBackMoney) {
        this.trueBackMoney = trueBackMoney;
    }
}
