/*
 * Adds one RenewalDetailVO data field to what BaseModel provides; the field stays null until
 * setData is called.
 */
package com.velvorio.module_zz.model;

public class RenewalDetailVOModel extends BaseModel {

    private RenewalDetailVO data;

    public RenewalDetailVO getData() {
        return data;
    }

    public void setData(RenewalDetailVO data) {
        this.data = data;
    }
}
