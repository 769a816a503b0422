/*
 * Adds to BaseModel a single CheckOutHousingVO result field, with plain accessors.
 */
package com.velvorio.module_zz.model;

public class CheckOutHousingVOModel extends BaseModel {
	private CheckOutHousingVO data;// 返回结果单齐才转入到下一个退租流程页面

	public CheckOutHousingVO getData() {
		return data;
	}

	public void setData(CheckOutHousingVO data) {
		this.data = data;
	}
}
