/*
 * Response wrapper extending BaseModel that carries a list of OperateLogVO records as its data,
 * null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class OperateLogVOModel extends BaseModel{

    private List<OperateLogVO> data;

    public List<OperateLogVO> getData() {
        return data;
    }

    public void setData(List<OperateLogVO> data) {
        this.data = data;
    }

}
