/*
 * Response wrapper that adds a single LandlordBillData payload to whatever BaseModel carries.
 */
package com.velvorio.module_zz.model;

public class LandlordBillModel extends BaseModel {


    private LandlordBillData data;

    public LandlordBillData getData() {
        return data;
    }

    public void setData(LandlordBillData data) {
        this.data = data;
    }
}
