package com.velvorio.module_zz.model;

public class WalletMyCzModel {
    private String message;
    private String code;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String codeUrl;

        public String getCodeUrl() {
            return codeUrl;
        }
    }
}
