/*
 * Carries a list of RoomElectricRecordVO entries in data; setData stores the given list itself,
 * not a copy.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class RoomElectricRecordVOModel extends BaseModel {


    private List<RoomElectricRecordVO> data;

    public List<RoomElectricRecordVO> getData() {
        return data;
    }

    public void setData(List<RoomElectricRecordVO> data) {
        this.data = data;
    }
}
