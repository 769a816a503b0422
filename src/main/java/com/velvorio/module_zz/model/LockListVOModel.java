/*
 * Response wrapper extending BaseModel; its data field carries a list of LockListVO entries and is
 * null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class LockListVOModel extends BaseModel {


    private List<LockListVO> data;


    public List<LockListVO> getData() {
        return data;
    }

    public void setData(List<LockListVO> data) {
        this.data = data;
    }


}
