/*
 * Carries a single CheckOutHousingApprovalVO as the data payload of a BaseModel, and the field
 * reads null until setData is called.
 */
package com.velvorio.module_zz.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class CheckOutHousingApprovalVOModel extends BaseModel {
    private CheckOutHousingApprovalVO data;

    public CheckOutHousingApprovalVO getData() {
        return data;
    }

    public void setData(CheckOutHousingApprovalVO data) {
        this.data = data;
    }
}
