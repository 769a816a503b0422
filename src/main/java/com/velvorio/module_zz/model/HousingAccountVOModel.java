/*
 * Extends BaseModel and carries one HousingAccountVO in data, null until set.
 */
package com.velvorio.module_zz.model;

public class HousingAccountVOModel extends BaseModel {
    private HousingAccountVO data;

    public HousingAccountVO getData() {
        return data;
    }

    public void setData(HousingAccountVO data) {
        this.data = data;
    }
}
