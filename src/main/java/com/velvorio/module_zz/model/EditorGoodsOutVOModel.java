/*
 * Adds one EditorGoodsOutVO, held in data, to what BaseModel carries; data stays null until it is
 * set.
 */
package com.velvorio.module_zz.model;

public class EditorGoodsOutVOModel extends BaseModel {
    private EditorGoodsOutVO data;

    public EditorGoodsOutVO getData() {
        return data;
    }

    public void setData(EditorGoodsOutVO data) {
        this.data = data;
    }
}
