/*
 * Pairs a payment-way label with its numeric code; both are fixed by the only constructor and can
 * later be replaced through the setters.
 */
package com.velvorio.module_zz.model;

public class PayTypeDTO {
    private String payWayStr;                             //付款方式名称
    private int payWay;                             //付款方式 1：押一付一，2：押一付二，3：押一付三，4：押一付四，5：押一付六

    /**
     * There is no no-argument constructor, so a caller must supply both values when creating one.
     */
    public PayTypeDTO(String payWayStr, int payWay) {
        this.payWayStr = payWayStr;
        this.payWay = payWay;
    }

    public String getPayWayStr() {
        return payWayStr;
    }

    public void setPayWayStr(String payWayStr) {
        this.payWayStr = payWayStr;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }
}
