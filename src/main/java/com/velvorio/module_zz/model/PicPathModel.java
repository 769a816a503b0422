package com.velvorio.module_zz.model;

public class PicPathModel {
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
