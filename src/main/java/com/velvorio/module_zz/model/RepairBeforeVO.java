/*
 * Holds one path string that can be read but not set here.
 */
package com.velvorio.module_zz.model;

public class RepairBeforeVO {
    private String path;

    public String getPath() {
        return path;
    }
}
