package com.velvorio.module_zz.model;

public class MyCompanyInfoVO {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String authVersion;
        private String companyAbbreviation;
        private String wechatFunction;
        private String payAllocation;
        private String walletStatus;
        private String generationStatus;

        public String getAuthVersion() {
            return authVersion;
        }

        public String getCompanyAbbreviation() {
            return companyAbbreviation;
        }

        public String getWechatFunction() {
            return wechatFunction;
        }

        public String getPayAllocation() {
            return payAllocation;
        }

        public String getWalletStatus() {
            return walletStatus;
        }

        public String getGenerationStatus() {
            return generationStatus;
        }
    }
}
