/*
 * Extends BaseModel with a data list of ProvCityAreaVO entries, kept exactly as assigned.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class ProvCityAreaVOListModel extends BaseModel{
    private List<ProvCityAreaVO> data;

    public List<ProvCityAreaVO> getData() {
        return data;
    }

    public void setData(List<ProvCityAreaVO> data) {
        this.data = data;
    }
}
