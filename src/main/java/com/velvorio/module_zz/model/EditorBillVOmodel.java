/*
 * Extends BaseModel with a single EditorBillVO held in data, which is null until it is set.
 */
package com.velvorio.module_zz.model;

public class EditorBillVOmodel extends BaseModel{
    private EditorBillVO data;

    public EditorBillVO getData() {
        return data;
    }

    public void setData(EditorBillVO data) {
        this.data = data;
    }
}
