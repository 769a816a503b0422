/*
 * Wraps one QtgNewHouseApproval as the data of a BaseModel. The given reference is stored, and
 * getData is null until set.
 */
package com.velvorio.module_qtg.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class QtgNewHouseApprovalModel extends BaseModel {
    private QtgNewHouseApproval data;

    public QtgNewHouseApproval getData() {
        return data;
    }

    public void setData(QtgNewHouseApproval data) {
        this.data = data;
    }
}
