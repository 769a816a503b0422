/*
 * Adds one EditorRepairOrderVO, held in data, to what BaseModel carries; data stays null until it
 * is set.
 */
package com.velvorio.module_zz.model;

public class EditorRepairOrderVOModel extends BaseModel{
    private EditorRepairOrderVO data;

    public EditorRepairOrderVO getData() {
        return data;
    }

    public void setData(EditorRepairOrderVO data) {
        this.data = data;
    }
}
