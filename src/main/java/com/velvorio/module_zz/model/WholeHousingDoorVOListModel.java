/*
 * Wraps a list of door records in the BaseModel response shape, exposing it as data through one
 * getter and one setter.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class WholeHousingDoorVOListModel extends BaseModel {
    private List<WholeHousingDoorVO> data;

    public List<WholeHousingDoorVO> getData() {
        return data;
    }

    public void setData(List<WholeHousingDoorVO> data) {
        this.data = data;
    }
}
