/*
 * Pairs what BaseModel carries with a single TotalVO, held in data.
 */
package com.velvorio.module_zz.model;

public class TotalVOModel extends BaseModel {

    private TotalVO data;

    public TotalVO getData() {
        return data;
    }

    public void setData(TotalVO data) {
        this.data = data;
    }
}
