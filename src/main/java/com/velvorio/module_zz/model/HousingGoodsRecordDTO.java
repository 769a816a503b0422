/*
 * A plain data holder for one goods record of a housing: goods id and name, business type name,
 * quantity, money, price and type codes. It has no logic, so values pass through unchanged, and
 * businessType, goodsPrice, goodsType and housingId can be set here but not read back.
 */
package com.velvorio.module_zz.model;

public class HousingGoodsRecordDTO {
    private String goodsId;
    private String goodsName;
    private String businessTypeName;
    /**
     * Boxed, unlike the other numbers: it stays null until set, so getAmount can return null and a
     * caller that unboxes it must check first.
     */
    private Integer amount;
    private double money;
    private int businessType;
    private double goodsPrice;
    private int goodsType;
    private String housingId;
    private int goodsSource;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsSource() {
        return goodsSource;
    }

    public void setGoodsSource(int goodsSource) {
        this.goodsSource = goodsSource;
    }
}
