/*
 * Names a selectable option keyed either by an int type or by a string code, depending on which
 * constructor built it.
 */
package com.velvorio.module_zz.model;

public class CommonSelectBean {
    private String code;
    private int type;
    private String name;

    /**
     * Leaves code null; for example, new CommonSelectBean(2, "A") returns null from getCode().
     */
    public CommonSelectBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Leaves type at 0, so getType() cannot tell this option from one built with type 0.
     */
    public CommonSelectBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
