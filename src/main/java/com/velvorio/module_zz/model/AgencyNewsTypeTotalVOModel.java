/*
 * Holds one tally per news type: a type code, its display name, a total and a day count, all as
 * Strings with plain accessors.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class AgencyNewsTypeTotalVOModel implements Serializable {
/*
	BACK_OUT
		.　　解除审核中
			TEAM_LEAD
		.   　 领导审核中
		LEASE_ACCOUNT_NUMBER
		.　　租赁账单缺失
			AUDITING
		.　　审核中
			CARRY_FORWARD
.				结转提醒
			CALL_RELET_EMPLOYEE
.				中介续约发起提醒
			CALL_RELET_OWNER
.				业主续约发起提醒
			BACK_OUT_REMIND
.				 	退租提醒
			MASTER_LEASE_REMIND
.				 	终止提醒*/
private String dayCount;
	/**
	 * Counts are Strings, so a caller must parse newsTotal or dayCount before any arithmetic; both
	 * are null until set.
	 */
	private String newsTotal;
	/**
	 * Stored as given; nothing checks it against the code list in the block comment above.
	 */
	private String newsType;
	private String newsTypeName;


	public String getDayCount() {
		return dayCount;
	}

	public void setDayCount(String dayCount) {
		this.dayCount = dayCount;
	}

	public String getNewsTotal() {
		return newsTotal;
	}

	public void setNewsTotal(String newsTotal) {

		this.newsTotal = newsTotal;
	}

	public String getNewsType() {
		return newsType;
	}

	public void setNewsType(String newsType) {

		this.newsType = newsType;
	}

	public String getNewsTypeName() {
		return newsTypeName;
	}

	public void setNewsTypeName(String newsTypeName) {

		this.newsTypeName = newsTypeName;
	}
}
