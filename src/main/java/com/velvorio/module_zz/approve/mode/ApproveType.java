package com.velvorio.module_zz.approve.mode;

/**
 * An option of the approval picker: a numeric type and its label.
 */
public class ApproveType {
    private int type;
    private String name;

    /**
     * Type and name are fixed here; with no setters the option is immutable.
     */
    public ApproveType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
