package com.velvorio.module_zz.model;

public class ScanModel {
    private String code;
    private String message;
    private ScanModel.DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ScanModel.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String globallyUniqueLoginCodeId;

        public String getGloballyUniqueLoginCodeId() {
            return globallyUniqueLoginCodeId;
        }
    }
}
