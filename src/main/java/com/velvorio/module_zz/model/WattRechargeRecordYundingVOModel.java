/*
 * Adds to BaseModel a list of WattRechargeRecordYundingVO; the list is null until set and is
 * stored and returned by reference.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class WattRechargeRecordYundingVOModel extends BaseModel {
    private List<WattRechargeRecordYundingVO> data;

    public List<WattRechargeRecordYundingVO> getData() {
        return data;
    }

    public void setData(List<WattRechargeRecordYundingVO> data) {
        this.data = data;
    }
}
