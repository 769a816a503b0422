/*
 * Holds one rent increase step: amounts, a count, a time and validity dates, with plain accessors
 * and Serializable support. All numeric fields are boxed, so each may be null when unset, and any
 * arithmetic on them must check for null first.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class TenantsIncreasingVO implements Serializable {
    /**
     * This is an Integer, unlike the Double amounts below, so fractional values cannot be stored
     * here.
     */
    private Integer addLeaseMoney;

    private Double addMoney;

    private Integer addNumber;

    private String addTime;

    private Double addValue;
    private Double baseMoney;

    private String id;

    /**
     * Validity dates are unparsed strings, and the class does not check that the end date follows
     * the start date.
     */
    private String validEndDate;

    private String validStartDate;

    public Integer getAddLeaseMoney() {
        return addLeaseMoney;
    }

    public void setAddLeaseMoney(Integer addLeaseMoney) {
        this.addLeaseMoney = addLeaseMoney;
    }

    public Double getAddMoney() {
        return addMoney;
    }

    public void setAddMoney(Double addMoney) {
        this.addMoney = addMoney;
    }

    public Integer getAddNumber() {
        return addNumber;
    }

    public void setAddNumber(Integer addNumber) {
        this.addNumber = addNumber;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public Double getAddValue() {
        return addValue;
    }

    public void setAddValue(Double addValue) {
        this.addValue = addValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(String validEndDate) {
        this.validEndDate = validEndDate;
    }

    public String getValidStartDate() {
        return validStartDate;
    }

    public void setValidStartDate(String validStartDate) {
        this.validStartDate = validStartDate;
    }

    /**
     * The baseMoney accessors sit after the rest but behave the same way, so an unset base amount
     * is returned as null.
     */
    public Double getBaseMoney() {
        return baseMoney;
    }

    public void setBaseMoney(Double baseMoney) {
        this.baseMoney = baseMoney;
    }

}
