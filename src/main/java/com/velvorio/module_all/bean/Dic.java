/*
 * Pairs a dictionary name with a list of ChildDic entries, each holding id, code and name as text.
 * Both levels are Serializable and fully settable.
 */
package com.velvorio.module_all.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A dictionary of the settings (by name, e.g. house_type) and its entries.
 */
public class Dic implements Serializable {
    private String name;
    /**
     * getDicList returns this same list object, not a copy, so changes made through it show in the
     * Dic; the list starts as null until set.
     */
    private List<ChildDic> dicList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildDic> getDicList() {
        return dicList;
    }

    public void setDicList(List<ChildDic> dicList) {
        this.dicList = dicList;
    }

    /**
     * One dictionary entry.
     */
    public static class ChildDic implements Serializable {
        private String id;
        /**
         * code and id are separate text fields, and nothing here enforces that either is unique
         * within a list.
         */
        private String code;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
