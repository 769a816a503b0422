package com.velvorio.module_zz.model;

import java.util.List;

public class AgencyNewsRecordVOListModel {
    private String code;
    private List<AgencyNewsRecordVO> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<AgencyNewsRecordVO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
