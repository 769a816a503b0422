/*
 * Carries a list of EarnestBillVO entries as its data payload, on top of BaseModel.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class EarnestBillVOmodel extends BaseModel {
    private List<EarnestBillVO> data;

    public List<EarnestBillVO> getData() {
        return data;
    }

    public void setData(List<EarnestBillVO> data) {
        this.data = data;
    }
}
