/*
 * Holds a rental listing's price, deposit, fee amounts and notes, plus the chosen delivery,
 * payment and cost options, as one Serializable object. Every amount is kept as a String, so no
 * parsing or range check happens here. Each accessor reads or replaces its field directly. The
 * config list is a public field with no accessors.
 */
package com.velvorio.module_all.model.other;

import com.velvorio.module_all.bean.RoomSettingBean;
import com.velvorio.module_all.model.LandlordSettings;

import java.io.Serializable;
import java.util.List;

public class OtherInfoParam implements Serializable {
    /**
     * Amounts are strings exactly as supplied. An empty or non-numeric value is stored unchanged,
     * and any conversion is left to whoever reads it.
     */
    private String pricingMoney; //定价钱数
    private String depositMoney; //押金钱数
    private String heatingFee; //采暖费
    private String propertyFee; //物业费
    private String hygieneFee; //卫生费

    private String houseNote;//房屋描述备注

    /**
     * These option lists are stored by reference. Java serialization of this object succeeds only
     * if the list and its elements are serializable too.
     */
    private List<LandlordSettings.ChildOption> deliver;//交付内容
    private List<LandlordSettings.ChildOption> pay;//支付方式
    private List<LandlordSettings.ChildOption> cost;//费用说明

    private String note;//其它备注

    /**
     * Public and without getter or setter, so callers read and write it directly.
     */
    public List<RoomSettingBean.ConfigListDTO> config;

    public String getPricingMoney() {
        return pricingMoney;
    }

    public void setPricingMoney(String pricingMoney) {
        this.pricingMoney = pricingMoney;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getHeatingFee() {
        return heatingFee;
    }

    public void setHeatingFee(String heatingFee) {
        this.heatingFee = heatingFee;
    }

    public String getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(String propertyFee) {
        this.propertyFee = propertyFee;
    }

    public String getHygieneFee() {
        return hygieneFee;
    }

    public void setHygieneFee(String hygieneFee) {
        this.hygieneFee = hygieneFee;
    }

    public String getHouseNote() {
        return houseNote;
    }

    public void setHouseNote(String houseNote) {
        this.houseNote = houseNote;
    }

    public List<LandlordSettings.ChildOption> getDeliver() {
        return deliver;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public void setDeliver(List<LandlordSettings.ChildOption> deliver) {
        this.deliver = deliver;
    }

    public List<LandlordSettings.ChildOption> getPay() {
        return pay;
    }

    public void setPay(List<LandlordSettings.ChildOption> pay) {
        this.pay = pay;
    }

    public List<LandlordSettings.ChildOption> getCost() {
        return cost;
    }

    public void setCost(List<LandlordSettings.ChildOption> cost) {
        this.cost = cost;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
