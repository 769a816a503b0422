/*
 * Holds one OpenApprove as the data payload of a BaseModel, and data stays null until setData is
 * called.
 */
package com.velvorio.module_zz.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class ApproveModel  extends BaseModel {

    private OpenApprove data;

    public OpenApprove getData() {
        return data;
    }

    public void setData(OpenApprove data) {
        this.data = data;
    }
}
