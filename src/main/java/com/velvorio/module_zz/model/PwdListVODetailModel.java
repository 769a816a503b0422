/*
 * Extends BaseModel with one PwdListVO as data, the single-item counterpart of PwdListVOModel.
 */
package com.velvorio.module_zz.model;

public class PwdListVODetailModel extends BaseModel{
    private PwdListVO data;

    public PwdListVO getData() {
        return data;
    }

    public void setData(PwdListVO data) {
        this.data = data;
    }
}
