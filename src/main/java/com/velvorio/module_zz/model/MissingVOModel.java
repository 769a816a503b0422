/*
 * Response wrapper extending BaseModel whose data field holds one MissingVO, null until set.
 */
package com.velvorio.module_zz.model;

public class MissingVOModel extends BaseModel{

    private MissingVO data;


    public MissingVO getData() {
        return data;
    }

    public void setData(MissingVO data) {
        this.data = data;
    }

}
