/*
 * Carries the query for a room freeze check: room and house ids, the business mode, the freeze
 * type and the platform house number. The freezeType codes 1 to 3 share their meanings with the
 * isFreeze codes in CheckFreezeVO.
 */
package com.velvorio.module_zz.model;

public class CheckFreezeRoomDTO {

	private static final long serialVersionUID = 1L;
	/*
	 * 房间id
	 */
	private String roomId;
	/*
	 * 房屋id
	 */
	private String housingId;
	/*
	 * 业务模式 0整租，1分租
	 */
	private int businessType;
	/*
	 * 冻结类型(0非冻结枚举(说明set的是一个中间属性),1租客,2租金冻结,3房东)
	 */
	private int freezeType;

	/* 平台房屋编号 */
	private String saleNum;

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getHousingId() {
		return housingId;
	}

	public void setHousingId(String housingId) {
		this.housingId = housingId;
	}

	public int getBusinessType() {
		return businessType;
	}

	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}

	/**
	 * 0 marks an intermediate value rather than a freeze kind, and it is also what an unset field
	 * reads as.
	 */
	public int getFreezeType() {
		return freezeType;
	}

	public void setFreezeType(int freezeType) {
		this.freezeType = freezeType;
	}

	public String getSaleNum() {
		return saleNum;
	}

	public void setSaleNum(String saleNum) {
		this.saleNum = saleNum;
	}
}
