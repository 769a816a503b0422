/*
 * Holds the full detail of one landlord-side housing record as a mutable bean: location and
 * layout, landlord and payee details, steward and contract data, vacancy and postponement periods,
 * audit state, fee lists and several groups of attached pictures. Every field is private and
 * reached through a plain getter and setter pair. No accessor validates, converts or copies its
 * argument, and only setStewardName adds a side effect, a debug log line. Primitive fields start
 * at 0 and object fields at null, except the periphery list, which starts empty. Java
 * serialization of an instance also needs every referenced element type to be serializable.
 */
package com.velvorio.module_zz.model;

import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LandlordDetail implements Serializable {

    /**
     * A String key with no format check, so it reads as null until setId is called.
     */
    private String id;

    /**
     * 城市
     */
    private String cityName;

    /**
     * 房屋区域
     */
    private String houseAreaName;

    /**
     * 楼宇
     */
    private String building;

    /**
     * 单元号
     */
    private String unitName;

    /**
     * 户号
     */
    private String doorNumber;

    /**
     * 建筑面积
     */
    private String buildingSpace;
    /**
     * 户内面积
     */
    private String insideSpace;

    /**
     * 门店
     */
    private String storeName;

    /**
     * 组名
     */
    private String groupName;

    /**
     * 房源编号
     */
    private String houseCode;

    /** 房屋附加费 */
    private List<OtherPayCost> payOtherCost;

    /** 房屋附加费 */
    private List<OtherPayCost> otherPayCost;

    /** 配置设施 */
    private List<LandlordSettings.Pro> proList;
    /** 电费类型 */
    private int electricityType;
    /** 是否新上架*/
    private int isNew;

    /** 房屋户型-室 */
    private int bedroom;

    /**
     * 房东名字
     */
    private String housingName;

    /**
     * 房屋户型-厅
     */
    private int livingroom;

    /**
     * 房源渠道
     */
    private String channelDicName;

    /**
     * 房屋户型-卫
     */
    private int bathroom;

    /**
     * 证件号码
     */
    private String housingCard;

    /**
     * 房屋户型-厨
     */
    private int kitchen;

    /**
     * 证件类型
     */
    private String cardTypeName;

    /**
     * 房东电话
     */
    private String housingPhone;

    /** 户型 */
    private String housingTypeName;
    /** 户型Id */
    private String housingTypeId;
    /** 门店Id */
    private String storeId;

    /**
     * Stored apart from houseAreaName; setting one never changes the other, so a caller that needs
     * both must set both.
     */
    private String houseArea;

    /**
     * A free String with no validation; it stays null until setProperty is called.
     */
    private String property;

    /** 产权地址 */
    private String propertyAdrr;

    /**
     * An int flag with no range check; its accessors are the last methods in the class and an
     * unset value reads as 0.
     */
    private int isSelf;

    /** 产权地址 */
    private String propertyAdrrName;

    /**
     * Stored apart from the int vacancyType, so nothing keeps the name and the code consistent
     * with each other.
     */
    private String vacancyTypeName;

    /**
     * Defaults to 0, which cannot be told apart from an explicitly stored 0.
     */
    private int vacancyType;

    /** 起付价（底价） */
    private double joePrice;

    /** 押金 */
    private double depositMoney;

    /** 交付方式 */
    private int deliveryType;

    /** 承租人ID。 */
    private String tenantsId;

    /** 是否智能电子合同 */
    private int signType;

    /** 备注 */
    private String houseNote;

    /** 商圈 */
    private String tradeAreaName;

    /**
     * Null until setAddVO is called, so readers must handle both null and an empty list.
     */
    private List<LandlordAddValuesVO> addVO;

    /**
     * The int code, its display name and befPostpTime are three separate fields; no code here
     * derives one from another.
     */
    private int beforePostpone;
    private String beforePostponeName;
    /**
     * An int with no unit or range enforced here; negative values are stored as given.
     */
    private int befPostpTime;

    /**
     * Held by reference: the list passed to setBrightName is the same object getBrightName
     * returns.
     */
    private List<String> brightName;

    /**
     * Null until set; it is independent of the vacancyYear, vacancyMonth and vacancyDay ints.
     */
    private List<VacancyVO> vacancyValues;

    /**
     * The day, month and year parts are three independent ints that nothing here combines or
     * range-checks, so a month of 13 is kept exactly as given.
     */
    private int vacancyDay;
    private int vacancyMonth;
    private int vacancyYear;
    /** 创建时间 */
    private String createTime;
    /**
     * Like the vacancy parts, the contract day, month and year are separate ints with no range
     * check and default 0.
     */
    private int contractDay;
    private int contractMonth;
    private int contractYear;
    /**
     * Independent of the int deliveryType; changing one leaves the other untouched.
     */
    private String deliveryId;

    /** 合同编号 */
    private String codeNum;
    /** 管家 */
    private String stewardName;
    /**
     * Unlike stewardName, these steward fields are set without any logging.
     */
    private String stewardPhone;
    private String stewardId;
    /**
     * A plain name String; nothing here links it to the salesman or helper names.
     */
    private String partnerName;
    /** 创建人 */
    private String createrName;
    /**
     * A free String stored unchanged; nothing in this class prepends it to codeNum or any other
     * field.
     */
    private String prefix;
    /** 合同开始时间 */
    private String hostingCreateTime;

    /** 合同结束时间 */
    private String hostingEndTime;

    /**
     * The payee account fields share their names with those in LandlordInfoParam, but no code here
     * copies values between the two classes.
     */
    private String accountNumber;
    private String transferAccounts;

    private String transferBank;

    /**
     * Each of these name Strings is stored unchanged and stays null until its setter runs.
     */
    private String salesmanName;
    private String helperName;

    /**
     * Display names only; no matching id fields exist in this class for payment method or contract
     * nature.
     */
    private String paymentMethodName;
    private String contractNatureName;

    /**
     * An int with default 0 and no range check.
     */
    private int abroadLockType;


    /**
     * The int and its name are kept apart, so updating addAppoint does not refresh addAppointName.
     */
    private int addAppoint;
    private String addAppointName;

    /**待处理状态*/
    private int isEnd;
    /**
     * Independent of isEnd; the two ints are read and written separately.
     */
    private int status;

    /***审核数据**/
    private int beforeAuditStatus;
    /**
     * Paired with beforeAuditStatus; both default to 0 and no code compares or orders them.
     */
    private int afterAuditStatus;
    /**
     * A String key stored unchanged, separate from id.
     */
    private String roomId;

    /**周边配套*/
    private List<PropertyPeripheryVO> periphery = new ArrayList<>();

    /**账单方式*/
    private int billType;

    /**视频*/
    private List<AddHousingPictureVO> videoImg;

    /**身份证*/
    private List<AddHousingPictureVO> idcardImg;

    /**
     * 装修情况
     */
    private List<AddHousingPictureVO> decorateImg;
    /**
     * A single URL String, kept apart from the picture lists, which are never read to fill it.
     */
    private String picUrl;

    /**政策文件数据*/
    private List<AddHousingPictureVO> policyImg;

    /**产权证书数据*/
    private List<AddHousingPictureVO> propertyImg;

    /**房屋合同数据*/
    private List<AddHousingPictureVO> contractImg;

    /**授权书数据*/
    private List<AddHousingPictureVO> authorizationImg;

    /**交付明细*/
    private List<Devliver> devliver;

    /**
     * extendValue is a String and extendType an int; neither is parsed or checked against the
     * other here.
     */
    private String extendValue;
    private int extendType;

    /**
     * Defaults to 0, so a caller cannot tell an unset type from a stored 0.
     */
    private int businessType;

    /**
     * Null until setFitmentVO is called.
     */
    private FitmentVO fitmentVO;
    /**
     * roomCount and restRoomCount are unrelated in this class; nothing keeps restRoomCount at or
     * below roomCount.
     */
    private int roomCount;
    private int restRoomCount;

    /**
     * Returns the stored reference, so changes made through it are seen by this object.
     */
    public FitmentVO getFitmentVO() {
        return fitmentVO;
    }

    public void setFitmentVO(FitmentVO fitmentVO) {
        this.fitmentVO = fitmentVO;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public int getRestRoomCount() {
        return restRoomCount;
    }

    public void setRestRoomCount(int restRoomCount) {
        this.restRoomCount = restRoomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public int getVacancyType() {
        return vacancyType;
    }

    public void setVacancyType(int vacancyType) {
        this.vacancyType = vacancyType;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }

    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }

    public String getStewardId() {
        return stewardId;
    }

    public void setStewardId(String stewardId) {
        this.stewardId = stewardId;
    }

    public String getStewardName() {
        return stewardName;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Passes the incoming name to Logger.d before storing it, so every call writes a debug log
     * entry; the value itself is stored unchanged.
     */
    public void setStewardName(String stewardName) {
        Logger.d(stewardName);
        this.stewardName = stewardName;
    }

    public String getStewardPhone() {
        return stewardPhone;
    }

    public void setStewardPhone(String stewardPhone) {
        this.stewardPhone = stewardPhone;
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

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    /**
     * Reads contractId, which is declared further down; Java allows methods to use instance fields
     * declared later in the class.
     */
    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getHousingTypeId() {
        return housingTypeId;
    }

    public void setHousingTypeId(String housingTypeId) {
        this.housingTypeId = housingTypeId;
    }

    /**
     * Like the other picture-list getters, returns the held list itself, so adding or removing
     * entries through it changes this object.
     */
    public List<AddHousingPictureVO> getAuthorizationImg() {
        return authorizationImg;
    }

    /**
     * Stores the given list by reference; later changes the caller makes to that list show through
     * the getter.
     */
    public void setAuthorizationImg(List<AddHousingPictureVO> authorizationImg) {
        this.authorizationImg = authorizationImg;
    }

    public List<AddHousingPictureVO> getContractImg() {
        return contractImg;
    }

    public void setContractImg(List<AddHousingPictureVO> contractImg) {
        this.contractImg = contractImg;
    }

    public List<AddHousingPictureVO> getPropertyImg() {
        return propertyImg;
    }

    public void setPropertyImg(List<AddHousingPictureVO> propertyImg) {
        this.propertyImg = propertyImg;
    }

    public List<AddHousingPictureVO> getPolicyImg() {
        return policyImg;
    }

    public void setPolicyImg(List<AddHousingPictureVO> policyImg) {
        this.policyImg = policyImg;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public List<AddHousingPictureVO> getDecorateImg() {
        return decorateImg;
    }

    public void setDecorateImg(List<AddHousingPictureVO> decorateImg) {
        this.decorateImg = decorateImg;
    }

    public List<AddHousingPictureVO> getIdcardImg() {
        return idcardImg;
    }

    public void setIdcardImg(List<AddHousingPictureVO> idcardImg) {
        this.idcardImg = idcardImg;
    }

    public List<AddHousingPictureVO> getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(List<AddHousingPictureVO> videoImg) {
        this.videoImg = videoImg;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getAfterAuditStatus() {
        return afterAuditStatus;
    }

    public void setAfterAuditStatus(int afterAuditStatus) {
        this.afterAuditStatus = afterAuditStatus;
    }

    public int getBeforeAuditStatus() {
        return beforeAuditStatus;
    }

    public void setBeforeAuditStatus(int beforeAuditStatus) {
        this.beforeAuditStatus = beforeAuditStatus;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAbroadLockType() {
        return abroadLockType;
    }

    public void setAbroadLockType(int abroadLockType) {
        this.abroadLockType = abroadLockType;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    /**
     * Declared among the methods; its position does not affect initialization, so it defaults to
     * null like the other String fields.
     */
    private String contractId;

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPropertyAdrrName() {
        return propertyAdrrName;
    }

    public void setPropertyAdrrName(String propertyAdrrName) {
        this.propertyAdrrName = propertyAdrrName;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseAreaName() {
        return houseAreaName;
    }

    public void setHouseAreaName(String houseAreaName) {
        this.houseAreaName = houseAreaName;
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

    public String getHousingTypeName() {
        return housingTypeName;
    }

    public void setHousingTypeName(String housingTypeName) {
        this.housingTypeName = housingTypeName;
    }

    public String getChannelDicName() {
        return channelDicName;
    }

    public void setChannelDicName(String channelDicName) {
        this.channelDicName = channelDicName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getHousingName() {
        return housingName;
    }

    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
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

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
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
     * A primitive double, so an unset value reads as 0.0 and cannot be told apart from an explicit
     * zero.
     */
    public double getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(double joePrice) {
        this.joePrice = joePrice;
    }

    /**
     * Also a primitive double with default 0.0; no check rejects negative amounts.
     */
    public double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getContractNatureName() {
        return contractNatureName;
    }

    public void setContractNatureName(String contractNatureName) {
        this.contractNatureName = contractNatureName;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public int getAddAppoint() {
        return addAppoint;
    }

    public void setAddAppoint(int addAppoint) {
        this.addAppoint = addAppoint;
    }

    public String getAddAppointName() {
        return addAppointName;
    }

    public void setAddAppointName(String addAppointName) {
        this.addAppointName = addAppointName;
    }

    public List<LandlordAddValuesVO> getAddVO() {
        return addVO;
    }

    public void setAddVO(List<LandlordAddValuesVO> addVO) {
        this.addVO = addVO;
    }

    public String getVacancyTypeName() {
        return vacancyTypeName;
    }

    public void setVacancyTypeName(String vacancyTypeName) {
        this.vacancyTypeName = vacancyTypeName;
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

    public String getTradeAreaName() {
        return tradeAreaName;
    }

    public void setTradeAreaName(String tradeAreaName) {
        this.tradeAreaName = tradeAreaName;
    }

    public int getBeforePostpone() {
        return beforePostpone;
    }

    public void setBeforePostpone(int beforePostpone) {
        this.beforePostpone = beforePostpone;
    }

    public String getBeforePostponeName() {
        return beforePostponeName;
    }

    public void setBeforePostponeName(String beforePostponeName) {
        this.beforePostponeName = beforePostponeName;
    }

    public int getBefPostpTime() {
        return befPostpTime;
    }

    public void setBefPostpTime(int befPostpTime) {
        this.befPostpTime = befPostpTime;
    }

    public List<String> getBrightName() {
        return brightName;
    }

    public void setBrightName(List<String> brightName) {
        this.brightName = brightName;
    }

    /**
     * payOtherCost and otherPayCost are two separate lists of the same element type; setting one
     * never fills the other.
     */
    public List<OtherPayCost> getPayOtherCost() {
        return payOtherCost;
    }

    public void setPayOtherCost(List<OtherPayCost> payOtherCost) {
        this.payOtherCost = payOtherCost;
    }

    /**
     * Returns null until setOtherPayCost is called, even if payOtherCost has been set.
     */
    public List<OtherPayCost> getOtherPayCost() {
        return otherPayCost;
    }

    public void setOtherPayCost(List<OtherPayCost> otherPayCost) {
        this.otherPayCost = otherPayCost;
    }

    public List<Devliver> getDevliver() {
        return devliver;
    }

    public void setDevliver(List<Devliver> devliver) {
        this.devliver = devliver;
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

    /**
     * Null until set; the list is returned by reference, not copied.
     */
    public List<LandlordSettings.Pro> getProList() {
        return proList;
    }

    public void setProList(List<LandlordSettings.Pro> proList) {
        this.proList = proList;
    }

    public int getElectricityType() {
        return electricityType;
    }

    public void setElectricityType(int electricityType) {
        this.electricityType = electricityType;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    /**
     * Reads areaCityName, declared below this method; it is independent of cityName.
     */
    public String getAreaCityName() {
        return areaCityName;
    }

    public void setAreaCityName(String areaCityName) {
        this.areaCityName = areaCityName;
    }

    /**
     * Defaults to null like the other String fields.
     */
    private String areaCityName;

    /**
     * The accessor name differs from the field name periphery. Before any set it returns the
     * initial empty list, not null; after setPeripheryVO(null) it returns null.
     */
    public List<PropertyPeripheryVO> getPeripheryVO() {
        return periphery;
    }

    /**
     * Replaces the initial empty list outright, so passing null removes the non-null default.
     */
    public void setPeripheryVO(List<PropertyPeripheryVO> peripheryVO) {
        this.periphery = peripheryVO;
    }

    /**
     * Returns 0 when the flag was never set.
     */
    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }
}
