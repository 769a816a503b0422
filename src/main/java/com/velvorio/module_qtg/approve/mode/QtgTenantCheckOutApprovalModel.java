/*
 * Wraps one QtgTenantCheckOutApproval as the data of a BaseModel. setData stores the reference,
 * and getData returns it, null before any set.
 */
package com.velvorio.module_qtg.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class QtgTenantCheckOutApprovalModel extends BaseModel {
    private QtgTenantCheckOutApproval data;

    public QtgTenantCheckOutApproval getData() {
        return data;
    }

    public void setData(QtgTenantCheckOutApproval data) {
        this.data = data;
    }
}
