/*
 * Plain request bean for a payment settlement: seven mutable fields are set one by one through
 * setters and read back through getters, with no validation and no defaults beyond Java's zeros
 * and nulls.
 */
package com.velvorio.module_zz.model;

public class PayToCardDTO {
    //整套房源价格
    private double amount;
    //实际给服务完成价
    private double factMoney;
    //给壳牌完成价
    private double feeMoney;
    //包工单子id
    private String id;
    //该作废的时候，输入为1，最后那些为0
    private int isFullAmount;
    //备注，该作废了传入作废原因
    private String remark;
    //该抢单组的id
    private String storeId;

    public double getAmount() {
        return amount;
    }

    /**
     * amount, factMoney and feeMoney are independent doubles; nothing here checks that they add up
     * or compare in any way, and any one left unset reads 0.0.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getFactMoney() {
        return factMoney;
    }

    public void setFactMoney(double factMoney) {
        this.factMoney = factMoney;
    }

    public double getFeeMoney() {
        return feeMoney;
    }

    public void setFeeMoney(double feeMoney) {
        this.feeMoney = feeMoney;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsFullAmount() {
        return isFullAmount;
    }

    /**
     * Accepts any int; nothing here limits it to the 1 and 0 named in the field note, and an
     * object whose setter was never called reports 0.
     */
    public void setIsFullAmount(int isFullAmount) {
        this.isFullAmount = isFullAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
