/*
 * Response wrapper extending BaseModel that carries a list of OpenLockHisVO records as its data,
 * null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class OpenLockHisVOModel extends BaseModel {

    private List<OpenLockHisVO> data;

    public List<OpenLockHisVO> getData() {
        return data;
    }

    public void setData(List<OpenLockHisVO> data) {
        this.data = data;
    }

}
