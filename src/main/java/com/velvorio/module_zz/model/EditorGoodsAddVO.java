/*
 * Serializable pair of a goods-type list and one HousingGoodsDetailVO, read and written through
 * plain accessors.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class EditorGoodsAddVO implements Serializable {
    /**
     * A fixed serialVersionUID, so serialized forms stay readable across edits only while this
     * number is unchanged.
     */
    private static final long serialVersionUID = -3224972133806469201L;
    //物品类型
    private List<GoodsRecodVO> goodsType;
    //物品详情
    private HousingGoodsDetailVO detail;

    public List<GoodsRecodVO> getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(List<GoodsRecodVO> goodsType) {
        this.goodsType = goodsType;
    }

    public HousingGoodsDetailVO getDetail() {
        return detail;
    }

    public void setDetail(HousingGoodsDetailVO detail) {
        this.detail = detail;
    }
}
