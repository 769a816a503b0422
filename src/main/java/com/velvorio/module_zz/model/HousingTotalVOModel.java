/*
 * Wraps one HousingTotalVO in data alongside what BaseModel provides; data is null until set.
 */
package com.velvorio.module_zz.model;

public class HousingTotalVOModel extends BaseModel {
    private HousingTotalVO data;

    public HousingTotalVO getData() {
        return data;
    }

    public void setData(HousingTotalVO data) {
        this.data = data;
    }
}
