/*
 * Holds a room's price under one payment method code. The price is text, while the deposit is a
 * double that defaults to 0.0.
 */
package com.velvorio.module_zz.model;

public class RoomPricingVO {
    private int paymentMethod;
    private String roomPricing;
    private double depositMoney;

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public String getRoomPricing() {
        return roomPricing;
    }

    public double getDepositMoney() {
        return depositMoney;
    }
}
