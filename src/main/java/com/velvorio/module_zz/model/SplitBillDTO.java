/*
 * Serializable holder that pairs a housing id and an expend id with a list of ConfirmSplitBillDTO
 * entries; it has no logic, only getters and setters.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class SplitBillDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String housingId;

	private String expendId;

	/**
	 * bill stays null until setBill is called, and getBill returns that same list rather than a
	 * copy.
	 */
	private List<ConfirmSplitBillDTO> bill;

	public String getHousingId() {
		return housingId;
	}

	public void setHousingId(String housingId) {
		this.housingId = housingId;
	}

	public String getExpendId() {
		return expendId;
	}

	public void setExpendId(String expendId) {
		this.expendId = expendId;
	}

	public List<ConfirmSplitBillDTO> getBill() {
		return bill;
	}

	public void setBill(List<ConfirmSplitBillDTO> bill) {
		this.bill = bill;
	}


	
	
}
