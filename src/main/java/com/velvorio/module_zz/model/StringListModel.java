package com.velvorio.module_zz.model;

import java.util.List;

public class StringListModel {
    private String code;
    private List<String> data;

    public String getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
