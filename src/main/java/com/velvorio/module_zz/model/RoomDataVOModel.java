/*
 * Carries one RoomDataVO in data, adding it to what BaseModel holds.
 */
package com.velvorio.module_zz.model;

/**
 * 房源数据Model
 */

public class RoomDataVOModel extends BaseModel {


    private RoomDataVO data;

    public RoomDataVO getData() {
        return data;
    }

    public void setData(RoomDataVO data) {
        this.data = data;
    }
}
