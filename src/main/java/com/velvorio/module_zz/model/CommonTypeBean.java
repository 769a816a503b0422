/*
 * Holds a type code and a name, set only by its constructor and exposed through no getters.
 */
package com.velvorio.module_zz.model;

public class CommonTypeBean {
    private int type;
    private String name;

    public CommonTypeBean(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
