/*
 * Serializable parameter that bundles a free-text note with three lists of
 * LandlordSettings.ChildOption, named deliver, pay and cost, so all three option lists travel in
 * one object.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class OtherInfoParam implements Serializable{
    private String note;
    /**
     * The lists are assigned by reference without a copy, so a caller that keeps and edits a list
     * it passed in also changes what this object holds. Each list is null until set.
     */
    private List<LandlordSettings.ChildOption> deliver;
    private List<LandlordSettings.ChildOption> pay;
    private List<LandlordSettings.ChildOption> cost;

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
