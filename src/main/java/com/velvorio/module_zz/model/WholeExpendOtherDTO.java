/*
 * Plain serializable carrier for one other-cost item: ids, dictionary id and name, amount and an
 * int type, filled through setters with no checks. WholeExpendOtherVO.getDto builds instances of
 * it and sets type from its own argument rather than from the source item.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 其它费用项提交使用的数据实体类
 */
public class WholeExpendOtherDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id; // 其它费用ID
	private String expendId;
	private String dicId; // 其它费用的字典ID
	private double costMoney; // 花费
	/**
	 * Defaults to 0 until set; no range is enforced here.
	 */
	private int type;
	private String dicName; // 花费名称
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getExpendId() {
		return expendId;
	}
	public void setExpendId(String expendId) {
		this.expendId = expendId;
	}
	public String getDicId() {
		return dicId;
	}
	public void setDicId(String dicId) {
		this.dicId = dicId;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}

	public double getCostMoney() {
		return costMoney;
	}
	public void setCostMoney(double costMoney) {
		this.costMoney = costMoney;
	}
	public String getDicName() {
		return dicName;
	}
	public void setDicName(String dicName) {
		this.dicName = dicName;
	}
}
