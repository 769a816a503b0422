/*
 * Carries one contract reference as the data payload: a contract id, a house type id, a store id
 * and a contracttype code. contracttype is a boxed Integer, so it is null when absent, and
 * unboxing it then throws NullPointerException.
 */
package com.velvorio.module_zz.model;

public class TenantEleContractModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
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
