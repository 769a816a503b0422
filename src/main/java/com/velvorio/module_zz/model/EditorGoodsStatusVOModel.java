/*
 * Adds one EditorGoodsStatusVO, held in data, to what BaseModel carries; data stays null until it
 * is set.
 */
package com.velvorio.module_zz.model;

public class EditorGoodsStatusVOModel extends BaseModel{
    private EditorGoodsStatusVO data;

    public EditorGoodsStatusVO getData() {
        return data;
    }

    public void setData(EditorGoodsStatusVO data) {
        this.data = data;
    }
}
