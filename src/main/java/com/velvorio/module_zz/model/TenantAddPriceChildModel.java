/*
 * Holds one price option row: a payment method code and its name, a room price and deposit as
 * strings, and a creation time and creator name. The method, price and deposit can be edited,
 * while createTime and createrName are read-only. An edited row therefore keeps its original
 * creation data.
 */
package com.velvorio.module_zz.model;

public class TenantAddPriceChildModel {
    private String paymentMethodName;
    private String roomPricing;
    private String depositMoney;
    private String createTime;
    private String createrName;
    private int paymentMethod;

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public String getRoomPricing() {
        return roomPricing;
    }

    public void setRoomPricing(String roomPricing) {
        this.roomPricing = roomPricing;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreaterName() {
        return createrName;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
