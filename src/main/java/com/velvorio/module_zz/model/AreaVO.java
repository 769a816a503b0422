/*
 * Mutable area entry pairing an id with an area name, both of which can be set and read.
 */
package com.velvorio.module_zz.model;

public class AreaVO {
    private String id;
    private String areaName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
