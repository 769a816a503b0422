/*
 * Entry with an id and name, both readable and settable. It also has first and pinyin fields that
 * can be set but have no getters here.
 */
package com.velvorio.module_zz.model;

public class ProvCityAreaVO {
    private String id;
    private String name;
    private String first;
    private String pinyin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
