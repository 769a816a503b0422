/*
 * Holds a store's id and name plus a show flag that callers toggle with setShow. The flag starts
 * false.
 */
package com.velvorio.module_zz.model;

public class StoreVO {
    private String id;
    private boolean show;
    private String name;

    public String getId() {
        return id;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getName() {
        return name;
    }
}
