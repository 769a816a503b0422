/*
 * Goods item with a settable id and name and a read-only price.
 */
package com.velvorio.module_zz.model;

public class HousingGoodsVO {
    private String id;
    private String goodsName;
    /**
     * The price is a Double, so it may be null, and unboxing a null price to a double throws
     * NullPointerException.
     */
    private Double goodsPrice;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
