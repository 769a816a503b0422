/*
 * Serializable payment option pairing an int code with its description; the code defaults to 0 and
 * the description to null until set.
 */
package com.velvorio.module_all.model;

import java.io.Serializable;

/**
 * A payment method option: code and description.
 */
public class PayMethod implements Serializable {
    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
