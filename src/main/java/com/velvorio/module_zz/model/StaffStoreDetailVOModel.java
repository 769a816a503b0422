/*
 * Carries a single StaffStoreDetailVO as data on top of BaseModel; it is null until setData is
 * called.
 */
package com.velvorio.module_zz.model;

/**
 * 员工在门店的统计数据model
 * 
 */
public class StaffStoreDetailVOModel extends BaseModel {

	private StaffStoreDetailVO data;

	public StaffStoreDetailVO getData() {
		return data;
	}

	public void setData(StaffStoreDetailVO data) {
		this.data = data;
	}
	
}
