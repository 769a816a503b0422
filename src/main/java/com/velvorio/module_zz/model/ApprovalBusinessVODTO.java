/*
 * Wraps a single ApprovalBusinessVO as its data payload, alongside whatever BaseModel contributes.
 */
package com.velvorio.module_zz.model;

/**
 * describe:详情
 */
public class ApprovalBusinessVODTO extends BaseModel {
	private ApprovalBusinessVO data;

	public ApprovalBusinessVO getData() {
		return data;
	}

	public void setData(ApprovalBusinessVO data) {
		this.data = data;
	}
}
