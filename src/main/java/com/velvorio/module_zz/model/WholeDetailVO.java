/*
 * Holds the details of one housing record as a serializable bean filled through its setters:
 * landlord identity and bank transfer details, staff assignments, address and layout, contract and
 * vacancy terms, fees, and several nested lists. Apart from plain accessors, three methods turn
 * nested lists into fresh lists of LandlordSettings.ChildOption: the handover items and the two
 * kinds of other costs. Those converters read the current list field at call time, so they reflect
 * whatever the setters last stored. Each returns an empty list when its field is still null.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Setters store what they are given with no checks, so String ids, times and areas keep whatever
 * format the caller supplies. Int and double fields read as 0 until set, and Strings and lists
 * read as null.
 */
public class WholeDetailVO implements Serializable {
	/**
	 * Fixed serialization version; a stream written with a different value fails to deserialize
	 * into this class with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String id; // 房源id
	private String codeNum; // 房源编码
	private String storeId; // 门店Id
	private String groupId; // 小组Id
	private String groupName; // 小组Name
	private String helperId; // 助理人Id
	private String helperName; // 助理人名称
	private String cityId; // 城市Id
	private String channelDicId; // 获取渠道Id
	private String channelDicName; // 获取渠道Name
	private String prefix; // 编码前缀
	private String housingCard; // 房东身份证号
	private String housingName; // 房东名字
	private String housingPhone; // 房东电话
	private String transferAccounts; // 转账账号名称
	private String accountNumber; // 转账账号
	private String transferBank; // 转账银行
	private String salesmanId; // 业务员Id
	private String salesmanName; // 业务员Name
	private String partnerId; // 合伙人ID
	private String partnerName; // 合伙人Name
	private String createrId; // 创建人Id
	private String createrName; // 创建人Name
	/**
	 * Kept alongside housingCard, but no code here checks that the card number fits this type; an
	 * unset value reads as 0.
	 */
	private int cardType; // 证件号码类型
	/**
	 * Both hosting dates are raw Strings; this class neither parses them nor checks that the end
	 * falls after the start.
	 */
	private String hostingCreateTime; // 托管起始日期
	private String hostingEndTime; // 托管结束日期
	private String houseAreaName; // 房源地址文字描述
	private String propertyAdrr; // 物业Id
	private String propertyAdrrName; // 物业地址
	private String housingTypeId; // 户型
	/**
	 * Lists such as this stay null until set. Default serialization writes them with the object,
	 * so every element must be Serializable at runtime or writing fails with
	 * NotSerializableException.
	 */
	private List<AddHousingPictureVO> propertyImg; // 物业证上传的图片列表
	private String createTime; // 房源创建时间
	private String rule; // 入住规则
	private String extendValue;  // 续约需知
	/**
	 * Like the other int and double fields, this starts at 0 and is stored exactly as set, with no
	 * range check.
	 */
	private int extendType;
	private double propertyFee;
	private int isPropertyFee;
	private String unitName;
	private String floor;
	private String building;
	private String isElevator;
	private String houseArea;
	/**
	 * addVO and the String addValues below are separate fields; nothing in this class derives one
	 * from the other, so callers must set each one they need.
	 */
	private List<LandlordAddValuesVO> addVO;
	private String addValues;
	private int beforePostpone;
	private int addAppoint;
	private int befPostpTime;
	private double joePrice;
	private int paymentMethod;
	private String bright;
	/**
	 * Contract length is kept as three independent counts with no normalisation, so a month value
	 * of 14 stays 14 rather than rolling into the year.
	 */
	private int contractYear;
	private int contractMonth;
	private int contractDay;
	private double depositMoney;
	private int contractNature;
	/**
	 * Read by getCostOptionList, while payOtherCost further down feeds getPayOptionList; the two
	 * lists have different element types and are never merged here.
	 */
	private List<LandlordPayOtherCostVO> otherPayCost;
	/**
	 * Vacancy length uses the same three-part layout as the contract length; vacancyValues is a
	 * separate list that nothing here links to these counts.
	 */
	private int vacancyType;
	private int vacancyYear;
	private int vacancyMonth;
	private int vacancyDay;
	/**
	 * Source for getDevliverOptionList; the getter further down returns this same list object.
	 */
	private List<LandlordDevliverVO> devliver;
	
	
	private String apartmentName;// 公寓名称
	private String doorNumber;// 公寓门牌号
	private String houseCode;
	private String buildingSpace; // 建筑面积
	private String insideSpace; // 内部面积
	private int livingroom; // 客厅
	private int bathroom; // 卫生间
	private int kitchen; // 厨房
	private int bedroom; // 卧室
	private String picUrl;
	private List<AddHousingPictureVO> idcardImg; // 房东身份证照片列表
	private String houseNote; // 备注
	private List<VacancyVO> vacancyValues;
	private String tradeAreaId;
	private List<PaylandlordOtherCostVO> payOtherCost;
	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	/**
	 * Declared among the methods rather than with the other fields, which changes neither Java
	 * behaviour nor default serialization.
	 */
	private String property; //物业公司
	
	
	public String getApartmentName() {
		return apartmentName;
	}

