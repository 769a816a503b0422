package com.velvorio.module_zz.model;

public class CommonSelectBean {
    private int type;
    private String name;
    public CommonSelectBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public CommonSelectBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }
}
