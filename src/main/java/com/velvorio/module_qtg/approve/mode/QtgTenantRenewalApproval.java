/*
 * Holds tenant renewal approval thresholds as private Strings, behind getters and setters that
 * store and return each value unchanged. No parsing, defaults or checks happen here, so every
 * value starts as null. A caller comparing limits must parse them to numbers first.
 */
package com.velvorio.module_qtg.approve.mode;

public class QtgTenantRenewalApproval {

	 private String renewalAdvanceDay;//租客续租提前天数大于此值需要审核
	
	 private String renewalLimtDateGtNotAdd;//续租时间大于如值且不上传图片的需要审核
	
	 /**
	  * The only field here with no note. It pairs by name with renewalTdateLtHdate and, like it,
	  * is stored and returned as raw text.
	  */
	 private String renewalTdateGtHdate;
	
	 private String renewalTdateLtHdate;//续租起始时间小于如值的天数需要审核
	
	 private String renewalLimtDateLt;//续租时间小于定值需要审核
	
	 /**
	  * Being text, a ratio or day count must be parsed before it is compared. A raw string
	  * comparison puts "9" after "10", ordering by characters rather than by value.
	  */
	 private String renewalRentUpLt;//续租房租上浮比例小于如值需要审核
	
	 private String renewalPaymentLt;//续租缴费方式小于如值需要审核

	 public String getRenewalAdvanceDay() {
		return renewalAdvanceDay;
	}

	public void setRenewalAdvanceDay(String renewalAdvanceDay) {
		this.renewalAdvanceDay = renewalAdvanceDay;
	}

	public String getRenewalLimtDateGtNotAdd() {
		return renewalLimtDateGtNotAdd;
	}

	public void setRenewalLimtDateGtNotAdd(String renewalLimtDateGtNotAdd) {
		this.renewalLimtDateGtNotAdd = renewalLimtDateGtNotAdd;
	}

	public String getRenewalLimtDateLt() {
		return renewalLimtDateLt;
	}

	public void setRenewalLimtDateLt(String renewalLimtDateLt) {
		this.renewalLimtDateLt = renewalLimtDateLt;
	}

	public String getRenewalPaymentLt() {
		return renewalPaymentLt;
	}

	public void setRenewalPaymentLt(String renewalPaymentLt) {
		this.renewalPaymentLt = renewalPaymentLt;
	}

	public String getRenewalRentUpLt() {
		return renewalRentUpLt;
	}

	public void setRenewalRentUpLt(String renewalRentUpLt) {
		this.renewalRentUpLt = renewalRentUpLt;
	}

	public String getRenewalTdateGtHdate() {
		return renewalTdateGtHdate;
	}

	public void setRenewalTdateGtHdate(String renewalTdateGtHdate) {
		this.renewalTdateGtHdate = renewalTdateGtHdate;
	}

	public String getRenewalTdateLtHdate() {
		return renewalTdateLtHdate;
	}

	public void setRenewalTdateLtHdate(String renewalTdateLtHdate) {
		this.renewalTdateLtHdate = renewalTdateLtHdate;
	}

}
