/*
 * Serializable record of one cost line: business and cost type, amount and name as text,
 * dictionary and income ids, and deposit details with a payment type kept both as a number and as
 * a string. It has no logic beyond getters and setters.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class TenantsCheckOptionVO implements Serializable {
    private int businessType;
    private String costMoney;
    private String costName;
    private int costType;
    private String dicId;
    private String incomeId;
    /**
     * depositPayTypeStr and depositPayType are stored independently; setting one does not update
     * the other, so callers must keep the two consistent.
     */
    private String depositPayTypeStr;
    /**
     * isDeposit, businessType and costType are primitive ints that read 0 when unset, while
     * depositPayType is a nullable Integer that reads null.
     */
    private int isDeposit;
    private Integer depositPayType;

    public String getDepositPayTypeStr() {
        return depositPayTypeStr;
    }

    public void setDepositPayTypeStr(String depositPayTypeStr) {
        this.depositPayTypeStr = depositPayTypeStr;
    }

    public Integer getDepositPayType() {
        return depositPayType;
    }

    public void setDepositPayType(Integer depositPayType) {
        this.depositPayType = depositPayType;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(String costMoney) {
        this.costMoney = costMoney;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public String getDicId() {
        return dicId;
    }

    public void setDicId(String dicId) {
        this.dicId = dicId;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }
}
