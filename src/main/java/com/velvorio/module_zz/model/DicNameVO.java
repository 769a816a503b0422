/*
 * Read-only id and name pair, the element type of DicVO's list.
 */
package com.velvorio.module_zz.model;

public class DicNameVO {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
