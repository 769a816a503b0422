/*
 * Wraps one SurplusCostReportTotalVO as the data payload on BaseModel; it is null until setData is
 * called.
 */
package com.velvorio.module_zz.model;

public class SurplusCostReportTotalVOModel extends BaseModel {

	private SurplusCostReportTotalVO data;

	public SurplusCostReportTotalVO getData() {
		return data;
	}

	public void setData(SurplusCostReportTotalVO data) {
		this.data = data;
	}
	
	
}
