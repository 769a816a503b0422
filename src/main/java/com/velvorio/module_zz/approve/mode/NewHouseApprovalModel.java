package com.velvorio.module_zz.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

/**
 * Response wrapper whose payload is one NewHouseApproval; data is null until set.
 */
public class NewHouseApprovalModel extends BaseModel {

    private NewHouseApproval data;

    public NewHouseApproval getData() {
        return data;
    }

    public void setData(NewHouseApproval data) {
        this.data = data;
    }
}
