/*
 * Holds the request data for extending a housing term: the housing id, a business-type code, start
 * and end date strings, the length in months and days, a unit price, a payment-method code, and
 * two day counts. Only plain getters and setters are present. endTime is stored on its own and is
 * never worked out from startTime plus the length, so the caller must keep these four values
 * consistent.
 */
package com.velvorio.module_zz.model;

public class HousingDelayDTO {

    /**
     * The value is fixed at 1L. Changing it would make streams written with the old value
     * unreadable for any class that serializes this type.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 房源Id
     */
    private String housingId;

    /**
     * 周收款 月收款
     */
    private int businessType;

    /**
     *  开始展期日期
     */
    private String startTime;
    /**
     *  展期时长 月
     */
    private int limitMonth;
    /**
     *  展期时长 天
     */
    private int limitDay;
    /**
     *  结束展期日期
     */
    private String endTime;
    /**
     *  租约单价
     */
    private double joePrice;
    /**
     *  支付方式
     */
    private int paymentMethod;
    /**
     *  提前天数
     */
    private int beforePostpone;
    /**
     *  提前付款天数
     */
    private int advanceDay;

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * A raw date string with no format enforced; null until set.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * limitMonth and limitDay are separate ints with no normalization. For example, 0 months and
     * 45 days stays as (0, 45) and is not folded into (1, 15).
     */
    public int getLimitMonth() {
        return limitMonth;
    }

    public void setLimitMonth(int limitMonth) {
        this.limitMonth = limitMonth;
    }

    public int getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(int limitDay) {
        this.limitDay = limitDay;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Unit price as a double, 0.0 by default. Floating-point rounding applies if it is multiplied
     * by a term length.
     */
    public double getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(double joePrice) {
        this.joePrice = joePrice;
    }

    /**
     * paymentMethod is an int code with no allowed range enforced; an unset value reads 0.
     */
    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * beforePostpone and advanceDay are separate day counts. Both read 0 when never set, and
     * neither is checked against the other.
     */
    public int getBeforePostpone() {
        return beforePostpone;
    }

    public void setBeforePostpone(int beforePostpone) {
        this.beforePostpone = beforePostpone;
    }

    public int getAdvanceDay() {
        return advanceDay;
    }

    public void setAdvanceDay(int advanceDay) {
        this.advanceDay = advanceDay;
    }
}
