/*
 * Holds a pricing type code together with a price amount.
 */
package com.velvorio.module_zz.model;

/**
 * describle:物业定价
 */

public class PriceResultModel {
    /**
     * 定价方式 1 综合定价 2:根据服务器的出来的MAPPING定价
     */
    private Integer pricingType;
    /**
     * Both fields are boxed types that start null, so unboxing either into int or double without a
     * check throws NullPointerException when it is unset.
     */
    private Double pricingMoney;

    public Integer getPricingType() {
        return pricingType;
    }

    public void setPricingType(Integer pricingType) {
        this.pricingType = pricingType;
    }

    public Double getPricingMoney() {
        return pricingMoney;
    }

    public void setPricingMoney(Double pricingMoney) {
        this.pricingMoney = pricingMoney;
    }
}
