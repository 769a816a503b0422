/*
 * Immutable pairing of a type code and a display name: the constructor sets both, and neither has
 * a setter.
 */
package com.velvorio.module_zz.model;

public class ToBeType {
    private int type;
    private String name;

    public ToBeType(int type, String name) {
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
