/*
 * Extends BaseModel and carries one HouseWattVO in data, null until set.
 */
package com.velvorio.module_zz.model;

public class HouseWattVOModel extends BaseModel {
    private HouseWattVO data;

    public HouseWattVO getData() {
        return data;
    }

    public void setData(HouseWattVO data) {
        this.data = data;
    }
}
