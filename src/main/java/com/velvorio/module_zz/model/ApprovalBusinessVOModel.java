package com.velvorio.module_zz.model;

import java.util.List;

public class ApprovalBusinessVOModel {
    private String code;
    private String message;
    private List<ApprovalBusinessVO> data;
    private String count;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ApprovalBusinessVO> getData() {
        return data;
    }

    public String getCount() {
        return count;
    }
}
