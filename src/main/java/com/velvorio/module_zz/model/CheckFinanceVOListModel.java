/*
 * Adds to BaseModel a list of finance field rules, one CheckFinanceVO per form field, stored and
 * returned by reference.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class CheckFinanceVOListModel extends BaseModel {

	private List<CheckFinanceVO> data; // 判断页面哪些字段必填

	public List<CheckFinanceVO> getData() {
		return data;
	}

	public void setData(List<CheckFinanceVO> data) {
		this.data = data;
	}
}
