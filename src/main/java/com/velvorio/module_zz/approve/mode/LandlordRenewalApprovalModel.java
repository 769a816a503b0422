/*
 * Wraps one LandlordRenewalApproval as the data payload of a BaseModel, and data is null until it
 * is set.
 */
package com.velvorio.module_zz.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class LandlordRenewalApprovalModel extends BaseModel {

    private LandlordRenewalApproval data;

    public LandlordRenewalApproval getData() {
        return data;
    }

    public void setData(LandlordRenewalApproval data) {
        this.data = data;
    }
}
