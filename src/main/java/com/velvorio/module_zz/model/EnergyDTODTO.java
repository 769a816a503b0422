/*
 * Carries one energy billing record in which every reading, price and fee is kept as a String,
 * while the two delay counts are primitive ints. Water, electricity and gas each get the same five
 * values (pre base, now base, unit price, late fee, total fee), followed by a content block and a
 * remark. EnergyVODTO uses the same field names with Double and Integer types, so moving values
 * between the two means parsing or formatting each string.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized before that change can no longer be read
 * back.
 */
public class EnergyDTODTO implements Serializable {

    /**
     * Primitive ints default to 0, so an unset delay looks the same as a real zero. The Integer
     * fields of EnergyVODTO stay null instead.
     */
    private int contentDelayDays;
    private int contentDelayMonths;
    /**
     * Every String field here defaults to null, and no getter substitutes an empty or zero value,
     * so callers check for null before parsing a number out of it.
     */
    private String contentFeeTime;
    /**
     * The Totol spelling is part of both the field and accessor names, so any mapping that matches
     * by property name depends on it exactly; renaming one side breaks that match silently.
     */
    private String contentTotolFee;
    private String contentUnitPrice;
    /**
     * The ele, gas and water groups are parallel. No method computes a total fee from the bases,
     * unit price or late fee, so whatever fills this object decides whether the total agrees with
     * the readings.
     */
    private String eleLateFee;
    private String eleNowBase;
    private String elePreBase;
    private String eleTotolFee;
    private String eleUnitPrice;
    private String energyId;
    private String energyRemark;
    private String gasLateFee;
    private String gasNowBase;
    private String gasPreBase;
    private String gasTotolFee;
    private String gasUnitPrice;
    private String waterLateFee;
    private String waterNowBase;
    private String waterPreBase;
    private String waterTotolFee;
    private String waterUnitPrice;

    public int getContentDelayDays() {
        return contentDelayDays;
    }

    public void setContentDelayDays(int contentDelayDays) {
        this.contentDelayDays = contentDelayDays;
    }

    public int getContentDelayMonths() {
        return contentDelayMonths;
    }

    public void setContentDelayMonths(int contentDelayMonths) {
        this.contentDelayMonths = contentDelayMonths;
    }

    public String getContentFeeTime() {
        return contentFeeTime;
    }

    public void setContentFeeTime(String contentFeeTime) {
        this.contentFeeTime = contentFeeTime;
    }

    public String getContentTotolFee() {
        return contentTotolFee;
    }

    public void setContentTotolFee(String contentTotolFee) {
        this.contentTotolFee = contentTotolFee;
    }

    public String getContentUnitPrice() {
        return contentUnitPrice;
    }

    public void setContentUnitPrice(String contentUnitPrice) {
        this.contentUnitPrice = contentUnitPrice;
    }

    public String getEleLateFee() {
        return eleLateFee;
    }

    public void setEleLateFee(String eleLateFee) {
        this.eleLateFee = eleLateFee;
    }

    public String getEleNowBase() {
        return eleNowBase;
    }

    public void setEleNowBase(String eleNowBase) {
        this.eleNowBase = eleNowBase;
    }

    public String getElePreBase() {
        return elePreBase;
    }

    public void setElePreBase(String elePreBase) {
        this.elePreBase = elePreBase;
    }

    public String getEleTotolFee() {
        return eleTotolFee;
    }

    public void setEleTotolFee(String eleTotolFee) {
        this.eleTotolFee = eleTotolFee;
    }

    public String getEleUnitPrice() {
        return eleUnitPrice;
    }

    public void setEleUnitPrice(String eleUnitPrice) {
        this.eleUnitPrice = eleUnitPrice;
    }

    public String getEnergyId() {
        return energyId;
    }

    public void setEnergyId(String energyId) {
        this.energyId = energyId;
    }

    public String getEnergyRemark() {
        return energyRemark;
    }

    public void setEnergyRemark(String energyRemark) {
        this.energyRemark = energyRemark;
    }

    public String getGasLateFee() {
        return gasLateFee;
    }

    public void setGasLateFee(String gasLateFee) {
        this.gasLateFee = gasLateFee;
    }

    public String getGasNowBase() {
        return gasNowBase;
    }

    public void setGasNowBase(String gasNowBase) {
        this.gasNowBase = gasNowBase;
    }

    public String getGasPreBase() {
        return gasPreBase;
    }

    public void setGasPreBase(String gasPreBase) {
        this.gasPreBase = gasPreBase;
    }

    public String getGasTotolFee() {
        return gasTotolFee;
    }

    public void setGasTotolFee(String gasTotolFee) {
        this.gasTotolFee = gasTotolFee;
    }

    public String getGasUnitPrice() {
        return gasUnitPrice;
    }

    public void setGasUnitPrice(String gasUnitPrice) {
        this.gasUnitPrice = gasUnitPrice;
    }

    public String getWaterLateFee() {
        return waterLateFee;
    }

    public void setWaterLateFee(String waterLateFee) {
        this.waterLateFee = waterLateFee;
    }

    public String getWaterNowBase() {
        return waterNowBase;
    }

    public void setWaterNowBase(String waterNowBase) {
        this.waterNowBase = waterNowBase;
    }

    public String getWaterPreBase() {
        return waterPreBase;
    }

    public void setWaterPreBase(String waterPreBase) {
        this.waterPreBase = waterPreBase;
    }

    public String getWaterTotolFee() {
        return waterTotolFee;
    }

    public void setWaterTotolFee(String waterTotolFee) {
        this.waterTotolFee = waterTotolFee;
    }

    public String getWaterUnitPrice() {
        return waterUnitPrice;
    }

    public void setWaterUnitPrice(String waterUnitPrice) {
        this.waterUnitPrice = waterUnitPrice;
    }
}
