/*
 * Bundles an earnest id, a FinanceDTO and an isFinance flag. The fields are independent, so
 * nothing here ties isFinance to whether finance is set or null.
 */
package com.velvorio.module_zz.model;

public class EarnestPayDTO {
    private String earnestId;
    private FinanceDTO finance;
    private Integer isFinance;

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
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
}
