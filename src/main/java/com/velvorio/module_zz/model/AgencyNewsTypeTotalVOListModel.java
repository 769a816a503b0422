package com.velvorio.module_zz.model;

import java.util.List;

public class AgencyNewsTypeTotalVOListModel {
    private String code;
    private String message;
    private List<AgencyNewsTypeTotalVOModel> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<AgencyNewsTypeTotalVOModel> getData() {
        return data;
    }
}
