package com.velvorio.module_zz.model;

public class EditorGoodsAddVOModel extends BaseModel {
    private EditorGoodsAddVO data;

    public EditorGoodsAddVO getData() {
        return data;
    }

    public void setData(EditorGoodsAddVO data) {
        this.data = data;
    }
}
