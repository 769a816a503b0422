/*
 * Holds tenant check-out approval thresholds as private Strings, reached only through getters and
 * setters that store and return the values unchanged. Nothing is parsed or checked, so each value
 * is null until set and callers parse numbers themselves.
 */
package com.velvorio.module_qtg.approve.mode;

public class QtgTenantCheckOutApproval {
	//缺少能源表图片标准
	private String energyPicLt;
	//缺少提房图片标准
	private String checkOutPicLt;
	//按退房时间与租约宪法日时间比对违约退款成功的防拦截
	private String violateBackDepositGt;
	/**
	 * These two sit beside violateBackDepositGt under its note but have no note of their own. Each
	 * is a separate field that is set on its own.
	 */
	private String violateBackRentGt;
	private String violateBackOtherGt;
	//正常退房带来的退押金，应退租金，其他项需要审核，小于此值无需审核
	private String backRentGt;
	/**
	 * Shares the note above backRentGt, but it is an independent field with its own accessors.
	 */
	private String backOtherGt;
	//清洁费缺失情况下，是否需要审核的标准
	private String cleaningFeeLt;
	public String getBackOtherGt() {
		return backOtherGt;
	}
	public void setBackOtherGt(String backOtherGt) {
		this.backOtherGt = backOtherGt;
	}
	public String getBackRentGt() {
		return backRentGt;
	}
	public void setBackRentGt(String backRentGt) {
		this.backRentGt = backRentGt;
	}
	public String getCheckOutPicLt() {
		return checkOutPicLt;
	}
	public void setCheckOutPicLt(String checkOutPicLt) {
		this.checkOutPicLt = checkOutPicLt;
	}
	public String getCleaningFeeLt() {
		return cleaningFeeLt;
	}
	public void setCleaningFeeLt(String cleaningFeeLt) {
		this.cleaningFeeLt = cleaningFeeLt;
	}
	public String getEnergyPicLt() {
		return energyPicLt;
	}
	public void setEnergyPicLt(String energyPicLt) {
		this.energyPicLt = energyPicLt;
	}
	public String getViolateBackDepositGt() {
		return violateBackDepositGt;
	}
	public void setViolateBackDepositGt(String violateBackDepositGt) {
		this.violateBackDepositGt = violateBackDepositGt;
	}
	public String getViolateBackOtherGt() {
		return violateBackOtherGt;
	}
	public void setViolateBackOtherGt(String violateBackOtherGt) {
		this.violateBackOtherGt = violateBackOtherGt;
	}
	public String getViolateBackRentGt() {
		return violateBackRentGt;
	}
	public void setViolateBackRentGt(String violateBackRentGt) {
		this.violateBackRentGt = violateBackRentGt;
	}

}
