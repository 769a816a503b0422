/*
 * Minimal server reply; the code is a String, so it must be compared as text, for example with
 * equals rather than ==.
 */
package com.velvorio.module_all.model;

/**
 * Plain server answer: code and message.
 */
public class RequestVO {
    private String code;
    private String message;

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
