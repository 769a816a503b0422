/*
 * Holds one account-flow entry: income type, amount, time and available balance, all as read-only
 * strings.
 */
package com.velvorio.module_zz.model;

public class CustomerQueryAccountFlowVO {
    private String incomeType;
    private String amount;
    private String accountTime;
    private String availableBlance;

    public String getIncomeType() {
        return incomeType;
    }

    public String getAmount() {
        return amount;
    }

    public String getAccountTime() {
        return accountTime;
    }

    public String getAvailableBlance() {
        return availableBlance;
    }
}
