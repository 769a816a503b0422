/*
 * Describes one extra cost line, made of a name, an amount and linked id strings, as a mutable
 * bean. Unlike the cohabitant classes it does not implement Serializable.
 */
package com.velvorio.module_zz.model;

public class TenantsIncomeOtherDTO {
    /**
     * This is a boxed Double, so an unset amount is null, and unboxing it into a double throws
     * NullPointerException.
     */
    private Double costMoney;
    private String costName;
    private String dicId;
    private String incomeId;
    private String otherId;

    public Double getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(Double costMoney) {
        this.costMoney = costMoney;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getDicId() {
        return dicId;
    }

    public void setDicId(String dicId) {
        this.dicId = dicId;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }
}
