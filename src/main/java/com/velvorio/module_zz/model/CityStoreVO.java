package com.velvorio.module_zz.model;

public class CityStoreVO {
    private String list;

    public String getList() {
        return list;
    }
}
