/*
 * Mutable pair of a store id and a name, each readable and writable, both null until assigned.
 */
package com.velvorio.module_zz.model;

public class HousingResourceStore {
    private String storeId;
    private String name;

    public String getStoreId() {
        return storeId;
    }

    public String getName() {
        return name;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
