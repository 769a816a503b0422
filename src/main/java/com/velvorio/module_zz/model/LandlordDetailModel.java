package com.velvorio.module_zz.model;

public class LandlordDetailModel {
    private String code;
    private LandlordDetail data;
    private String message;

    public String getCode() {
        return code;
    }

    public LandlordDetail getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
