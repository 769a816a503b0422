/*
 * Plain holder for an account balance result, with the available balance, the float balance and
 * the customer code, all kept as strings that are never parsed or validated.
 */
package com.velvorio.module_zz.model;

/**
 * @description: 账户余额
 * @packagename: com.velvorio.module_zz.model
 */
public class AccountQueryVO {


    /**
     * Amounts are text, so callers must parse them before any arithmetic; each field is null until
     * its setter runs.
     */
    private String availableBalance;
    private String customerCode;
    private String floatBalance;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getFloatBalance() {
        return floatBalance;
    }

    public void setFloatBalance(String floatBalance) {
        this.floatBalance = floatBalance;
    }
}
