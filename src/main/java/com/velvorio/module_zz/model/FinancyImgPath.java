/*
 * Wraps one path string, read-only and null until set by reflection.
 */
package com.velvorio.module_zz.model;

public class FinancyImgPath {
    private String path;

    public String getPath() {
        return path;
    }
}
