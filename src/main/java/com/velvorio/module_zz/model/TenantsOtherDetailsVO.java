/*
 * Holds one detail line for an extra item, made of names, a cost and method pair, an info value
 * and an Integer type, as a Serializable bean with pass-through accessors. The accessors appear in
 * a different order from the fields, which has no effect on behaviour.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class TenantsOtherDetailsVO implements Serializable {
    private String cost;

    private String costMethod;
    /**
     * The amount is kept as a String, unlike the Double cost fields in other classes, so callers
     * must parse it before computing with it.
     */
    private String costMoney;
    private String costName;
    private String dicName;
    private String infoValue;
    private String method;
    /**
     * This is a boxed Integer, so an unset type is null, and comparing it with == against an int
     * unboxes it and can throw NullPointerException.
     */
    private Integer type;

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getInfoValue() {
        return infoValue;
    }

    public void setInfoValue(String infoValue) {
        this.infoValue = infoValue;
    }

    public String getCostMethod() {
        return costMethod;
    }

    public void setCostMethod(String costMethod) {
        this.costMethod = costMethod;
    }


    public String getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(String costMoney) {
        this.costMoney = costMoney;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
