/*
 * Adds a list of CityStoreVO entries to what BaseModel carries; the list is null until setData is
 * called and is stored as the same reference passed in.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * 获取商家城市门店信息
 */
public class CityStoreVOModel extends BaseModel {

    private List<CityStoreVO> data;

    public List<CityStoreVO> getData() {
        return data;
    }

    public void setData(List<CityStoreVO> data) {
        this.data = data;
    }
}
