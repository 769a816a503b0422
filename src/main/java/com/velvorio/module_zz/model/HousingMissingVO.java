/*
 * Records eight int values, one for each document kind named in the field comments, such as the
 * lease, the delivery sheet and ID. No values are constrained, and a fresh instance holds 0 in
 * every field. The accessors appear in a different order from the fields, but each getter and
 * setter touches only its own field.
 */
package com.velvorio.module_zz.model;

public class HousingMissingVO {
    /**
     * 租约
     */
    private int noContract;
    /**
     * 交割单
     */
    private int noDevliver;
    /**
     * 身份证
     */
    private int noIdcard;
    /**
     * 水卡
     */
    private int noWater;
    /**
     * 电卡
     */
    private int noElc;
    /**
     * 燃气卡
     */
    private int noGas;
    /**
     * 装修清单
     */
    private int noDecorate;
    /**
     * 房产证
     */
    private int noProperty;

    /**
     * Like every field here, this is an int rather than a boolean, so callers must agree on what 0
     * and non-zero mean.
     */
    public int getNoContract() {
        return noContract;
    }

    public void setNoContract(int noContract) {
        this.noContract = noContract;
    }

    public int getNoDecorate() {
        return noDecorate;
    }

    public void setNoDecorate(int noDecorate) {
        this.noDecorate = noDecorate;
    }

    public int getNoDevliver() {
        return noDevliver;
    }

    public void setNoDevliver(int noDevliver) {
        this.noDevliver = noDevliver;
    }

    public int getNoElc() {
        return noElc;
    }

    public void setNoElc(int noElc) {
        this.noElc = noElc;
    }

    public int getNoGas() {
        return noGas;
    }

    public void setNoGas(int noGas) {
        this.noGas = noGas;
    }

    public int getNoIdcard() {
        return noIdcard;
    }

    public void setNoIdcard(int noIdcard) {
        this.noIdcard = noIdcard;
    }

    public int getNoProperty() {
        return noProperty;
    }

    public void setNoProperty(int noProperty) {
        this.noProperty = noProperty;
    }

    public int getNoWater() {
        return noWater;
    }

    public void setNoWater(int noWater) {
        this.noWater = noWater;
    }
}
