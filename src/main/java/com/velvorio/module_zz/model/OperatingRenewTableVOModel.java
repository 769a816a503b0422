/*
 * Response wrapper extending BaseModel whose data holds a single OperatingRenewTableVO row rather
 * than a list.
 */
package com.velvorio.module_zz.model;

/**
 * 运营分析-续租表格
 */
public class OperatingRenewTableVOModel extends BaseModel {
    private OperatingRenewTableVO data;

    public OperatingRenewTableVO getData() {
        return data;
    }

    public void setData(OperatingRenewTableVO data) {
        this.data = data;
    }
}
