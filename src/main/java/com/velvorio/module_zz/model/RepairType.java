package com.velvorio.module_zz.model;

public class RepairType {
    private String type;

    public String getType() {
        return type;
    }
}
