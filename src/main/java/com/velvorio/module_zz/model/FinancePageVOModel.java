package com.velvorio.module_zz.model;

public class FinancePageVOModel {
    private String code;
    private String message;
    private String data;
    private String count;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public String getCount() {
        return count;
    }
}
