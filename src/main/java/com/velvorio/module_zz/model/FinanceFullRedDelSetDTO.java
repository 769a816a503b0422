package com.velvorio.module_zz.model;

public class FinanceFullRedDelSetDTO {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fullRedDelSetValue;

        public String getFullRedDelSetValue() {
            return fullRedDelSetValue;
        }
    }
}
