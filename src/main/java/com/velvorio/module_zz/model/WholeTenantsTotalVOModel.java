/*
 * Wraps one WholeTenantsTotalVO in data alongside whatever BaseModel provides; data stays null
 * until setData runs.
 */
package com.velvorio.module_zz.model;

/**
 * 租客统计
 */
public class WholeTenantsTotalVOModel extends BaseModel {


    private WholeTenantsTotalVO data;

    public WholeTenantsTotalVO getData() {
        return data;
    }

    public void setData(WholeTenantsTotalVO data) {
        this.data = data;
    }
}
