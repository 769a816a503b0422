package com.velvorio.module_zz.model;

/**
 * Common reply envelope of the server: code ("200" on success) and message. Response models
 * add their own typed data on top of it.
 */
public class BaseModel {
    /**
     * code is a String, so compare it with "200" using equals, never with ==.
     */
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
