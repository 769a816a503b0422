/*
 * Wraps a list of HousingGoodsPageVO rows in data alongside what BaseModel provides; the list is
 * stored and returned by reference.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class HousingGoodsPageVOListModel extends BaseModel {
    private List<HousingGoodsPageVO> data;

    public List<HousingGoodsPageVO> getData() {
        return data;
    }

    public void setData(List<HousingGoodsPageVO> data) {
        this.data = data;
    }
}
