/*
 * Response wrapper that extends BaseModel and carries a list of HouseCommonVO entries in data,
 * which is null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class HouseCommonVOModel extends BaseModel {
    private List<HouseCommonVO> data;

    public List<HouseCommonVO> getData() {
        return data;
    }

    public void setData(List<HouseCommonVO> data) {
        this.data = data;
    }
}
