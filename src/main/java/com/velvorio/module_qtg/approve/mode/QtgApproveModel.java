/*
 * Carries a list of QtgOpenApprove items as the data of a BaseModel. The list is stored by
 * reference and is null until set.
 */
package com.velvorio.module_qtg.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

import java.util.List;

public class QtgApproveModel extends BaseModel {
    private List<QtgOpenApprove> data;

    public List<QtgOpenApprove> getData() {
        return data;
    }

    public void setData(List<QtgOpenApprove> data) {
        this.data = data;
    }
}
