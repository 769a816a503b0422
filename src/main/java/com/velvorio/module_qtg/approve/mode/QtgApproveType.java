package com.velvorio.module_qtg.approve.mode;

/**
 * An option of the approval pages' pickers: a numeric type and its label.
 */
public class QtgApproveType {
    private int type;
    private String name;

    /**
     * Type and name are fixed here; with no setters an option never changes once built.
     */
    public QtgApproveType(int type, String name) {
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
