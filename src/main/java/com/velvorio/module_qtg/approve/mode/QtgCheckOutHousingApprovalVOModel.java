/*
 * Wraps one QtgCheckOutHousingApprovalVO as the data of a BaseModel. setData keeps the given
 * reference, and getData returns it, or null before any set.
 */
package com.velvorio.module_qtg.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class QtgCheckOutHousingApprovalVOModel extends BaseModel {
    private QtgCheckOutHousingApprovalVO data;

    public QtgCheckOutHousingApprovalVO getData() {
        return data;
    }

    public void setData(QtgCheckOutHousingApprovalVO data) {
        this.data = data;
    }
}
