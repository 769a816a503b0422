/*
 * Envelope of a server reply whose code, message and data are all plain strings, each with a
 * getter and a setter.
 */
package com.velvorio.module_all.bean;

/**
 * Response of a repeated payment request; data is the server's text.
 */
public class AgainResultBean {
    private String code;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
