/*
 * Carries one RoomCountVO in data, a single object rather than a list.
 */
package com.velvorio.module_zz.model;

public class RoomCountVOModel extends BaseModel {

    private RoomCountVO data;

    public RoomCountVO getData() {
        return data;
    }

    public void setData(RoomCountVO data) {
        this.data = data;
    }
}
