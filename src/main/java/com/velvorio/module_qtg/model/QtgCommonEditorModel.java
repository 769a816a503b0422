/*
 * Extends BaseModel with one QtgCommonEditorVO in data, which is null until setData is called.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

public class QtgCommonEditorModel extends BaseModel {

    private QtgCommonEditorVO data;

    public QtgCommonEditorVO getData() {
        return data;
    }

    public void setData(QtgCommonEditorVO data) {
        this.data = data;
    }
}
