/*
 * Adds to BaseModel one CheckFreezeVO freeze result, which may be null if the response omits it.
 */
package com.velvorio.module_zz.model;

/**
 * 判断房间是否冻结
 */
public class CheckFreezeVOModel extends BaseModel {

	private CheckFreezeVO data; // 是否被冻结

	public CheckFreezeVO getData() {
		return data;
	}

	public void setData(CheckFreezeVO data) {
		this.data = data;
	}
}
