/*
 * Adds a single ReducedVO data field to what BaseModel provides; data is null until set.
 */
package com.velvorio.module_zz.model;

public class ReducedVOModel extends BaseModel {

    private ReducedVO data;

    public ReducedVO getData() {
        return data;
    }

    public void setData(ReducedVO data) {
        this.data = data;
    }
}
