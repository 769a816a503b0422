/*
 * Carries an income update: which income record, the collection date, the paid, final and
 * other-cost amounts, and a list of other-cost items, each set and read through plain accessors
 * with no checks.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class WholeIncomeUpdateDTO {
    private String collectionDate;
    /**
     * Amounts are boxed Doubles and may be null; unboxing a null one into a double throws
     * NullPointerException.
     */
    private Double finalMoney;
    private String incomeId;
    private Double otherCost;
    private String otherCostDesc;
    private Double payMoney;

    /**
     * The accessor pair for this field is named otherList, so bean-property tools see otherList
     * while field-based mapping sees othervoList.
     */
    private List<TenantsIncomeOtherVO> othervoList;

    public String getCollectionDate() {
        return collectionDate;
    }

    public void setCollectionDate(String collectionDate) {
        this.collectionDate = collectionDate;
    }

    public Double getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(Double finalMoney) {
        this.finalMoney = finalMoney;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public Double getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(Double otherCost) {
        this.otherCost = otherCost;
    }

    public String getOtherCostDesc() {
        return otherCostDesc;
    }

    public void setOtherCostDesc(String otherCostDesc) {
        this.otherCostDesc = otherCostDesc;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * Returns the list reference itself, or null if it was never set.
     */
    public List<TenantsIncomeOtherVO> getOtherList() {
        return othervoList;
    }

    public void setOtherList(List<TenantsIncomeOtherVO> otherList) {
        this.othervoList = otherList;
    }
}
