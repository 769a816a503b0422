/*
 * Envelope whose data reuses DetailsBean.DataBean.TenantsBean, so a tenant read here has the same
 * fields and getters as a tenant inside DetailsBean.
 */
package com.velvorio.module_all.bean;

/**
 * Response with a tenant's saved details, to fill the edit pages.
 */
public class AddTenantUpdateSetting {
    private String code;
    private String message;
    private DetailsBean.DataBean.TenantsBean data;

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

    public DetailsBean.DataBean.TenantsBean getData() {
        return data;
    }

    public void setData(DetailsBean.DataBean.TenantsBean data) {
        this.data = data;
    }
}
