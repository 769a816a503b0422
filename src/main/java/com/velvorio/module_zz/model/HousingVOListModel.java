/*
 * Carries a list of HousingVO records on top of BaseModel through a plain getter and setter.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class HousingVOListModel extends BaseModel {
    private List<HousingVO> data;

    public List<HousingVO> getData() {
        return data;
    }

    public void setData(List<HousingVO> data) {
        this.data = data;
    }
}
