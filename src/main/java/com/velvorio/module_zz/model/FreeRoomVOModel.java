/*
 * Pairs BaseModel with one FreezeRoomVO held in data, which is null until set.
 */
package com.velvorio.module_zz.model;

public class FreeRoomVOModel extends BaseModel {
    private FreezeRoomVO data;

    public FreezeRoomVO getData() {
        return data;
    }

    public void setData(FreezeRoomVO data) {
        this.data = data;
    }
}
