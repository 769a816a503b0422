/*
 * Carries a list of RoomCommonVO entries in data; setData stores the given list reference, not a
 * copy.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class RoomCommonVOModel extends BaseModel {

    private List<RoomCommonVO> data;

    public List<RoomCommonVO> getData() {
        return data;
    }

    public void setData(List<RoomCommonVO> data) {
        this.data = data;
    }
}
