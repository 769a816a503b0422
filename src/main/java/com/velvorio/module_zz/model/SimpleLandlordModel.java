package com.velvorio.module_zz.model;

import java.util.List;

public class SimpleLandlordModel {
    private String code;
    private List<SimpleLandlord> data;

    public String getCode() {
        return code;
    }

    public List<SimpleLandlord> getData() {
        return data;
    }
}
