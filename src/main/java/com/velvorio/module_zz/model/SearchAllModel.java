/*
 * Holds one search entry with a name, an id and a title. Name and id can be read and written,
 * while title can only be set.
 */
package com.velvorio.module_zz.model;

public class SearchAllModel {
    private String name;
    private String id;
    private String title;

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

    public void setTitle(String title) {
        this.title = title;
    }
}
