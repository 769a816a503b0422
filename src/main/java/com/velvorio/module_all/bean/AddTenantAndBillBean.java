/*
 * Envelope of a server reply whose data holds the creator name and time, install, and the tenant's
 * income record. That record is typed by AddTenantCollectResultModel.DataDTO, so it has the same
 * shape as in that model.
 */
package com.velvorio.module_all.bean;

import com.velvorio.module_zz.model.AddTenantCollectResultModel;

/**
 * Response of saving a tenant with its bills.
 */
public class AddTenantAndBillBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Getters only: the fields are filled by JSON mapping and stay null where the reply has no
     * matching key.
     */
    public static class DataBean {
        private String createrName;
        private String createrTime;
        private String install;
        private AddTenantCollectResultModel.DataDTO tenantsIncomeVO;

        public String getCreaterName() {
            return createrName;
        }

        public String getCreaterTime() {
            return createrTime;
        }

        public String getInstall() {
            return install;
        }

        public AddTenantCollectResultModel.DataDTO getTenantsIncomeVO() {
            return tenantsIncomeVO;
        }
    }
}
