/*
 * Holds one other-cost item with the same fields as WholeExpendOtherDTO and converts it into that
 * DTO. The one-argument getDto copies this object's fields but takes type from its parameter, so
 * this item's own type is not carried over. The two-argument form copies from the passed item
 * instead and never reads this object, so any instance can perform the conversion.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 其它费用项数据实体类，可转换为 {@link WholeExpendOtherDTO} 提交
 */
public class WholeExpendOtherVO implements Serializable {
	/**
	 * Explicit serialization version; a stream written with a different value fails to deserialize
	 * into this class.
	 */
	private static final long serialVersionUID = 1564615165231L;
	private String id; // 其它费用ID
	private String expendId;
	private String dicId; // 其它费用的字典ID
	private int type;
	private double costMoney; //花费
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


	public WholeExpendOtherDTO getDto(int type) {
		WholeExpendOtherDTO wh = new WholeExpendOtherDTO();
		wh.setId(this.getId());
		wh.setDicId(this.getDicId());
		wh.setDicName(this.getDicName());
		wh.setExpendId(this.getExpendId());
		// type comes from the argument; getType() of this item is not read here.
		wh.setType(type);
		wh.setCostMoney(this.getCostMoney());
		return wh;
	}

	/**
	 * A null second argument throws NullPointerException on its first getter call. The result is a
	 * new DTO holding copied values, so later changes to either VO do not reach it.
	 */
	public WholeExpendOtherDTO getDto(int type, WholeExpendOtherVO wholeExpendOtherDTO) {
		WholeExpendOtherDTO wh = new WholeExpendOtherDTO();
		wh.setId(wholeExpendOtherDTO.getId());
		wh.setDicId(wholeExpendOtherDTO.getDicId());
		wh.setDicName(wholeExpendOtherDTO.getDicName());
		wh.setExpendId(wholeExpendOtherDTO.getExpendId());
		wh.setType(type);
		wh.setCostMoney(wholeExpendOtherDTO.getCostMoney());
		return wh;
	}
}
