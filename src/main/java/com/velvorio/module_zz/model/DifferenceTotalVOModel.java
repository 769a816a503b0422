/*
 * Carries one DifferenceTotalVO as its data payload alongside what BaseModel provides.
 */
package com.velvorio.module_zz.model;

public class DifferenceTotalVOModel extends BaseModel {
    private DifferenceTotalVO data;

    public DifferenceTotalVO getData() {
        return data;
    }

    public void setData(DifferenceTotalVO data) {
        this.data = data;
    }
}
