/*
 * Adds one SplitBillVO as the data payload on top of BaseModel; data stays null until setData is
 * called.
 */
package com.velvorio.module_zz.model;

/**
 * 拆单信息返回model
 * 
 */
public class SplitBillVOModel extends BaseModel {

	private SplitBillVO data;

	public SplitBillVO getData() {
		return data;
	}

	public void setData(SplitBillVO data) {
		this.data = data;
	}
	 
}
