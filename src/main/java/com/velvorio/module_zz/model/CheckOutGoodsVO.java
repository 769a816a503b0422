/*
 * Describes one goods record in a move-out: its id, source, name and prior state, an amount, the
 * location by community, door and room, a numeric direction, a creation time, a photo address and
 * a direction string. Every method only reads or writes one field, so nothing here checks or
 * converts values.
 */
package com.velvorio.module_zz.model;

public class CheckOutGoodsVO {

	private String id;
	/**
	 * An int, so it reads as 0 when the response leaves it out.
	 */
	private int goodsSource;
	private String goodsName;
	private String goodsBefore;
	/**
	 * Held as a double, so exact decimals are not kept: 0.1 + 0.2 gives 0.30000000000000004, and
	 * totals of many amounts need rounding before display.
	 */
	private double money; // 转入转入金额
	private String propertyAddr;//小区名称
	private String doornum; //户
	private String roomnum;

	// 方向 2 转出 1转入
	private int operationType;

	/**
	 * Kept as text; this class does no date parsing or formatting.
	 */
	private String createTime;
	// 物品照片图片地址
	private String picUrl;
	/**
	 * A string kept beside the numeric operationType; the two are set separately, and nothing here
	 * keeps them in step.
	 */
	private String checkOutGoodsDirection;

	public String getCheckOutGoodsDirection() {
		return checkOutGoodsDirection;
	}

	public void setCheckOutGoodsDirection(String checkOutGoodsDirection) {
		this.checkOutGoodsDirection = checkOutGoodsDirection;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDoornum() {
		return doornum;
	}

	public void setDoornum(String doornum) {
		this.doornum = doornum;
	}

	public String getGoodsBefore() {
		return goodsBefore;
	}

	public void setGoodsBefore(String goodsBefore) {
		this.goodsBefore = goodsBefore;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public int getGoodsSource() {
		return goodsSource;
	}

	public void setGoodsSource(int goodsSource) {
		this.goodsSource = goodsSource;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	/**
	 * An unset value reads as 0, which is neither direction.
	 */
	public int getOperationType() {
		return operationType;
	}

	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}

	public String getPropertyAddr() {
		return propertyAddr;
	}

	public void setPropertyAddr(String propertyAddr) {
		this.propertyAddr = propertyAddr;
	}

	public String getRoomnum() {
		return roomnum;
	}

	public void setRoomnum(String roomnum) {
		this.roomnum = roomnum;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
