/*
 * Wraps one HousingGoodsDetailVO in data alongside what BaseModel provides; data is null until
 * setData is called.
 */
package com.velvorio.module_zz.model;

public class HousingGoodsDetailVOModel extends BaseModel {
    private HousingGoodsDetailVO data;

    public HousingGoodsDetailVO getData() {
        return data;
    }

    public void setData(HousingGoodsDetailVO data) {
        this.data = data;
    }
}
