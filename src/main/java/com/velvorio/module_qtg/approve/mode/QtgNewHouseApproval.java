/*
 * Holds the threshold settings for new-house approval as public String fields, with getters and
 * setters over those same fields. Nothing is parsed, checked or defaulted here, so each value is
 * null until set and numeric limits must be parsed by the caller. The mini pair and the manage
 * pair carry the same inline notes but are separate fields with separate accessors, so setting one
 * pair never changes the other.
 */
package com.velvorio.module_qtg.approve.mode;

public class QtgNewHouseApproval {
    
    public String miniLow;//低赔付管家费的阀值
    
    public String miniHigh;//高赔付管家费的阀值
    
    /**
     * Stored as text, so a caller must compare it with the string "1" rather than the number. null
     * or any other text does not equal "1".
     */
    public String isNotHousingPic;//是否开启缺少房屋图片项审核  1开启
    
    public String    limitDateLt;//到期时间小于等于此阀值
    
    public String totalVacancyLt;//累计空置天数小于等于此阀值
    
    public String    manageLow;//低赔付管家费的阀值
    
    public String manageHigh;//高赔付管家费的阀值
    
    public String depositGt;//押金大于等于此阀值
    /**
     * Has no inline note and, unlike the landlord renewal settings, no matching mode field. It is
     * stored as raw text like the rest.
     */
    public String vacancyValue;

    public String paymentGt;//缴费方式
    
	public String getDepositGt() {
		return depositGt;
	}

	public void setDepositGt(String depositGt) {
		this.depositGt = depositGt;
	}

	public String getIsNotHousingPic() {
		return isNotHousingPic;
	}

	public void setIsNotHousingPic(String isNotHousingPic) {
		this.isNotHousingPic = isNotHousingPic;
	}

	public String getLimitDateLt() {
		return limitDateLt;
	}

	public void setLimitDateLt(String limitDateLt) {
		this.limitDateLt = limitDateLt;
	}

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

	public String getMiniHigh() {
		return miniHigh;
	}

	public void setMiniHigh(String miniHigh) {
		this.miniHigh = miniHigh;
	}

	public String getMiniLow() {
		return miniLow;
	}

	public void setMiniLow(String miniLow) {
		this.miniLow = miniLow;
	}

	public String getTotalVacancyLt() {
		return totalVacancyLt;
	}

	public void setTotalVacancyLt(String totalVacancyLt) {
		this.totalVacancyLt = totalVacancyLt;
	}

	public String getVacancyValue() {
		return this.vacancyValue;
	}

	public void setVacancyValue(String vacancyValue) {
		this.vacancyValue = vacancyValue;
	}

	public String getPaymentGt() {
		return paymentGt;
	}

	public void setPaymentGt(String paymentGt) {
		this.paymentGt = paymentGt;
	}
	
}
