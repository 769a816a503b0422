/*
 * Immutable pair of an int type code and a name, both fixed in the constructor.
 */
package com.velvorio.module_zz.model;

public class CardType {
    private int type;
    private String name;

    public CardType(int type, String name) {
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
