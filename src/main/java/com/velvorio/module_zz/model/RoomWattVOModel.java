/*
 * Wraps a single RoomWattVO as the data payload on top of what BaseModel provides.
 */
package com.velvorio.module_zz.model;

/**
 * 智能电表
 */

public class RoomWattVOModel extends BaseModel {

    private RoomWattVO data;

    public RoomWattVO getData() {
        return data;
    }

    public void setData(RoomWattVO data) {
        this.data = data;
    }
}
