package com.velvorio.module_zz.model;

public class OverdueTotalVOModel {
    private String code;
    private OverdueTotalVO data;

    public String getCode() {
        return code;
    }

    public OverdueTotalVO getData() {
        return data;
    }
}
