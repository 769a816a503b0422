package com.velvorio.module_zz.model;

public class TenantEleContractModel {
    private DataBean data;
    private String code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private Integer contracttype;
        private String contractId;
        private String houseTypeId;
        private String storeId;

        public Integer getContracttype() {
            return contracttype;
        }

        public String getContractId() {
            return contractId;
        }

        public String getHouseTypeId() {
            return houseTypeId;
        }

        public String getStoreId() {
            return storeId;
        }
    }
}