	public void setApartmentName(String apartmentName) {
		this.apartmentName = apartmentName;
	}

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public String getIsElevator() {
		return isElevator;
	}

	public void setIsElevator(String isElevator) {
		this.isElevator = isElevator;
	}


	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	/**
	 * Builds a new list with one ChildOption per handover entry, in the same order. A null
	 * devliver yields an empty list, while a null element inside the list throws
	 * NullPointerException on its first getter call. Each call creates new objects, so editing the
	 * result never touches devliver.
	 */
	public List<LandlordSettings.ChildOption> getDevliverOptionList() {
		List<LandlordSettings.ChildOption> devliverOpt = new ArrayList<>();
		if(devliver == null) return devliverOpt;
		for(LandlordDevliverVO de : devliver) {
			LandlordSettings.ChildOption c = new LandlordSettings.ChildOption();
			c.setOptValue(de.getOptValue());
			c.setId(de.getId());
			c.setImage(de.getImage());
			// The source's pictureUrl becomes the option's imgUrl, while image is copied under the
			// same name.
			c.setImgUrl(de.getPictureUrl());
			c.setDicId(de.getDicId());
			c.setDicName(de.getDicName());
			c.setType(de.getType());
			c.setAgentDeliver(de.getAgentDeliver());
			devliverOpt.add(c);
		}
		return devliverOpt;
	}

	/**
	 * Converts payOtherCost entries to ChildOption in order, filling only id, dictionary id and
	 * name, the amount and a payment type; other option fields are not set here. Returns an empty
	 * list when payOtherCost is null.
	 */
	public List<LandlordSettings.ChildOption> getPayOptionList() {
		List<LandlordSettings.ChildOption> payOtherOpt = new ArrayList<>();
		if(payOtherCost == null) return payOtherOpt;
		for(PaylandlordOtherCostVO de : payOtherCost) {
			LandlordSettings.ChildOption c = new LandlordSettings.ChildOption();
			// Concatenating with the empty string turns the amount into its String form, so the
			// amount is passed on as text.
			c.setOptValue(de.getCostMoney() + "");
			c.setId(de.getId());
			c.setDicId(de.getDicId());
			c.setDicName(de.getDicName());
			// Payment type is the source costMethod shifted down by one: a costMethod of 1 gives
			// payType 0 and 2 gives 1, so a costMethod of 0 would give -1.
			c.setPayType(de.getCostMethod() - 1);
			payOtherOpt.add(c);
		}
		return payOtherOpt;
	}

	/**
	 * Same conversion as getPayOptionList, but over otherPayCost with LandlordPayOtherCostVO
	 * elements; it also returns an empty list when its field is null.
	 */
	public List<LandlordSettings.ChildOption> getCostOptionList() {
		List<LandlordSettings.ChildOption> payOtherOpt = new ArrayList<>();
		if(otherPayCost == null) return payOtherOpt;
		for(LandlordPayOtherCostVO de : otherPayCost) {
			LandlordSettings.ChildOption c = new LandlordSettings.ChildOption();
			c.setOptValue(de.getCostMoney() + "");
			c.setId(de.getId());
			c.setDicId(de.getDicId());
			c.setDicName(de.getDicName());
			// Applies the same minus-one offset as getPayOptionList, so a costMethod of 3 gives
			// payType 2.
			c.setPayType(de.getCostMethod() - 1);
			payOtherOpt.add(c);
		}
		return payOtherOpt;
	}


	/**
	 * isPropertyFee below is a separate int; setting either one never changes the other.
	 */
	public double getPropertyFee() {
		return propertyFee;
	}

	public void setPropertyFee(double propertyFee) {
		this.propertyFee = propertyFee;
	}

	public int getIsPropertyFee() {
		return isPropertyFee;
	}

	public void setIsPropertyFee(int isPropertyFee) {
		this.isPropertyFee = isPropertyFee;
	}

	public int getExtendType() {
		return extendType;
	}

	public void setExtendType(int extendType) {
		this.extendType = extendType;
	}

	public String getExtendValue() {
		return extendValue;
	}

