/*
 * Adds a single ExpendPageVO data field to BaseModel's members; it is null until set.
 */
package com.velvorio.module_zz.model;

public class ExpendPageVOModel extends BaseModel{
    /**
     * data
     */
    private ExpendPageVO data;

    public ExpendPageVO getData() {
        return data;
    }

    public void setData(ExpendPageVO data) {
        this.data = data;
    }
}
