/*
 * Adds to BaseModel a single data field holding one CheckBindLockVO result, with plain accessors.
 */
package com.velvorio.module_zz.model;

public class CheckBindLockVOModel extends BaseModel {

	private CheckBindLockVO data; // 返回结果是否需要先判断绑定锁才能操作业务

	public CheckBindLockVO getData() {
		return data;
	}

	public void setData(CheckBindLockVO data) {
		this.data = data;
	}
}