	public void setExtendValue(String extendValue) {
		this.extendValue = extendValue;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it alter this
	 * object.
	 */
	public List<AddHousingPictureVO> getIdcardImg() {
		return idcardImg;
	}

	public void setIdcardImg(List<AddHousingPictureVO> idcardImg) {
		this.idcardImg = idcardImg;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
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

	public String getHouseAreaName() {
		return houseAreaName;
	}

	public void setHouseAreaName(String houseAreaName) {
		this.houseAreaName = houseAreaName;
	}

	public String getHouseArea() {
		return houseArea;
	}

	public void setHouseArea(String houseArea) {
		this.houseArea = houseArea;
	}

	public String getBuilding() {
		return building;
	}

	public void setBuilding(String building) {
		this.building = building;
	}


	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getDoorNumber() {
		return doorNumber;
	}

	public void setDoorNumber(String doorNumber) {
		this.doorNumber = doorNumber;
	}

	public String getBuildingSpace() {
		return buildingSpace;
	}

	public void setBuildingSpace(String buildingSpace) {
		this.buildingSpace = buildingSpace;
	}

	public String getInsideSpace() {
		return insideSpace;
	}

	public void setInsideSpace(String insideSpace) {
		this.insideSpace = insideSpace;
	}

	public int getLivingroom() {
		return livingroom;
	}

	public void setLivingroom(int livingroom) {
		this.livingroom = livingroom;
	}

	public int getBathroom() {
		return bathroom;
	}

	public void setBathroom(int bathroom) {
		this.bathroom = bathroom;
	}

	public int getKitchen() {
		return kitchen;
	}

	public void setKitchen(int kitchen) {
		this.kitchen = kitchen;
	}

	public int getBedroom() {
		return bedroom;
	}

	public void setBedroom(int bedroom) {
		this.bedroom = bedroom;
	}

	public String getHousingTypeId() {
		return housingTypeId;
	}

	public void setHousingTypeId(String housingTypeId) {
		this.housingTypeId = housingTypeId;
	}

	public String getChannelDicId() {
		return channelDicId;
	}

	public void setChannelDicId(String channelDicId) {
		this.channelDicId = channelDicId;
	}

	public String getChannelDicName() {
		return channelDicName;
	}

	public void setChannelDicName(String channelDicName) {
		this.channelDicName = channelDicName;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Setting groupId leaves groupName as it was. The other id and name pairs, such as salesman,
	 * helper, partner and creator, are stored just as independently.
	 */
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getHouseCode() {
		return houseCode;
	}

	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getCodeNum() {
		return codeNum;
	}

	public void setCodeNum(String codeNum) {
		this.codeNum = codeNum;
	}

	public String getHousingName() {
		return housingName;
	}

	public void setHousingName(String housingName) {
		this.housingName = housingName;
	}

	public int getCardType() {
		return cardType;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	public String getHousingCard() {
		return housingCard;
	}

	public void setHousingCard(String housingCard) {
		this.housingCard = housingCard;
	}

	public String getHousingPhone() {
		return housingPhone;
	}

	public void setHousingPhone(String housingPhone) {
		this.housingPhone = housingPhone;
	}

	public String getTransferAccounts() {
		return transferAccounts;
	}

	public void setTransferAccounts(String transferAccounts) {
		this.transferAccounts = transferAccounts;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getTransferBank() {
		return transferBank;
	}

	public void setTransferBank(String transferBank) {
		this.transferBank = transferBank;
	}

	public String getSalesmanId() {
		return salesmanId;
	}

	public void setSalesmanId(String salesmanId) {
		this.salesmanId = salesmanId;
	}

	public String getSalesmanName() {
		return salesmanName;
	}

	public void setSalesmanName(String salesmanName) {
		this.salesmanName = salesmanName;
	}

	public String getHelperName() {
		return helperName;
	}

	public void setHelperName(String helperName) {
		this.helperName = helperName;
	}

	public String getPartnerName() {
		return partnerName;
	}

	public void setPartnerName(String partnerName) {
		this.partnerName = partnerName;
	}

	public String getHelperId() {
		return helperId;
	}

	public void setHelperId(String helperId) {
		this.helperId = helperId;
	}

	public String getCreaterId() {
		return createrId;
	}

	public void setCreaterId(String createrId) {
		this.createrId = createrId;
	}

	public List<AddHousingPictureVO> getPropertyImg() {
		return propertyImg;
	}

	public void setPropertyImg(List<AddHousingPictureVO> propertyImg) {
		this.propertyImg = propertyImg;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public String getHostingCreateTime() {
		return hostingCreateTime;
	}

	public void setHostingCreateTime(String hostingCreateTime) {
		this.hostingCreateTime = hostingCreateTime;
	}

	public String getHostingEndTime() {
		return hostingEndTime;
	}

	public void setHostingEndTime(String hostingEndTime) {
		this.hostingEndTime = hostingEndTime;
	}

	public int getContractYear() {
		return contractYear;
	}

	public void setContractYear(int contractYear) {
		this.contractYear = contractYear;
	}

	public int getContractMonth() {
		return contractMonth;
	}

	public void setContractMonth(int contractMonth) {
		this.contractMonth = contractMonth;
	}

	public int getContractDay() {
		return contractDay;
	}

	public void setContractDay(int contractDay) {
		this.contractDay = contractDay;
	}

	/**
	 * joePrice and depositMoney are independent doubles; nothing here derives the deposit from the
	 * price.
	 */
	public double getJoePrice() {
		return joePrice;
	}

	public void setJoePrice(double joePrice) {
		this.joePrice = joePrice;
	}

	public double getDepositMoney() {
		return depositMoney;
	}

	public void setDepositMoney(double depositMoney) {
		this.depositMoney = depositMoney;
	}

	public int getContractNature() {
		return contractNature;
	}

	public void setContractNature(int contractNature) {
		this.contractNature = contractNature;
	}

	public int getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(int paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public int getAddAppoint() {
		return addAppoint;
	}

	public void setAddAppoint(int addAppoint) {
		this.addAppoint = addAppoint;
	}

	public String getAddValues() {
		return addValues;
	}

	public void setAddValues(String addValues) {
		this.addValues = addValues;
	}

	/**
	 * Returns the live list; addValues is not refreshed when a caller changes it.
	 */
	public List<LandlordAddValuesVO> getAddVO() {
		return addVO;
	}

	public void setAddVO(List<LandlordAddValuesVO> addVO) {
		this.addVO = addVO;
	}

	public int getBeforePostpone() {
		return beforePostpone;
	}

	public void setBeforePostpone(int beforePostpone) {
		this.beforePostpone = beforePostpone;
	}

	public int getBefPostpTime() {
		return befPostpTime;
	}

	public void setBefPostpTime(int befPostpTime) {
		this.befPostpTime = befPostpTime;
	}

	public int getVacancyType() {
		return vacancyType;
	}

	public void setVacancyType(int vacancyType) {
		this.vacancyType = vacancyType;
	}

	public int getVacancyYear() {
		return vacancyYear;
	}

	public void setVacancyYear(int vacancyYear) {
		this.vacancyYear = vacancyYear;
	}

	public int getVacancyMonth() {
		return vacancyMonth;
	}

	public void setVacancyMonth(int vacancyMonth) {
		this.vacancyMonth = vacancyMonth;
	}

	public int getVacancyDay() {
		return vacancyDay;
	}

	public void setVacancyDay(int vacancyDay) {
		this.vacancyDay = vacancyDay;
	}

	public List<VacancyVO> getVacancyValues() {
		return vacancyValues;
	}

	public void setVacancyValues(List<VacancyVO> vacancyValues) {
		this.vacancyValues = vacancyValues;
	}
	public String getHouseNote() {
		return houseNote;
	}

	public void setHouseNote(String houseNote) {
		this.houseNote = houseNote;
	}

	public String getTradeAreaId() {
		return tradeAreaId;
	}

	public void setTradeAreaId(String tradeAreaId) {
		this.tradeAreaId = tradeAreaId;
	}

	public String getBright() {
		return bright;
	}

	public void setBright(String bright) {
		this.bright = bright;
	}

	public String getCreaterName() {
		return createrName;
	}

	public void setCreaterName(String createrName) {
		this.createrName = createrName;
	}

	/**
	 * Because the live list is returned, items a caller adds to it also show up in the next
	 * getPayOptionList call.
	 */
	public List<PaylandlordOtherCostVO> getPayOtherCost() {
		return payOtherCost;
	}

	public void setPayOtherCost(List<PaylandlordOtherCostVO> payOtherCost) {
		this.payOtherCost = payOtherCost;
	}

	/**
	 * The same holds here: changes to the returned list show up in the next getCostOptionList
	 * call.
	 */
	public List<LandlordPayOtherCostVO> getOtherPayCost() {
		return otherPayCost;
	}

	public void setOtherPayCost(List<LandlordPayOtherCostVO> otherPayCost) {
		this.otherPayCost = otherPayCost;
	}

	/**
	 * Changes to this returned list likewise show up in the next getDevliverOptionList call.
	 */
	public List<LandlordDevliverVO> getDevliver() {
		return devliver;
	}

	public void setDevliver(List<LandlordDevliverVO> devliver) {
		this.devliver = devliver;
	}


	/**
	 * Static accessor for the serialization constant; it reads the class value, not any
	 * per-instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}



}
