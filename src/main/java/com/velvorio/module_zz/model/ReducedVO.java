/*
 * Holds a room id, a business type, a pricing type, and money and reduced amounts, with plain
 * accessors. The class stores money and reduced independently and never computes one from the
 * other. Every numeric field is a primitive and reads 0 or 0.0 until set.
 */
package com.velvorio.module_zz.model;

public class ReducedVO {

    private int businessType;
    private double money;
    private int pricingType;
    private double reduced;
    private String roomId;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public double getReduced() {
        return reduced;
    }

    public void setReduced(double reduced) {
        this.reduced = reduced;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
