/*
 * Wraps one FitmentVO payload in the data field, on top of BaseModel.
 */
package com.velvorio.module_zz.model;

public class FitmentVOModel extends BaseModel {
    private FitmentVO data;

    public FitmentVO getData() {
        return data;
    }

    public void setData(FitmentVO data) {
        this.data = data;
    }
}
