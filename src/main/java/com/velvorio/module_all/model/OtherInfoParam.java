/*
 * Holds the pricing, fee, option-list and note values of the other-information step as one
 * serializable object. The three ChildOption lists and config are serialized with it, so their
 * elements must be serializable as well. Every value is stored exactly as given, with no parsing
 * or checks.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_all.bean.RoomSettingBean;

import java.io.Serializable;
import java.util.List;

/**
 * 其他信息  数据
 */
public class OtherInfoParam implements Serializable {
    /**
     * Amounts are kept as strings. Nothing here parses or validates them, so empty or non-numeric
     * text passes through unchanged, and any arithmetic must convert and handle bad input itself.
     */
    private String pricingMoney;//：定价
    private String depositMoney;//：押金
    private String heatingFee;//采暖费
    private String propertyFee;//物业费
    private String hygieneFee;//卫生费
    /**
     * These three list setters store the caller's list by reference, and each getter returns null
     * until its setter has run.
     */
    private List<LandlordSettings.ChildOption> pay;//：已付业杂费每一项的价格集合
    private List<LandlordSettings.ChildOption> cost;//：合作费用集合
    private List<LandlordSettings.ChildOption> deliver;//：交付情况值+其他值
    private String houseNote;//：交付情况列表其他内容
    private String note;//：备注
    /**
     * Public with no getter or setter, so callers read and write it directly. It starts null and
     * is the only list here not behind accessors.
     */
    public List<RoomSettingBean.ConfigListDTO> config;//   配置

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
