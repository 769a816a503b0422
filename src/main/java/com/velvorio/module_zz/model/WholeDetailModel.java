/*
 * Adds to BaseModel one WholeEditorVO, null until setData is called.
 */
package com.velvorio.module_zz.model;

public class WholeDetailModel extends BaseModel {
    private WholeEditorVO data;

    public WholeEditorVO getData() {
        return data;
    }

    public void setData(WholeEditorVO data) {
        this.data = data;
    }
}
