/*
 * Describes the outcome of a saved check-out as a Serializable bean: who created it, a debt
 * amount, an optional FinanceDTO, status codes, a time and ids. Getters return stored values and
 * setters replace them with no checks. Its fields mirror SaveSettleReturnDTO, except that
 * checkOutId stands where that class has subleaseId.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class SaveCheckOutReturnDTO implements Serializable {

    private String createrId;
    private String createrName;
    /**
     * Money amounts such as debtMoney and trueBackMoney are Strings, so any sum or comparison
     * requires parsing first.
     */
    private String debtMoney;
    private FinanceDTO finance;
    /**
     * isFinance and returnStatus are Integer wrappers, so unset values are null, and unboxing them
     * into an int would throw NullPointerException.
     */
    private Integer isFinance;
    private Integer returnStatus;
    private String returnTime;
    private String checkOutId;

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

    public String getCheckOutId() {
        return checkOutId;
    }

    public void setCheckOutId(String checkOutId) {
        this.checkOutId = checkOutId;
    }
    private String trueBackMoney;

    public String getTrueBackMoney() {
        return trueBackMoney;
    }

    public void setTrueBackMoney(String trueBackMoney) {
        this.trueBackMoney = trueBackMoney;
    }
}
