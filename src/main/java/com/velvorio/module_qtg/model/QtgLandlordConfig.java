/*
 * Pairs a goods id with its name as two public fields and no accessors.
 */
package com.velvorio.module_qtg.model;

public class QtgLandlordConfig  {

    public String goodsId;   // 商品ID
    public String goodsName;   // 商品名称
}
