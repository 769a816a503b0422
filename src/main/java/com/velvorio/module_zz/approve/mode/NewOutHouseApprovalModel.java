/*
 * Wraps one NewOutHouseApproval as the data payload of a BaseModel, and data is null until it is
 * set.
 */
package com.velvorio.module_zz.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class NewOutHouseApprovalModel extends BaseModel {

    private NewOutHouseApproval data;

    public NewOutHouseApproval getData() {
        return data;
    }

    public void setData(NewOutHouseApproval data) {
        this.data = data;
    }
}
