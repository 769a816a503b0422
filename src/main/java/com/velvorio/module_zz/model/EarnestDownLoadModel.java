/*
 * Adds one EarnestDownLoadVO, held in data, to what BaseModel carries; data stays null until it is
 * set.
 */
package com.velvorio.module_zz.model;

public class EarnestDownLoadModel extends BaseModel{
    private EarnestDownLoadVO data;

    public EarnestDownLoadVO getData() {
        return data;
    }

    public void setData(EarnestDownLoadVO data) {
        this.data = data;
    }
}
