/*
 * Immutable pair of an int order type and its display name, both fixed at construction.
 */
package com.velvorio.module_zz.model;

public class OrderType {
    private int type;
    private String name;

    public OrderType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
