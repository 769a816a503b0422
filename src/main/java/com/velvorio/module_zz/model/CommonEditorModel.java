/*
 * Wraps a single CommonEditor as the data payload of a BaseModel subclass.
 */
package com.velvorio.module_zz.model;

public class CommonEditorModel extends BaseModel {
    private CommonEditor data;

    public CommonEditor getData() {
        return data;
    }

    public void setData(CommonEditor data) {
        this.data = data;
    }
}
