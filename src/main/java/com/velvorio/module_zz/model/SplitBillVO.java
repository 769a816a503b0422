/*
 * Serializable holder of split-bill results: a list of CommonBillExpendVO groups, two
 * OtherExpendPriceVO lists, housing and expend ids, and two int counters; it has no logic, only
 * plain getters and setters.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 按照联房记录统计每一套房的每个分组里每个人总（使用+消费）- 付（入住+退房)的钱数
 *
 */
public class SplitBillVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 第一层按照联房组集合
	 */
	private List<CommonBillExpendVO> bill;

	private String expendId;


	private String housingId;

	/**
	 * totalDay is a primitive int, so it reads 0 when never set and an unset value cannot be told
	 * apart from zero.
	 */
	private int totalDay;

	/**
	 * 按人均总收入
	 */
	private List<OtherExpendPriceVO> payPrice;

	/**
	 * 按人均总成本
	 */
	private List<OtherExpendPriceVO> costPrice;

	/**
	 * payMoney is a whole int that defaults to 0, unlike the Double amounts in SplitIncomeDTO.
	 */
	private int payMoney;

	/**
	 * Returns the stored list itself, not a copy; null until setBill is called.
	 */
	public List<CommonBillExpendVO> getBill() {
		return bill;
	}

	public void setBill(List<CommonBillExpendVO> bill) {
		this.bill = bill;
	}

	public String getExpendId() {
		return expendId;
	}

	public void setExpendId(String expendId) {
		this.expendId = expendId;
	}

	public String getHousingId() {
		return housingId;
	}

	public void setHousingId(String housingId) {
		this.housingId = housingId;
	}

	public int getTotalDay() {
		return totalDay;
	}

	public void setTotalDay(int totalDay) {
		this.totalDay = totalDay;
	}

	public List<OtherExpendPriceVO> getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(List<OtherExpendPriceVO> payPrice) {
		this.payPrice = payPrice;
	}

	public List<OtherExpendPriceVO> getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(List<OtherExpendPriceVO> costPrice) {
		this.costPrice = costPrice;
	}

	public int getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(int payMoney) {
		this.payMoney = payMoney;
	}
}
