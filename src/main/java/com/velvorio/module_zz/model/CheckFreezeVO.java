/*
 * Holds the result of a room freeze check: a freeze code, its reason and two sale fields. isFreeze
 * defaults to 0, the not-frozen code, so a result with no value set reads as not frozen.
 */
package com.velvorio.module_zz.model;

/**
 * 判断房间是否冻结
 */
public class CheckFreezeVO {

	private static final long serialVersionUID = 1L;

	private int isFreeze; // 0代表没有被冻结 1 租客合同冻结 2 租金合同冻结；3房东合同冻结
	private String freezeCause; // 冻结理由
	private String saleStr;
	private String saleNum;

	public String getSaleNum() {
		return saleNum;
	}

	public void setSaleNum(String saleNum) {
		this.saleNum = saleNum;
	}

	public String getSaleStr() {
		return saleStr;
	}

	public void setSaleStr(String saleStr) {
		this.saleStr = saleStr;
	}

	/**
	 * Any nonzero value means frozen; which nonzero value tells which contract caused it.
	 */
	public int getIsFreeze() {
		return isFreeze;
	}

	public void setIsFreeze(int isFreeze) {
		this.isFreeze = isFreeze;
	}

	public String getFreezeCause() {
		return freezeCause;
	}

	public void setFreezeCause(String freezeCause) {
		this.freezeCause = freezeCause;
	}

}
