/*
 * Extends BaseModel with one payload field, data, holding an EditorStatusVO; it stays null until
 * set.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

public class QtgEditorStatusModel extends BaseModel {


    private EditorStatusVO data;

    public EditorStatusVO getData() {
        return data;
    }

    public void setData(EditorStatusVO data) {
        this.data = data;
    }
}
