/*
 * Wraps one ArrearsDetailVO as the data payload of a BaseModel response.
 */
package com.velvorio.module_zz.model;

/**
 * 获取租客欠费信息实体
 */
public class ArrearsDetailVOModel extends BaseModel{
    private ArrearsDetailVO data;

    public ArrearsDetailVO getData() {
        return data;
    }

    public void setData(ArrearsDetailVO data) {
        this.data = data;
    }
}
