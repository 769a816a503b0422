/*
 * Wraps one name string, read-only and null until set by reflection.
 */
package com.velvorio.module_zz.model;

public class GoodsDestination {
    private String name;

    public String getName() {
        return name;
    }
}
