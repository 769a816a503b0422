/*
 * Wraps one QtgLandlordRenewalApproval as the data of a BaseModel. The setter stores the given
 * reference, and getData is null until set.
 */
package com.velvorio.module_qtg.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class QtgLandlordRenewalApprovalModel extends BaseModel {
    private QtgLandlordRenewalApproval data;

    public QtgLandlordRenewalApproval getData() {
        return data;
    }

    public void setData(QtgLandlordRenewalApproval data) {
        this.data = data;
    }
}
