/*
 * Selectable operation option. The type code and name are fixed in the constructor, and a show
 * flag that setShow can change later records whether the option is on or off.
 */
package com.velvorio.module_zz.model;

public class OperationType {
    private String type;
    private String name;
    private boolean show;

    public OperationType(String type, String name, boolean show) {
        this.type = type;
        this.name = name;
        this.show = show;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
