/*
 * Wraps one TenantCheckOutApproval as the data payload of a BaseModel, and data is null until it
 * is set.
 */
package com.velvorio.module_zz.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class TenantCheckOutApprovalModel extends BaseModel {

    private TenantCheckOutApproval data;

    public TenantCheckOutApproval getData() {
        return data;
    }

    public void setData(TenantCheckOutApproval data) {
        this.data = data;
    }
}
