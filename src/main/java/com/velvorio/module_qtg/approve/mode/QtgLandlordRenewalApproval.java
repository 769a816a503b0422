/*
 * Holds landlord renewal threshold settings as plain Strings, with no parsing, defaults or checks.
 * Every field is public and also has a getter and setter, so writes through either path land in
 * the same field. Each value is null until set, so callers must handle null and parse numbers
 * themselves.
 */
package com.velvorio.module_qtg.approve.mode;

public class QtgLandlordRenewalApproval {

	public String manageHigh; //高赔付管家费的阀值
	
	public String manageLow;//低赔付管家费的阀值
	
	/**
	 * Holds the bound as text, so a ratio must be parsed to a number before it is compared, since
	 * nothing here converts it.
	 */
	public String renewalJoepriceUpGt;//房租上浮的比例需大于等于此阀值
	
	public String renewalLimitDateLt;//到期时间小于等于此阀值
	
	public String renewalTotalVacancyLt;//截止当前，历史累计空置天数小于等于此阀值
	
	/**
	 * vacancyValue and vacancyMode carry no inline note. Both are kept as raw text, and this class
	 * gives them no fixed meaning or allowed values.
	 */
	public String vacancyValue;
	
	public String vacancyMode;

	public String renewalPaymentGt;//缴费方式

	public String getManageHigh() {
		return manageHigh;
	}

	public void setManageHigh(String manageHigh) {
		this.manageHigh = manageHigh;
	}

	public String getManageLow() {
		return manageLow;
	}

	public void setManageLow(String manageLow) {
		this.manageLow = manageLow;
	}

	public String getRenewalJoepriceUpGt() {
		return renewalJoepriceUpGt;
	}

	public void setRenewalJoepriceUpGt(String renewalJoepriceUpGt) {
		this.renewalJoepriceUpGt = renewalJoepriceUpGt;
	}

	public String getRenewalLimitDateLt() {
		return renewalLimitDateLt;
	}

	public void setRenewalLimitDateLt(String renewalLimitDateLt) {
		this.renewalLimitDateLt = renewalLimitDateLt;
	}

	public String getRenewalTotalVacancyLt() {
		return renewalTotalVacancyLt;
	}

	public void setRenewalTotalVacancyLt(String renewalTotalVacancyLt) {
		this.renewalTotalVacancyLt = renewalTotalVacancyLt;
	}

	/**
	 * Reads through this., which returns the same field that the public vacancyValue exposes
	 * directly. This getter behaves the same as the others.
	 */
	public String getVacancyValue() {
		return this.vacancyValue;
	}

	public void setVacancyValue(String vacancyValue) {
		this.vacancyValue = vacancyValue;
	}
	public String getVacancyMode() {
		return this.vacancyMode;
	}

	public void setVacancyMode(String vacancyMode) {
		this.vacancyMode = vacancyMode;
	}

	public String getRenewalPaymentGt() {
		return renewalPaymentGt;
	}

	public void setRenewalPaymentGt(String renewalPaymentGt) {
		this.renewalPaymentGt = renewalPaymentGt;
	}
}
