/*
 * Adds to BaseModel a list of goods records, one CheckOutGoodsVO each, stored and returned by
 * reference.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class CheckOutGoodsVOModel extends BaseModel {
	private List<CheckOutGoodsVO> data;

	public List<CheckOutGoodsVO> getData() {
		return data;
	}

	public void setData(List<CheckOutGoodsVO> data) {
		this.data = data;
	}
}
