/*
 * Pairs two int flags with an ApprovalNotPassAllVO reference; all three are stored and returned
 * unchanged.
 */
package com.velvorio.module_zz.model;

public class ApprovalCheckVO {
	/**
	 * 是否显示审批 1是 0否
	 */
	private int isApproval;
	/**
	 * 是否显示编辑 1是 0否
	 */
	private int isCheckData;
	/**
	 * 不通过的数据
	 */
	private ApprovalNotPassAllVO notPassVO;

	/**
	 * Widens the int field to Integer on return, so the result is never null and reads 0 when the
	 * flag was never set.
	 */
	public Integer getIsApproval() {
		return isApproval;
	}

	public void setIsApproval(int isApproval) {
		this.isApproval = isApproval;
	}

	public int getIsCheckData() {
		return isCheckData;
	}

	public void setIsCheckData(int isCheckData) {
		this.isCheckData = isCheckData;
	}

	public ApprovalNotPassAllVO getNotPassVO() {
		return notPassVO;
	}

	/**
	 * Stores the given reference as is; null is accepted.
	 */
	public void setNotPassVO(ApprovalNotPassAllVO notPassVO) {
		this.notPassVO = notPassVO;
	}
}
