/*
 * Plain holder of one income split: validity start and end dates and a collection date kept as
 * strings, money amounts as Double, a status and count as Integer, a year/month/day interval, a
 * service amount and a list of TenantsIncomeOtherDTO entries. It has no logic, and each getter
 * returns exactly what its setter stored. Unlike SplitBillDTO, it does not implement Serializable.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class SplitIncomeDTO  {

    /**
     * The dates are plain strings; no format is parsed or checked here, so callers decide and
     * enforce the format.
     */
    private String startValidDate;

    private String endValidDate;

    /**
     * Amounts use boxed Double, so an unset amount is null rather than 0, and unboxing it into a
     * double throws NullPointerException.
     */
    private Double houseMoney;

    private String collectionDate;

    private Double finalMoney;

    /**
     * payStatus and payCount are boxed Integer and null until set; the allowed status values are
     * not defined in this class.
     */
    private Integer payStatus;

    private Integer payCount;

    private Double payMoney;

    /**
     * The interval is split across three Integer fields that are set independently; nothing here
     * keeps them consistent with the date fields.
     */
    private Integer intervalYear;

    private Integer intervalMonth;

    private Integer intervalDay;

    /**
     * 服务费
     * */
    private Double service;
    
    /**
     * otherList is null until set, and getOtherList returns the stored list itself, not a copy.
     */
    private List<TenantsIncomeOtherDTO> otherList;

    
	public Double getService() {
		return service;
	}

	public void setService(Double service) {
		this.service = service;
	}

	public String getCollectionDate() {
        return collectionDate;
    }

	public void setCollectionDate(String collectionDate) {
        this.collectionDate = collectionDate;
    }

	public String getEndValidDate() {
        return endValidDate;
    }

	public void setEndValidDate(String endValidDate) {
        this.endValidDate = endValidDate;
    }

	public Double getFinalMoney() {
        return finalMoney;
    }

	public void setFinalMoney(Double finalMoney) {
        this.finalMoney = finalMoney;
    }

	public Double getHouseMoney() {
        return houseMoney;
    }

	public void setHouseMoney(Double houseMoney) {
        this.houseMoney = houseMoney;
    }

	public Integer getIntervalDay() {
        return intervalDay;
    }

	public void setIntervalDay(Integer intervalDay) {
        this.intervalDay = intervalDay;
    }

	public Integer getIntervalMonth() {
        return intervalMonth;
    }

	public void setIntervalMonth(Integer intervalMonth) {
        this.intervalMonth = intervalMonth;
    }

	public Integer getIntervalYear() {
        return intervalYear;
    }

	public void setIntervalYear(Integer intervalYear) {
        this.intervalYear = intervalYear;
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

	public Integer getPayStatus() {
        return payStatus;
    }

	public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

	public String getStartValidDate() {
        return startValidDate;
    }

	public void setStartValidDate(String startValidDate) {
        this.startValidDate = startValidDate;
    }

	public List<TenantsIncomeOtherDTO> getOtherList() {
		return otherList;
	}

	public void setOtherList(List<TenantsIncomeOtherDTO> otherList) {
		this.otherList = otherList;
	}
	
}
