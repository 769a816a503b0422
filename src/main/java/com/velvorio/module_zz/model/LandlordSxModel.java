/*
 * A key and a name, set once by the constructor. There are no setters, so neither one changes
 * after construction.
 */
package com.velvorio.module_zz.model;

public class LandlordSxModel {
    private String key;
    private String name;

    public LandlordSxModel(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
