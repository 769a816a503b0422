/*
 * Pairs BaseModel with a list of GoodsRecodVO in data, which stays null, not empty, until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class GoodsRecodVoModel extends BaseModel {

    private List<GoodsRecodVO> data;

    public List<GoodsRecodVO> getData() {
        return data;
    }

    public void setData(List<GoodsRecodVO> data) {
        this.data = data;
    }
}
