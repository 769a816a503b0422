/*
 * Describes one approval record: the current and first-review status codes, who created, audited
 * or rejected it and when, the business and type codes, and the property, store, room and tenant
 * it concerns. The first* fields parallel the general audit and reject fields and are set
 * separately from them. Codes are primitive ints that default to 0, while ids, names and times are
 * Strings that stay null until set. Accessors only store and return values; the class derives
 * nothing.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class ApprovalBusinessVO implements Serializable {
	/**
	 * 当前状态 0待审批 1,2,5 审批中  3审核通过(最终) 4 审核驳回(最终) 7同等级下一步 8 审核通过至下级
	 */
	private int status;
	/**
	 * 初审状态  0待审批 1,2,5 审批中  3审核通过(最终) 4 审核驳回(最终) 7同等级下一步 8 审核通过至下级
	 */
	private int firstStatus;

	/**
	 * As an int this cannot be null, so an absent value reads as 0, the same as an explicit 0.
	 */
	private int firstIsAuth;

	/**
	 * First-review audit and reject details, kept apart from realAuditId, rejectId and the like so
	 * both sets can be held on one record at once.
	 */
	private String firstRealAuditId;
	private String firstRealAuditName;
	private String firstRejectId;
	private String firstRejectName;
	private String firstRejectRemark;
	private String firstRejectTime;
	/**
	 * Times here and below are plain Strings, so this class neither parses nor checks any date
	 * format.
	 */
	private String firstAuditTime;
	/**
	 * 业务id
	 */
	private String id;
	/**
	 * 申请人
	 */
	private String createrId;
	/**
	 * 审核通过时间
	 */
	private String auditTime;
	/**
	 * 审核人
	 */
	private String realAuditId;
	/**
	 * 审批链id
	 */
	private String sourceId;
	/**
	 * 关闭状态
	 */
	private int isClosed;

	/**
	 * 免看房钥匙:116
	 * 看房钥匙领取归还:200
	 * 委托书修改审批:255
	 * 退租审批:600
	 * 成交审批:255
	 * 调价审批:400
	 * 免认筹续租：113
	 * 放款申请:722, 刷新绑定人
	 * 免续约：114
	 * 增加免续时间：115
	 * 续约：110
	 * 转租：111
	 * 中介续租随意单申请:138
	 * 提前结束托管:100
	 * 更换司机:712
	 * 打卡申诉: 707
	 */
	private int businessType;
	/**
	 * 0免看房钥匙
	 * 1随租随住
	 * 2续期协议
	 * 3退租申请
	 * 4成交确认书
	 * 5 调价审批
	 * 6 免认筹续租
	 * 7 免续约申请
	 * 8 增加免续约
	 * 9 中介续约
	 * 10中介转租
	 * 11 中介续租随意单
	 * 12 银行打款审批
	 * 13 激活审批
	 */
	private int type;

	/**
	 * level and deliveryType carry no stated meaning here; they start at 0 and are only stored and
	 * returned.
	 */
	private int level;

	private int deliveryType;
	/**
	 * 物业地址id
	 */
	private String propertyAdrr;
	/**
	 * 楼栋
	 */
	private String building;
	/**
	 * 门店
	 */
	private String storeId;
	/**
	 * 房产Id
	 */
	private String housingId;
	/**
	 * 房间号
	 */
	private String roomId;
	/**
	 * 审核驳回时间
	 */
	private String rejectTime;
	/**
	 * 租客id
	 */
	private String tenantsId;
	/**
	 * 创建人
	 */
	private String createrName;
	/**
	 * 审核人
	 */
	private String realAuditName;
	/**
	 * 审核驳回id
	 */
	private String rejectId;
	/**
	 * 房间名
	 */
	private String roomNumber;
	/**
	 * 门牌号
	 */
	private String doorNumber;
	/**
	 * 创建时间
	 */
	private String createTime;
	/**
	 * 驳回人
	 */
	private String rejectName;
	/**
	 * 驳回备注
	 */
	private String rejectRemark;
	/**
	 * 物业地址名字（自定义）
	 */
	private String propertyAdrrName;
	/**
	 * 门店名字
	 */
	private String storeName;
	/**
	 * 业务类型名（后台编译）
	 */
	private String typeName;
	/**
	 * 单元名
	 */
	private String unitName;

	/**
	 * Set and read separately from firstIsAuth; defaults to 0.
	 */
	private int lastIsAuth;

	/**
	 * Returns the int as stored, or 0 when it was never set.
	 */
	public int getIsClosed() {
		return isClosed;
	}

	public void setIsClosed(int isClosed) {
		this.isClosed = isClosed;
	}

	public String getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(String auditTime) {
		this.auditTime = auditTime;
	}

	public String getBuilding() {
		return building;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	/**
	 * businessType and type are separate numberings, each stored as given without checking against
	 * the lists documented at the fields; setting one leaves the other unchanged.
	 */
	public int getBusinessType() {
		return businessType;
	}

	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreaterId() {
		return createrId;
	}

	public void setCreaterId(String createrId) {
		this.createrId = createrId;
	}

	public String getCreaterName() {
		return createrName;
	}

	public void setCreaterName(String createrName) {
		this.createrName = createrName;
	}

	public String getDoorNumber() {
		return doorNumber;
	}

	public void setDoorNumber(String doorNumber) {
		this.doorNumber = doorNumber;
	}

	public String getHousingId() {
		return housingId;
	}

	public void setHousingId(String housingId) {
		this.housingId = housingId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPropertyAdrr() {
		return propertyAdrr;
	}

	public void setPropertyAdrr(String propertyAdrr) {
		this.propertyAdrr = propertyAdrr;
	}

	public String getPropertyAdrrName() {
		return propertyAdrrName;
	}

	public void setPropertyAdrrName(String propertyAdrrName) {
		this.propertyAdrrName = propertyAdrrName;
	}

	public String getRealAuditId() {
		return realAuditId;
	}

	public void setRealAuditId(String realAuditId) {
		this.realAuditId = realAuditId;
	}

	public String getRealAuditName() {
		return realAuditName;
	}

	public void setRealAuditName(String realAuditName) {
		this.realAuditName = realAuditName;
	}

	public String getRejectId() {
		return rejectId;
	}

	public void setRejectId(String rejectId) {
		this.rejectId = rejectId;
	}

	public String getRejectName() {
		return rejectName;
	}

	public void setRejectName(String rejectName) {
		this.rejectName = rejectName;
	}

	public String getRejectRemark() {
		return rejectRemark;
	}

	public void setRejectRemark(String rejectRemark) {
		this.rejectRemark = rejectRemark;
	}

	public String getRejectTime() {
		return rejectTime;
	}

	public void setRejectTime(String rejectTime) {
		this.rejectTime = rejectTime;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomNumber() {
		return roomNumber;
	}

	public void setRoomNumber(String roomNumber) {
		this.roomNumber = roomNumber;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * A record whose status was never assigned returns 0, the same as the pending code documented
	 * at the field, so unset and pending look alike.
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * No check keeps the value within the documented codes; any int, such as 6, is stored.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getTenantsId() {
		return tenantsId;
	}

	public void setTenantsId(String tenantsId) {
		this.tenantsId = tenantsId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public int getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(int deliveryType) {
		this.deliveryType = deliveryType;
	}

	/**
	 * Returns the first-review audit time, which is independent of auditTime.
	 */
	public String getFirstAuditTime() {
		return firstAuditTime;
	}

	public void setFirstAuditTime(String firstAuditTime) {
		this.firstAuditTime = firstAuditTime;
	}

	public int getFirstIsAuth() {
		return firstIsAuth;
	}

	public void setFirstIsAuth(int firstIsAuth) {
		this.firstIsAuth = firstIsAuth;
	}

	public String getFirstRealAuditId() {
		return firstRealAuditId;
	}

	public void setFirstRealAuditId(String firstRealAuditId) {
		this.firstRealAuditId = firstRealAuditId;
	}

	public String getFirstRealAuditName() {
		return firstRealAuditName;
	}

	public void setFirstRealAuditName(String firstRealAuditName) {
		this.firstRealAuditName = firstRealAuditName;
	}

	public String getFirstRejectId() {
		return firstRejectId;
	}

	public void setFirstRejectId(String firstRejectId) {
		this.firstRejectId = firstRejectId;
	}

	public String getFirstRejectName() {
		return firstRejectName;
	}

	public void setFirstRejectName(String firstRejectName) {
		this.firstRejectName = firstRejectName;
	}

	public String getFirstRejectRemark() {
		return firstRejectRemark;
	}

	public void setFirstRejectRemark(String firstRejectRemark) {
		this.firstRejectRemark = firstRejectRemark;
	}

	public String getFirstRejectTime() {
		return firstRejectTime;
	}

	public void setFirstRejectTime(String firstRejectTime) {
		this.firstRejectTime = firstRejectTime;
	}

	/**
	 * Same default rule as getStatus: 0 for a record whose first-review status was never set.
	 */
	public int getFirstStatus() {
		return firstStatus;
	}

	public void setFirstStatus(int firstStatus) {
		this.firstStatus = firstStatus;
	}

	public int getLastIsAuth() {
		return lastIsAuth;
	}

	public void setLastIsAuth(int lastIsAuth) {
		this.lastIsAuth = lastIsAuth;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Stores any int level; nothing here bounds or orders levels.
	 */
	public void setLevel(int level) {
		this.level = level;
	}
}
