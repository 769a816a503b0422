/*
 * Groups one payment status result: amounts, payer name, pay and validity dates, housing and mini
 * identifiers, and a list of ArrearsRecordByBillVO entries. Every field is a plain property whose
 * getter and setter store and return the value as given, with no checks. MiniUpdateStatusVOModel
 * wraps one instance as its data.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.ArrearsRecordByBillVO;

import java.util.List;

public class MiniUpdateStatusVO {
    private String addRess;
    /**
     * arrearsList is returned as the same list reference that was set, so changes made through
     * either side show in both. It is null until set.
     */
    private List<ArrearsRecordByBillVO> arrearsList;
    private String endValidDate;
    /**
     * finalMoney and realMoney are boxed Doubles, so they are null when unset and unboxing them
     * then throws.
     */
    private Double finalMoney;
    private String housingId;
    /**
     * isfinanceCount and payStatus are Integer codes with no range enforced here, and they are
     * null when unset.
     */
    private Integer isfinanceCount;
    private String miniId;
    private Integer payStatus;
    private String payerName;
    private Double realMoney;
    /**
     * realPayDate, startValidDate and endValidDate are kept as unparsed text.
     */
    private String realPayDate;
    private String startValidDate;

    public String getAddRess() {
        return addRess;
    }

    public void setAddRess(String addRess) {
        this.addRess = addRess;
    }

    public List<ArrearsRecordByBillVO> getArrearsList() {
        return arrearsList;
    }

    public void setArrearsList(List<ArrearsRecordByBillVO> arrearsList) {
        this.arrearsList = arrearsList;
    }

    public String getEndValidDate() {
        return endValidDate;
    }

    public void setEndValidDate(String endValidDate) {
        this.endValidDate = endValidDate;
    }

    public Double getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(Double finalMoney) {
        this.finalMoney = finalMoney;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public Integer getIsfinanceCount() {
        return isfinanceCount;
    }

    public void setIsfinanceCount(Integer isfinanceCount) {
        this.isfinanceCount = isfinanceCount;
    }

    public String getMiniId() {
        return miniId;
    }

    public void setMiniId(String miniId) {
        this.miniId = miniId;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public Double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(Double realMoney) {
        this.realMoney = realMoney;
    }

    public String getRealPayDate() {
        return realPayDate;
    }

    public void setRealPayDate(String realPayDate) {
        this.realPayDate = realPayDate;
    }

    public String getStartValidDate() {
        return startValidDate;
    }

    public void setStartValidDate(String startValidDate) {
        this.startValidDate = startValidDate;
    }
}
