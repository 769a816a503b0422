/*
 * Groups a list of HousingGoodsVO items under one goods type name; both are read-only.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class GoodsRecodVO {
    private String goodsTypeName;
    private List<HousingGoodsVO> goods;

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public List<HousingGoodsVO> getGoods() {
        return goods;
    }
}
