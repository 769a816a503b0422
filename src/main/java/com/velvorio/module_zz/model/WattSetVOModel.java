/*
 * Adds to BaseModel one WattSetVO, null until setData is called.
 */
package com.velvorio.module_zz.model;

public class WattSetVOModel extends BaseModel {
    private WattSetVO data;

    public WattSetVO getData() {
        return data;
    }

    public void setData(WattSetVO data) {
        this.data = data;
    }
}
