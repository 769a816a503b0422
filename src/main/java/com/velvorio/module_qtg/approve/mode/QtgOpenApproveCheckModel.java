/*
 * Carries a list of QtgOpenApproveCheck items as the data of a BaseModel. The list is stored by
 * reference and is null until set.
 */
package com.velvorio.module_qtg.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

import java.util.List;

public class QtgOpenApproveCheckModel extends BaseModel {

    private List<QtgOpenApproveCheck> data;

    public List<QtgOpenApproveCheck> getData() {
        return data;
    }

    public void setData(List<QtgOpenApproveCheck> data) {
        this.data = data;
    }
}
