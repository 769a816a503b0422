package com.velvorio.module_zz.model;

import java.util.List;

public class AreaVOListModel {
    private String code;
    private String message;
    private List<AreaVO> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<AreaVO> getData() {
        return data;
    }
}
