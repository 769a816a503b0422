/*
 * Pairs an int type with a name, both set only by the constructor, since neither field has a
 * setter.
 */
package com.velvorio.module_zz.model;

public class IncreseType {
    private int type;
    private String name;

    public IncreseType(int type, String name) {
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
