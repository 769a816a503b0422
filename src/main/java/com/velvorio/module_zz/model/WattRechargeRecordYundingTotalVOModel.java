/*
 * Adds to BaseModel a single WattRechargeRecordYundingTotalVO, held by reference and null until
 * setData is called.
 */
package com.velvorio.module_zz.model;

public class WattRechargeRecordYundingTotalVOModel extends BaseModel {
    private WattRechargeRecordYundingTotalVO data;

    public WattRechargeRecordYundingTotalVO getData() {
        return data;
    }

    public void setData(WattRechargeRecordYundingTotalVO data) {
        this.data = data;
    }
}
