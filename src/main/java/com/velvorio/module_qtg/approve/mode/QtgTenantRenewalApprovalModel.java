/*
 * Wraps one QtgTenantRenewalApproval as the data of a BaseModel. The setter stores the given
 * reference, and the getter returns it, or null if unset.
 */
package com.velvorio.module_qtg.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class QtgTenantRenewalApprovalModel extends BaseModel {
    private QtgTenantRenewalApproval data;

    public QtgTenantRenewalApproval getData() {
        return data;
    }

    public void setData(QtgTenantRenewalApproval data) {
        this.data = data;
    }
}
