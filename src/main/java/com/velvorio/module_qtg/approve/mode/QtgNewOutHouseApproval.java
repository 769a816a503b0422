/*
 * Holds the threshold settings for new out-house approval as public String fields that also have
 * getters and setters. Values are stored exactly as given, with no parsing or range checks, so
 * every field is null until set and limits such as rent, age or days must be parsed by the caller.
 * The joint and whole service thresholds are kept as two separate low and high pairs. tdateGtHdate
 * has a counterpart, tdateLtHdate, which is declared at the end of the class.
 */
package com.velvorio.module_qtg.approve.mode;

public class QtgNewOutHouseApproval {
    
    /**
     * The four joint and whole service thresholds are independent fields. Nothing here keeps a low
     * value below its matching high value, so that ordering is up to whoever fills them.
     */
    public String jointServiceLow;//低赔付管家费的阀值
    
    public String jointServiceHigh;//高赔付管家费的阀值
    
    public String wholeServiceLow;//低赔付管家费的阀值
    
    public String wholeServiceHigh;//高赔付管家费的阀值
    
    public String limtDateGtNotAdd;//租约结束时间大于等于此阀值，且攻防需要求添加图片
    
    public String tdateGtHdate;//接房时间大于等于之前房屋最后一个租约结束时间
    
    /**
     * Compared as text, "9" sorts after "10", so a caller must parse this and the other numeric
     * limits before comparing, or the order comes out wrong.
     */
    public String rentLt;//租金始终小于等于此阀值
    
    public String limtDateLt;//租期小于等于此阀值
    
    public String advanceDay;//提前天数小于等于此阀值
    
    public String leaseStarttimeDelay;//租约延后天数大于等于此阀值
    
    public String ageGt;//租客年龄大于等于此阀值
    
    public String depositLt;//定金小于等于此阀值
    
    public String paymentLt;//缴费类型小于等于此阀值
    
    /**
     * Holds text, not a boolean, so per the note a caller must compare it with "true" or "false"
     * itself. Any other value, including null, matches neither.
     */
    public String singleTenants;//女性单独入住，true单身女性合租，false拦截

	public String getAdvanceDay() {
		return advanceDay;
	}

	public void setAdvanceDay(String advanceDay) {
		this.advanceDay = advanceDay;
	}

	public String getAgeGt() {
		return ageGt;
	}

	public void setAgeGt(String ageGt) {
		this.ageGt = ageGt;
	}

	public String getDepositLt() {
		return depositLt;
	}

	public void setDepositLt(String depositLt) {
		this.depositLt = depositLt;
	}

	public String getJointServiceHigh() {
		return jointServiceHigh;
	}

	public void setJointServiceHigh(String jointServiceHigh) {
		this.jointServiceHigh = jointServiceHigh;
	}

	public String getJointServiceLow() {
		return jointServiceLow;
	}

	public void setJointServiceLow(String jointServiceLow) {
		this.jointServiceLow = jointServiceLow;
	}

	public String getLeaseStarttimeDelay() {
		return leaseStarttimeDelay;
	}

	public void setLeaseStarttimeDelay(String leaseStarttimeDelay) {
		this.leaseStarttimeDelay = leaseStarttimeDelay;
	}

	public String getLimtDateGtNotAdd() {
		return limtDateGtNotAdd;
	}

	public void setLimtDateGtNotAdd(String limtDateGtNotAdd) {
		this.limtDateGtNotAdd = limtDateGtNotAdd;
	}

	public String getLimtDateLt() {
		return limtDateLt;
	}

	public void setLimtDateLt(String limtDateLt) {
		this.limtDateLt = limtDateLt;
	}

	public String getPaymentLt() {
		return paymentLt;
	}

	public void setPaymentLt(String paymentLt) {
		this.paymentLt = paymentLt;
	}

	public String getRentLt() {
		return rentLt;
	}

	public void setRentLt(String rentLt) {
		this.rentLt = rentLt;
	}

	public String getSingleTenants() {
		return singleTenants;
	}

	public void setSingleTenants(String singleTenants) {
		this.singleTenants = singleTenants;
	}

	public String getTdateGtHdate() {
		return tdateGtHdate;
	}

	public void setTdateGtHdate(String tdateGtHdate) {
		this.tdateGtHdate = tdateGtHdate;
	}

	public String getTdateLtHdate() {
		return tdateLtHdate;
	}

	public void setTdateLtHdate(String tdateLtHdate) {
		this.tdateLtHdate = tdateLtHdate;
	}

	public String getWholeServiceHigh() {
		return wholeServiceHigh;
	}

	public void setWholeServiceHigh(String wholeServiceHigh) {
		this.wholeServiceHigh = wholeServiceHigh;
	}

	public String getWholeServiceLow() {
		return wholeServiceLow;
	}

	public void setWholeServiceLow(String wholeServiceLow) {
		this.wholeServiceLow = wholeServiceLow;
	}

	/**
	 * Declared after the accessors that use it. Java allows fields anywhere in a class body, so
	 * getTdateLtHdate and setTdateLtHdate still reach it, and like the other fields it has no note
	 * and starts as null.
	 */
	public String tdateLtHdate;

}
