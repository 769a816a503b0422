/*
 * Holds income, pay and surplus amounts as strings inside a nested data object, plus a separate
 * count string beside it.
 */
package com.velvorio.module_zz.model;

public class FinanceMoneyVO extends BaseModel {
    private DataBean data;
    private String count;

    public DataBean getData() {
        return data;
    }

    public String getCount() {
        return count;
    }

    /**
     * All three amounts are Strings, so totals must be parsed before any arithmetic.
     */
    public static class DataBean {
        private String incomeMoney;
        private String payMoney;
        private String surplusMoney;

        public String getIncomeMoney() {
            return incomeMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getSurplusMoney() {
            return surplusMoney;
        }
    }
}
