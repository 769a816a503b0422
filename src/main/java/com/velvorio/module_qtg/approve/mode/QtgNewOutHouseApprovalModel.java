/*
 * Wraps one QtgNewOutHouseApproval as the data of a BaseModel. The reference is stored as given
 * and is null until set.
 */
package com.velvorio.module_qtg.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class QtgNewOutHouseApprovalModel extends BaseModel {
    private QtgNewOutHouseApproval data;

    public QtgNewOutHouseApproval getData() {
        return data;
    }

    public void setData(QtgNewOutHouseApproval data) {
        this.data = data;
    }
}
