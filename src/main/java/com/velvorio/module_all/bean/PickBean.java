package com.velvorio.module_all.bean;

import java.io.Serializable;

/**
 * A pick-list entry from the server's settings (banks, pay ways, deposit types...): code, name and description.
 */
public class PickBean implements Serializable {
    /**
     * These fields are public as well as wrapped by accessors, so code can read or write them
     * directly without the setters.
     */
    public String code;
    public String name;
    public String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
