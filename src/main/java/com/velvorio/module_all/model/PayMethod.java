package com.velvorio.module_all.model;

import java.io.Serializable;

/**
 * A payment method option: code and description.
 */
public class PayMethod implements Serializable {
    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
