package com.velvorio.module_zz.model;

public class LandRoomDecQtDjjlDecModel {
    private String code;
    private String message;
    private EarnestRoomVO data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public EarnestRoomVO getData() {
        return data;
    }
}
