/*
 * Carries a StaffQuickVO list as data on top of BaseModel; getData returns the stored list itself.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * 员工的快捷键model
 * 
 */
public class StaffQuickVOModel extends BaseModel {

	private  List<StaffQuickVO> data;

	public List<StaffQuickVO> getData() {
		return data;
	}

	public void setData(List<StaffQuickVO> data) {
		this.data = data;
	}
	
	
}
