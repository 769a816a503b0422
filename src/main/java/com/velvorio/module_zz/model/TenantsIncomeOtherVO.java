/*
 * Carries one extra cost line of an income record, linked through incomeId, otherId, tenantsId and
 * its own id, with a name and dicId. Every field has both a getter and a setter, so callers may
 * build or change it freely.
 */
package com.velvorio.module_zz.model;

public class TenantsIncomeOtherVO {
    private String costName;
    /**
     * Boxed Double: an unset amount is null rather than 0, so unboxing it, for example by adding
     * it to a double total, throws NullPointerException.
     */
    private Double costMoney;
    private String dicId;
    private String incomeId;
    private String otherId;
    private String id;
    private String tenantsId;

    public String getCostName() {
        return costName;
    }

    public Double getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(Double costMoney) {
        this.costMoney = costMoney;
    }

    public String getDicId() {
        return dicId;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getId() {
        return id;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public void setDicId(String dicId) {
        this.dicId = dicId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }
}
