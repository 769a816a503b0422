/*
 * Mutable store record holding a name, an id, a city id and an int contained value. Every field
 * has a getter and a setter. contained is 0 until it is set, and the strings start as null.
 */
package com.velvorio.module_zz.model;

public class ListStore {
    private String name;
    private int contained;
    private String id;
    private String cityId;

    public String getName() {
        return name;
    }

    public int getContained() {
        return contained;
    }

    public void setContained(int contained) {
        this.contained = contained;
    }

    public String getId() {
        return id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
