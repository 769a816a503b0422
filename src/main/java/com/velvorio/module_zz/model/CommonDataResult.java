package com.velvorio.module_zz.model;

/**
 * Reply whose data is a single string (an id, a url, a flag like "1", a number as text).
 */
public class CommonDataResult extends BaseModel {
    private String data;
    private String code;
    private String message;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
