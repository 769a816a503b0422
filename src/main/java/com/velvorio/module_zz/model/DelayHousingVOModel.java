/*
 * Extends BaseModel with one data field holding a DelayHousingVO; getData returns null until
 * setData is called.
 */
package com.velvorio.module_zz.model;

public class DelayHousingVOModel extends BaseModel{


    private DelayHousingVO data;

    public DelayHousingVO getData() {
        return data;
    }

    public void setData(DelayHousingVO data) {
        this.data = data;
    }
}
