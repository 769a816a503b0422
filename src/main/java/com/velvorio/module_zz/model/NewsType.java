package com.velvorio.module_zz.model;

public class NewsType {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
