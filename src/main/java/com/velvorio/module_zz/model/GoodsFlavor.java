/*
 * Pairs an int id with a name, both set only by the constructor, since neither field has a setter.
 */
package com.velvorio.module_zz.model;

public class GoodsFlavor {
    private int id;
    private String name;

    public GoodsFlavor(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
