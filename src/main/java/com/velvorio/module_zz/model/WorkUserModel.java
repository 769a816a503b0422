package com.velvorio.module_zz.model;

import java.util.List;

public class WorkUserModel {
    private List<User> data;
    private String code;

    public List<User> getData() {
        return data;
    }

    public String getCode() {
        return code;
    }
}
