package com.velvorio.module_zz.model;

/**
 * A payment cycle choice: type is the number of months per payment (0 full payment, -1 irregular,
 * -2 deposit), name its label; common marks the usual month-based cycles.
 */
public class PayType {
    private int type;
    private String name;
    /**
     * common is set only in the constructor and has no getter in this class.
     */
    private boolean common;

    public PayType(int type, String name, boolean common) {
        this.type = type;
        this.name = name;
        this.common = common;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * setName relabels a choice. type stays as constructed.
     */
    public void setName(String name) {
        this.name = name;
    }
}
