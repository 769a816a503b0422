/*
 * Holds the same energy billing fields as EnergyDTODTO, but typed numerically. Readings, prices
 * and fees are Double and the delay counts Integer, while fee time and remark stay Strings. Every
 * field is a boxed or reference type that defaults to null, so an absent value stays
 * distinguishable from zero. The class only stores values: it does not derive totals, does not
 * check that a now base is at least its pre base, and does not implement Serializable, unlike its
 * String-typed counterpart.
 */
package com.velvorio.module_zz.model;

public class EnergyVODTO {

    /**
     * 能源id
     */
    private String energyId;
    /**
     * 之前基数
     */
    private Double waterPreBase;
    /**
     * 现在基数
     */
    private Double waterNowBase;
    /**
     * 单价
     */
    private Double waterUnitPrice;
    /**
     * 滞纳金
     */
    private Double waterLateFee;
    /**
     * 金额
     */
    private Double waterTotolFee;
    /**
     * 之前基数
     */
    private Double elePreBase;
    /**
     * 现在基数
     */
    private Double eleNowBase;
    /**
     * 单价
     */
    private Double  eleUnitPrice;
    /**
     * 滞纳金
     */
    private Double eleLateFee;
    /**
     * 金额
     */
    private Double eleTotolFee;
    /**
     * 之前基数
     */
    private Double gasPreBase ;
    /**
     * 现在基数
     */
    private Double gasNowBase;
    /**
     * 单价
     */
    private Double gasUnitPrice;
    /**
     * 滞纳金
     */
    private Double gasLateFee ;
    /**
     * 金额
     */
    private Double gasTotolFee;
    /**
     * 开始缴费时间
     */
    private String contentFeeTime;
    /**
     * 内容单价
     */
    private Double contentUnitPrice;
    /**
     * 延迟天数
     */
    private Integer contentDelayDays;
    /**
     * 延迟月数
     */
    private Integer contentDelayMonths;
    /**
     * 总钱数
     */
    private Double contentTotolFee;
    /**
     * 备注
     */
    private String energyRemark;

    /**
     * Accessors pass values through without conversion or validation. A Double or Integer getter
     * returns null when the field was never set, and unboxing that result into a double or int
     * throws NullPointerException.
     */
    public String getEnergyId() {
        return energyId;
    }

    public void setEnergyId(String energyId) {
        this.energyId = energyId;
    }

    /**
     * The water, electricity and gas blocks each repeat the same five values. Nothing here
     * computes waterTotolFee from the bases, unit price or late fee, so a caller who changes a
     * reading also has to set the total if the two are to agree.
     */
    public Double getWaterPreBase() {
        return waterPreBase;
    }

    public void setWaterPreBase(Double waterPreBase) {
        this.waterPreBase = waterPreBase;
    }

    public Double getWaterNowBase() {
        return waterNowBase;
    }

    public void setWaterNowBase(Double waterNowBase) {
        this.waterNowBase = waterNowBase;
    }

    public Double getWaterUnitPrice() {
        return waterUnitPrice;
    }

    public void setWaterUnitPrice(Double waterUnitPrice) {
        this.waterUnitPrice = waterUnitPrice;
    }

    public Double getWaterLateFee() {
        return waterLateFee;
    }

    public void setWaterLateFee(Double waterLateFee) {
        this.waterLateFee = waterLateFee;
    }

    public Double getWaterTotolFee() {
        return waterTotolFee;
    }

    public void setWaterTotolFee(Double waterTotolFee) {
        this.waterTotolFee = waterTotolFee;
    }

    public Double getElePreBase() {
        return elePreBase;
    }

    public void setElePreBase(Double elePreBase) {
        this.elePreBase = elePreBase;
    }

    public Double getEleNowBase() {
        return eleNowBase;
    }

    public void setEleNowBase(Double eleNowBase) {
        this.eleNowBase = eleNowBase;
    }

    public Double getEleUnitPrice() {
        return eleUnitPrice;
    }

    public void setEleUnitPrice(Double eleUnitPrice) {
        this.eleUnitPrice = eleUnitPrice;
    }

    public Double getEleLateFee() {
        return eleLateFee;
    }

    public void setEleLateFee(Double eleLateFee) {
        this.eleLateFee = eleLateFee;
    }

    public Double getEleTotolFee() {
        return eleTotolFee;
    }

    public void setEleTotolFee(Double eleTotolFee) {
        this.eleTotolFee = eleTotolFee;
    }

    /**
     * Gas values follow the same pattern as water and electricity. For example, setting gasNowBase
     * to 120.0 and gasPreBase to 100.0 leaves gasTotolFee unchanged until it is set explicitly.
     */
    public Double getGasPreBase() {
        return gasPreBase;
    }

    public void setGasPreBase(Double gasPreBase) {
        this.gasPreBase = gasPreBase;
    }

    public Double getGasNowBase() {
        return gasNowBase;
    }

    public void setGasNowBase(Double gasNowBase) {
        this.gasNowBase = gasNowBase;
    }

    public Double getGasUnitPrice() {
        return gasUnitPrice;
    }

    public void setGasUnitPrice(Double gasUnitPrice) {
        this.gasUnitPrice = gasUnitPrice;
    }

    public Double getGasLateFee() {
        return gasLateFee;
    }

    public void setGasLateFee(Double gasLateFee) {
        this.gasLateFee = gasLateFee;
    }

    public Double getGasTotolFee() {
        return gasTotolFee;
    }

    public void setGasTotolFee(Double gasTotolFee) {
        this.gasTotolFee = gasTotolFee;
    }

    /**
     * The fee time is kept as text, so its format, and any comparison with other times, is decided
     * by the code that sets and reads it.
     */
    public String getContentFeeTime() {
        return contentFeeTime;
    }

    public void setContentFeeTime(String contentFeeTime) {
        this.contentFeeTime = contentFeeTime;
    }

    public Double getContentUnitPrice() {
        return contentUnitPrice;
    }

    public void setContentUnitPrice(Double contentUnitPrice) {
        this.contentUnitPrice = contentUnitPrice;
    }

    /**
     * The field is Integer rather than int, so null can be set and is returned as is; assigning
     * that result to an int variable throws.
     */
    public Integer getContentDelayDays() {
        return contentDelayDays;
    }

    public void setContentDelayDays(Integer contentDelayDays) {
        this.contentDelayDays = contentDelayDays;
    }

    public Integer getContentDelayMonths() {
        return contentDelayMonths;
    }

    public void setContentDelayMonths(Integer contentDelayMonths) {
        this.contentDelayMonths = contentDelayMonths;
    }

    /**
     * contentTotolFee is stored independently of contentUnitPrice and the two delay counts, and no
     * method here relates them.
     */
    public Double getContentTotolFee() {
        return contentTotolFee;
    }

    public void setContentTotolFee(Double contentTotolFee) {
        this.contentTotolFee = contentTotolFee;
    }

    public String getEnergyRemark() {
        return energyRemark;
    }

    public void setEnergyRemark(String energyRemark) {
        this.energyRemark = energyRemark;
    }

}
