/*
 * Adds a single ExpendVO data field to BaseModel's members; it is null until set.
 */
package com.velvorio.module_zz.model;

/**
 * 应收VO页面
 */
public class ExPendVOModel extends BaseModel{

    /**
     * data
     */
    private ExpendVO data;

    public ExpendVO getData() {
        return data;
    }

    public void setData(ExpendVO data) {
        this.data = data;
    }
}
