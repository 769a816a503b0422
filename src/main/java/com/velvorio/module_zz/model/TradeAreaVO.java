/*
 * Mutable name and id pair with plain getters and setters; both fields start null.
 */
package com.velvorio.module_zz.model;

public class TradeAreaVO {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
