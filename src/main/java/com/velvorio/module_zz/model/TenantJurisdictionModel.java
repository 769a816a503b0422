package com.velvorio.module_zz.model;

public class TenantJurisdictionModel {
    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public static class DataDTO {
        private String realname;
        private String phone;
        private String storeName;
        private String positionName;

        public String getRealname() {
            return realname;
        }

        public String getPhone() {
            return phone;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getPositionName() {
            return positionName;
        }
    }
}
