package com.velvorio.module_zz.model;

import java.util.List;

public class ListStoreModel {
    private String code;
    private String message;
    private List<ListStore> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ListStore> getData() {
        return data;
    }
}
