/*
 * Wraps one TenantRenewalApproval as the data payload of a BaseModel, and data is null until it is
 * set.
 */
package com.velvorio.module_zz.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class TenantRenewalApprovalModel extends BaseModel {

    private TenantRenewalApproval data;

    public TenantRenewalApproval getData() {
        return data;
    }

    public void setData(TenantRenewalApproval data) {
        this.data = data;
    }
}
