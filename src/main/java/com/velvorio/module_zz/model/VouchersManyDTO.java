/*
 * Holds voucher batch settings: vouchersNum, payCount, payMoney, effectTime and vouchersMoney. All
 * five are boxed, so an unset value is null rather than 0, and unboxing one in arithmetic throws
 * NullPointerException.
 */
package com.velvorio.module_zz.model;

public class VouchersManyDTO {
    private Integer vouchersNum;
    private Integer payCount;
    private Double payMoney;
    /**
     * Write-only, since it has no getter: it can be read back only through serialization or
     * reflection.
     */
    private Integer effectTime;
    private Double vouchersMoney;

    public Integer getVouchersNum() {
        return vouchersNum;
    }

    public void setVouchersNum(Integer vouchersNum) {
        this.vouchersNum = vouchersNum;
    }

    public Integer getPayCount() {
        return payCount;
    }

    public void setPayCount(Integer payCount) {
        this.payCount = payCount;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public void setEffectTime(Integer effectTime) {
        this.effectTime = effectTime;
    }

    public Double getVouchersMoney() {
        return vouchersMoney;
    }

    public void setVouchersMoney(Double vouchersMoney) {
        this.vouchersMoney = vouchersMoney;
    }
}
