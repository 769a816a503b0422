package com.velvorio.module_zz.model;

/**
 * Reply of the server's write operations (add, edit, delete, audit...) whose callers read only the
 * outcome: code and message.
 */
public class CommonWorkResult extends BaseModel {
    private String message;
    private String code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
