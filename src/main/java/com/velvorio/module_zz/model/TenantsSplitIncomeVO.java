/*
 * Holds one split income period: service and house amounts, other cost and its description,
 * collection and validity dates, payment count and amounts, interval counts and a list of split
 * extra-cost entries. Unlike TenantsIncomeVO, every numeric field is a boxed type, so absent
 * values read as null instead of 0, and the class is not Serializable. Accessors store and return
 * values unchanged.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class TenantsSplitIncomeVO {
    /**
     * The service field has no counterpart in TenantsIncomeVO, which in turn carries id, deposit,
     * late-fee and status fields that are absent here.
     */
    private Double service;
    private Integer payCount;
    /**
     * Here the field and its accessors share the name otherCost, whereas TenantsIncomeVO stores
     * the property of that name in otherCostMoney.
     */
    private Double otherCost;
    private String otherCostDesc;
    private Double houseMoney;
    private String collectionDate;
    private String startValidDate;

    private String endValidDate;

    private Double payMoney;

    private Double finalMoney;

    /**
     * The interval parts are separate Integers and any of them may be null, so summing them needs
     * a null check for each one.
     */
    private Integer intervalYear;

    private Integer intervalMonth;

    private Integer intervalDay;

    /**
     * The list element type is TenantsIncomeSpiltOtherVO, not the TenantsIncomeOtherVO used by
     * TenantsIncomeVO, so the two lists cannot be assigned to each other directly.
     */
    private List<TenantsIncomeSpiltOtherVO> othervoList;

    public Double getService() {
        return service;
    }

    public void setService(Double service) {
        this.service = service;
    }

    public Integer getPayCount() {
        return payCount;
    }

    public void setPayCount(Integer payCount) {
        this.payCount = payCount;
    }

    public Double getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(Double otherCost) {
        this.otherCost = otherCost;
    }

    public String getOtherCostDesc() {
        return otherCostDesc;
    }

    public void setOtherCostDesc(String otherCostDesc) {
        this.otherCostDesc = otherCostDesc;
    }

    public Double getHouseMoney() {
        return houseMoney;
    }

    public void setHouseMoney(Double houseMoney) {
        this.houseMoney = houseMoney;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public void setCollectionDate(String collectionDate) {
        this.collectionDate = collectionDate;
    }

    public String getStartValidDate() {
        return startValidDate;
    }

    public void setStartValidDate(String startValidDate) {
        this.startValidDate = startValidDate;
    }

    public String getEndValidDate() {
        return endValidDate;
    }

    public void setEndValidDate(String endValidDate) {
        this.endValidDate = endValidDate;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public Double getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(Double finalMoney) {
        this.finalMoney = finalMoney;
    }

    public Integer getIntervalYear() {
        return intervalYear;
    }

    public void setIntervalYear(Integer intervalYear) {
        this.intervalYear = intervalYear;
    }

    public Integer getIntervalMonth() {
        return intervalMonth;
    }

    public void setIntervalMonth(Integer intervalMonth) {
        this.intervalMonth = intervalMonth;
    }

    public Integer getIntervalDay() {
        return intervalDay;
    }

    public void setIntervalDay(Integer intervalDay) {
        this.intervalDay = intervalDay;
    }

    public List<TenantsIncomeSpiltOtherVO> getOthervoList() {
        return othervoList;
    }

    public void setOthervoList(List<TenantsIncomeSpiltOtherVO> othervoList) {
        this.othervoList = othervoList;
    }
}
