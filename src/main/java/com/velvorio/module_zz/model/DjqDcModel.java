/*
 * Holds a name fixed at construction and a show flag that setShow can change later.
 */
package com.velvorio.module_zz.model;

public class DjqDcModel {
    private String name;
    private boolean show;

    public DjqDcModel(String name, boolean show) {
        this.name = name;
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
