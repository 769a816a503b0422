/*
 * Holds a single read-only name string that stays null unless set by reflection.
 */
package com.velvorio.module_zz.model;

public class GoodsType {
    private String name;

    public String getName() {
        return name;
    }
}
