/*
 * Response wrapper whose data gives company settings: an auth version string, a company
 * abbreviation and four integer switch or status fields, all read-only here.
 */
package com.velvorio.module_zz.model;

public class MyCompanyInfoVO extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String authVersion;
        private String companyAbbreviation;
        /**
         * These four int fields are 0 when never set, so a missing value cannot be told apart from
         * an explicit 0.
         */
        private int wechatFunction;
        private int payAllocation;
        private int walletStatus;
        private int generationStatus;

        public String getAuthVersion() {
            return authVersion;
        }

        public String getCompanyAbbreviation() {
            return companyAbbreviation;
        }

        public int getWechatFunction() {
            return wechatFunction;
        }

        public int getPayAllocation() {
            return payAllocation;
        }

        public int getWalletStatus() {
            return walletStatus;
        }

        public int getGenerationStatus() {
            return generationStatus;
        }
    }
}
