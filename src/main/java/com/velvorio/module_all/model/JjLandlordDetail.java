/*
 * Holds one housing and landlord record as plain data: a large flat set of strings, numbers, flags
 * and lists, most of them reached through getter and setter pairs, while the public ones can also
 * be read and written directly. Nothing is computed from the fields. Each accessor stores or
 * returns its field as is, except that setStewardName also writes its argument to the debug log
 * and MiniListDTO.setMoney widens an int into a double. The record is Serializable, and so are the
 * nested MiniListDTO, FixedDTO, DicListDTO and ConfigListDTO types it keeps lists of, so one
 * object can be written whole with Java serialization as far as its other element types allow. No
 * call order is required and instances share no state, but list getters hand back the stored list
 * itself.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_zz.model.AddHousingPictureVO;
import com.velvorio.module_zz.model.Devliver;
import com.velvorio.module_zz.model.FitmentVO;
import com.velvorio.module_zz.model.LandlordAddValuesVO;
import com.velvorio.module_zz.model.OtherPayCost;
import com.velvorio.module_zz.model.PropertyPeripheryVO;
import com.velvorio.module_zz.model.VacancyVO;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and copies serialized
 * earlier then fail to read with InvalidClassException. Boxed Double and Integer fields start as
 * null, while primitive int fields start at 0, so an int never set cannot be told apart from an
 * explicit 0.
 */
public class JjLandlordDetail implements Serializable {
    /**
     * Record identifier kept as a String; it stays null until setId runs, and nothing in this
     * class generates or validates it.
     */
    private String id;
    private String createTime;
    private String operatorName; //交托人
    private String operatorPhone;
    private String building;

    /**
     * Four String fields share one declaration, but each still has its own getter and setter.
     * Splitting the line would change nothing about how they are stored or serialized.
     */
    private String unitName, doorNumber, houseCode, areaCityName;

    private int paper;

    private String tenantsId;


    //提报详情 服务费
    private Double service;

    //提报详情 服务方式
    private int serviceMode;

    /**
     * Public, with no getter or setter in this class, so code reaches it only as a field. Being a
     * Double it is null until assigned, and unboxing it in that state, e.g. double p =
     * detail.pricingMoney, throws NullPointerException.
     */
    public Double pricingMoney;

    //提报详情运营点
    private String groupName;
    //房号
    private String roomId;
    /**
     * roomCount and restRoomCount are independent: neither setter looks at the other, so any pair
     * of values, including a restRoomCount larger than roomCount, is stored as given.
     */
    private int roomCount;
    private int restRoomCount;
    //权证详情
    private String certificateNo, purpose, houseNote;
    //联系人名字
    private String contactsName;
    //联系人电话
    private String contactsPhone;
    //邮寄地址
    private String mailAddress;
    /**
     * Integer rather than int, so null can stand for a flag that was never supplied, separately
     * from 0.
     */
    private Integer isCertificate;//是否有证
    private Integer isMortgage;//是否抵押
    private String helperName;
    private String stewardPhone;


    /**
     * Public, yet also wrapped by getStairTypeStr and setStairTypeStr. Both routes read and write
     * the same field, so a direct assignment shows through the getter at once.
     */
    public String stairTypeStr;

    public String housingCharacterStr;

    private String transferAccounts;//转账人
    private String transferBank;//转账银行
    private String accountNumber;//账号
    private int isSync;//房源是否截取中介同步

    private String bankDeposit;



    private String salesmanName;

    private String partnerName;
    private int partner;
    private int numInstall;
    private String stewardName;
    /**
     * Holds a single object reference, and getFitmentVO returns this same instance. Changes made
     * through the returned object therefore change this record.
     */
    private FitmentVO fitmentVO;

    private int decorate;
    private int decorateNum;

    private int billType;
    private int deliveryType;
    private int signType;

    private int type;

    /**
     * vacancyType, vacancyTypeName, the year, month and day counts and vacancyValues are stored
     * side by side. Nothing here keeps the name in step with the type code or derives one count
     * from another, so a caller updating one has to set the others for them to agree.
     */
    private int vacancyType;
    private String vacancyTypeName;
    private int vacancyYear;
    private int vacancyMonth;
    private int vacancyDay;
    private int vacancyValues;
    /**
     * Starts null, unlike periphery, which starts as an empty list, so callers must check for null
     * before iterating it.
     */
    private List<VacancyVO> vacancyList;

    /**
     * prefix and codeNum are kept as separate Strings and are never joined in this class.
     */
    private String prefix;//标号代码前几位
    private String codeNum;//标号 代码的数字

    private String property;

    // 提交转租信息的id
    private String deliveryId;

    //转出合同id
    private String contractId;
    /**
     * propertyAdrr and propertyAdrrName are separate fields with separate accessors, and setting
     * one leaves the other unchanged.
     */
    private String propertyAdrr;

    //电力类型
    private int electricityType;
    private int isNew;
    //商圈
    private String tradeAreaName;

    private int isSelf;

    //计划降价类型
    private int beforePostpone;
    /**
     * beforePostponeName is stored independently of beforePostpone, and neither setter updates the
     * other, so the code and its name match only when both are set together.
     */
    private String beforePostponeName;
    //到期前几天申请计划降价提示
    private int befPostpTime;

    private int manageMode; //管理打平类型
    private Double manage; //打平金额

    /**
     * dayManage and dayManageMode sit beside manage and manageMode but are independent fields. No
     * accessor copies or converts values between the two pairs.
     */
    private Double dayManage;
    private int dayManageMode;

    /**
     * A list of the nested MiniListDTO type, which is Serializable. Its entries can therefore
     * travel with this record under Java serialization, provided the List implementation is
     * serializable too, as ArrayList is.
     */
    private List<MiniListDTO> miniList;
    private int miniMode;
    private Double miniMoney;
    private int miniMonth;

    //授权书份数
    private int authorizationNum;
    //合同份数
    private int contractNum;
    //增加点
    private int addAppoint;
    private String addAppointName;
    private int approval;

    public String newManageMoney;//合租管理费
    /**
     * These money-like values are Strings, unlike the Double amounts elsewhere, so arithmetic on
     * them needs parsing first. Double.parseDouble throws NumberFormatException for text that is
     * not a number and NullPointerException for null.
     */
    public String newPrepaidMoney;
    /**
     * contentCanalFee and nqFee are public Doubles with no accessors here, while hygieneFee,
     * propertyFee and heatingFee also have getters and setters. All five are null until assigned.
     */
    public Double contentCanalFee;

    public Double hygieneFee;

    public Double propertyFee;

    public Double heatingFee;

    public Double nqFee;

    /**
     * Seven picture lists of the same element type, each filled independently. Each stays null
     * until its setter runs, and its getter hands out the stored list itself rather than a copy.
     */
    private List<AddHousingPictureVO> videoImg;//视频
    private List<AddHousingPictureVO> decorateImg;//装修
    private List<AddHousingPictureVO> idcardImg;//身份证
    private List<AddHousingPictureVO> policyImg;
    private List<AddHousingPictureVO> propertyImg;
    private List<AddHousingPictureVO> contractImg;//合同
    private List<AddHousingPictureVO> authorizationImg;//授权书
    /**
     * video, videoNum, idcardNum, policy, policyNum and propertyNum are plain ints kept apart from
     * the picture lists. None of them is updated when a list changes, so a count can differ from
     * the size of the matching list.
     */
    private int video;
    private int videoNum;
    private int idcardNum;
    private int policy;
    private int policyNum;
    private int propertyNum;
    private String picUrl;//委托书和授权书
    private int status;  //房源状态
    private int isEnd;
    private int beforeAuditStatus;//上架前审核状态
    private int afterAuditStatus;//上架后审核状态

    private String propertyAdrrName;

    private String hostingCreateTime;//委托时间
    private String hostingEndTime;//到期日期
    /**
     * The hosting times are Strings, while the contract length is split into separate year, month
     * and day ints. No date parsing or duration calculation happens here, so the two forms agree
     * only if the caller sets them consistently.
     */
    private int contractYear;
    private int contractMonth;
    private int contractDay;
    private Double joePrice;//月租
    private Double depositMoney;
    private String contractNatureName;//合同性质
    /**
     * newManageScale and newMiniScale are Strings while fitmentScale is a Double, so the scale
     * values need different handling when read.
     */
    public String newManageScale;
    public String newMiniScale;
    public Double fitmentScale;
    public Double lockMoney;
    private String storeId;
    private String housingTypeId;

    public String surveyorId;
    public String keyManagerId;
    public String keyManagerName;
    public String keyManagerPhone;
    /**
     * Public with no accessor in this class, so only direct field access reaches it; it is null
     * until assigned.
     */
    public String landlordId;

    private String channelDicName;
    private String groupId;
    private String cityName, createrName;

    private String storeName;
    private String stewardId;

    private String housingName, cardTypeName, housingCard, housingPhone;

    private String housingTypeName;
    //楼层
    public String floor;

    private List<String> brightName; //亮点名字

    //其他缴费费用集合
    private List<OtherPayCost> payOtherCost;

    //缴费费用详情
    private List<OtherPayCost> otherPayCost;

    //其他缴费集合
    private List<Devliver> devliver;

    /**
     * extendType is an int and extendValue a String, stored independently. This class neither
     * parses extendValue nor ties it to extendType.
     */
    private int extendType;

    private String extendValue;

    private int abroadLockType;


    private int isFreeze;
    /**
     * payMode and payModeName are set through separate setters. setPayMode leaves payModeName as
     * it was, so both need setting for them to match.
     */
    private int payMode;
    private String payModeName;
    //委托人选城市
    private List<com.velvorio.module_zz.model.LandlordSettings.Pro> proList;


    /**
     * quota is a String, so comparing it with numbers requires parsing it first.
     */
    public String quota;
    public String surveyorName, surveyorPhone;
    /**
     * Public Double with no accessors here, so it is null until code assigns the field directly.
     */
    public Double repairMoney;
    /**
     * fitmentMoney is a Double, and fitmentStages and fitmentVacancy are Integers, so all three
     * can be null. Assigning getFitmentStages() to an int while the field is unset throws
     * NullPointerException during unboxing.
     */
    private Double fitmentMoney;
    private Integer fitmentStages;
    private Integer fitmentVacancy;
    /**
     * housingStatus is a public int distinct from the private status field, and writing one leaves
     * the other untouched.
     */
    public int housingStatus;
    private String houseArea;
    private String houseAreaName;
    private String insideSpace;
    private int livingroom;
    private int bathroom;
    private int kitchen;
    private int bedroom;
    private String buildingSpace;
    private String houseConfig;
    /**
     * configList, dicList and fixed hold nested Serializable DTO types and, like most lists here,
     * stay null until set.
     */
    private List<ConfigListDTO> configList;
    private List<DicListDTO> dicList;
    private List<FixedDTO> fixed;
    /**
     * The only list given a starting value: a fresh empty ArrayList for each instance.
     * getPeripheryVO therefore returns an empty list rather than null until setPeripheryVO
     * replaces it, and passing null there makes the getter return null.
     */
    private List<PropertyPeripheryVO> periphery = new ArrayList<>();
    public String createrTel;

    public Double getHygieneFee() {
        return hygieneFee;
    }

    public void setHygieneFee(Double hygieneFee) {
        this.hygieneFee = hygieneFee;
    }

    public Double getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(Double propertyFee) {
        this.propertyFee = propertyFee;
    }

    public Double getHeatingFee() {
        return heatingFee;
    }

    public void setHeatingFee(Double heatingFee) {
        this.heatingFee = heatingFee;
    }

    public String getKeyManagerId() {
        return keyManagerId;
    }

    public void setKeyManagerId(String keyManagerId) {
        this.keyManagerId = keyManagerId;
    }

    public String getSurveyorName() {
        return surveyorName;
    }

    public void setSurveyorName(String surveyorName) {
        this.surveyorName = surveyorName;
    }

    public String getSurveyorId() {
        return surveyorId;
    }

    public void setSurveyorId(String surveyorId) {
        this.surveyorId = surveyorId;
    }

    public String getSurveyorPhone() {
        return surveyorPhone;
    }

    public void setSurveyorPhone(String surveyorPhone) {
        this.surveyorPhone = surveyorPhone;
    }

    public String getKeyManagerName() {
        return keyManagerName;
    }

    public void setKeyManagerName(String keyManagerName) {
        this.keyManagerName = keyManagerName;
    }

    public String getKeyManagerPhone() {
        return keyManagerPhone;
    }

    public void setKeyManagerPhone(String keyManagerPhone) {
        this.keyManagerPhone = keyManagerPhone;
    }

    public String getCreaterTel() {
        return createrTel;
    }

    public void setCreaterTel(String createrTel) {
        this.createrTel = createrTel;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public Double getLockMoney() {
        return lockMoney;
    }

    public void setLockMoney(Double lockMoney) {
        this.lockMoney = lockMoney;
    }

    public Double getFitmentScale() {
        return fitmentScale;
    }

    public void setFitmentScale(Double fitmentScale) {
        this.fitmentScale = fitmentScale;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public String getBankDeposit() {
        return bankDeposit;
    }

    public void setBankDeposit(String bankDeposit) {
        this.bankDeposit = bankDeposit;
    }

    /**
     * Declared among the accessors rather than with the other fields. Field position has no effect
     * in Java, and as an Integer heatingMode is null until set.
     */
    private Integer heatingMode;  //是否包含采暖费

    public Integer getHeatingMode() {
        return heatingMode;
    }

    public void setHeatingMode(Integer heatingMode) {
        this.heatingMode = heatingMode;
    }

    /**
     * May return null. Writing getIsCertificate() == 1 unboxes the Integer and throws
     * NullPointerException when the field is unset, whereas
     * Integer.valueOf(1).equals(getIsCertificate()) just returns false.
     */
    public Integer getIsCertificate() {
        return isCertificate;
    }

    public void setIsCertificate(Integer isCertificate) {
        this.isCertificate = isCertificate;
    }

    public Integer getIsMortgage() {
        return isMortgage;
    }

    public void setIsMortgage(Integer isMortgage) {
        this.isMortgage = isMortgage;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }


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

    /**
     * Passes the incoming name to Logger.d before storing it, so each call writes the value to the
     * debug log as well. The stored value is the argument unchanged.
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
     * Returns the stored list itself, so adding or removing pictures through the returned
     * reference alters this record directly.
     */
    public List<AddHousingPictureVO> getAuthorizationImg() {
        return authorizationImg;
    }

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
     * Returns the boxed monthly figure unchanged, with no rounding or currency handling, and
     * returns null when the field was never set.
     */
    public Double getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(Double joePrice) {
        this.joePrice = joePrice;
    }

    public Double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(Double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getContractNatureName() {
        return contractNatureName;
    }

    public void setContractNatureName(String contractNatureName) {
        this.contractNatureName = contractNatureName;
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

    /**
     * Declared next to its accessors; like the other lists it is null until set.
     */
    private List<LandlordAddValuesVO> addVO;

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

    public int getVacancyValues() {
        return vacancyValues;
    }

    public void setVacancyValues(int vacancyValues) {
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

    /**
     * Returns the list reference as stored, possibly null, and a for-each loop over a null result
     * throws NullPointerException.
     */
    public List<String> getBrightName() {
        return brightName;
    }

    public void setBrightName(List<String> brightName) {
        this.brightName = brightName;
    }

    /**
     * payOtherCost and otherPayCost hold the same element type but are separate lists with
     * separate accessors. Setting one never fills or clears the other.
     */
    public List<OtherPayCost> getPayOtherCost() {
        return payOtherCost;
    }

    public void setPayOtherCost(List<OtherPayCost> payOtherCost) {
        this.payOtherCost = payOtherCost;
    }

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
     * Uses the fully qualified name of the Pro type nested in LandlordSettings, which is not among
     * the imports. The ProListDTO class further down is a different type and is not what this list
     * holds.
     */
    public List<com.velvorio.module_zz.model.LandlordSettings.Pro> getProList() {
        return proList;
    }

    public void setProList(List<com.velvorio.module_zz.model.LandlordSettings.Pro> proList) {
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

    public String getAreaCityName() {
        return areaCityName;
    }

    public void setAreaCityName(String areaCityName) {
        this.areaCityName = areaCityName;
    }

    /**
     * The accessor name says peripheryVO while the field is named periphery. Anything that maps by
     * field name sees periphery, and anything that maps by accessor name sees peripheryVO, so
     * renaming either side changes the key those mappers use.
     */
    public List<PropertyPeripheryVO> getPeripheryVO() {
        return periphery;
    }

    /**
     * Replaces the whole list reference and discards the empty default list. The caller's list is
     * kept as passed, so later changes the caller makes to it show up in this record.
     */
    public void setPeripheryVO(List<PropertyPeripheryVO> peripheryVO) {
        this.periphery = peripheryVO;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public int getApproval() {
        return approval;
    }

    public void setApproval(int approval) {
        this.approval = approval;
    }

    public int getAuthorizationNum() {
        return authorizationNum;
    }

    public void setAuthorizationNum(int authorizationNum) {
        this.authorizationNum = authorizationNum;
    }

    public List<ConfigListDTO> getConfigList() {
        return configList;
    }

    public void setConfigList(List<ConfigListDTO> configList) {
        this.configList = configList;
    }

    public int getContractNum() {
        return contractNum;
    }

    public void setContractNum(int contractNum) {
        this.contractNum = contractNum;
    }

    public int getDecorate() {
        return decorate;
    }

    public void setDecorate(int decorate) {
        this.decorate = decorate;
    }

    public int getDecorateNum() {
        return decorateNum;
    }

    public void setDecorateNum(int decorateNum) {
        this.decorateNum = decorateNum;
    }

    public List<DicListDTO> getDicList() {
        return dicList;
    }

    public void setDicList(List<DicListDTO> dicList) {
        this.dicList = dicList;
    }

    public Double getFitmentMoney() {
        return fitmentMoney;
    }

    public void setFitmentMoney(Double fitmentMoney) {
        this.fitmentMoney = fitmentMoney;
    }

    public Integer getFitmentStages() {
        return fitmentStages;
    }

    public void setFitmentStages(Integer fitmentStages) {
        this.fitmentStages = fitmentStages;
    }

    public Integer getFitmentVacancy() {
        return fitmentVacancy;
    }

    public void setFitmentVacancy(Integer fitmentVacancy) {
        this.fitmentVacancy = fitmentVacancy;
    }

    public List<FixedDTO> getFixed() {
        return fixed;
    }

    public void setFixed(List<FixedDTO> fixed) {
        this.fixed = fixed;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getHouseConfig() {
        return houseConfig;
    }

    public void setHouseConfig(String houseConfig) {
        this.houseConfig = houseConfig;
    }

    public int getIdcardNum() {
        return idcardNum;
    }

    public void setIdcardNum(int idcardNum) {
        this.idcardNum = idcardNum;
    }

    public int getIsFreeze() {
        return isFreeze;
    }

    public void setIsFreeze(int isFreeze) {
        this.isFreeze = isFreeze;
    }

    public Double getManage() {
        return manage;
    }

    public void setManage(Double manage) {
        this.manage = manage;
    }

    public int getManageMode() {
        return manageMode;
    }

    public void setManageMode(int manageMode) {
        this.manageMode = manageMode;
    }

    public List<MiniListDTO> getMiniList() {
        return miniList;
    }

    public void setMiniList(List<MiniListDTO> miniList) {
        this.miniList = miniList;
    }

    public int getMiniMode() {
        return miniMode;
    }

    public void setMiniMode(int miniMode) {
        this.miniMode = miniMode;
    }

    public Double getMiniMoney() {
        return miniMoney;
    }

    public void setMiniMoney(Double miniMoney) {
        this.miniMoney = miniMoney;
    }

    public int getMiniMonth() {
        return miniMonth;
    }

    public void setMiniMonth(int miniMonth) {
        this.miniMonth = miniMonth;
    }

    public int getNumInstall() {
        return numInstall;
    }

    public void setNumInstall(int numInstall) {
        this.numInstall = numInstall;
    }

    public int getPaper() {
        return paper;
    }

    public void setPaper(int paper) {
        this.paper = paper;
    }

    public int getPartner() {
        return partner;
    }

    public void setPartner(int partner) {
        this.partner = partner;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public String getPayModeName() {
        return payModeName;
    }

    public void setPayModeName(String payModeName) {
        this.payModeName = payModeName;
    }

    public int getPolicy() {
        return policy;
    }

    public void setPolicy(int policy) {
        this.policy = policy;
    }

    public int getPolicyNum() {
        return policyNum;
    }

    public void setPolicyNum(int policyNum) {
        this.policyNum = policyNum;
    }

    public int getPropertyNum() {
        return propertyNum;
    }

    public void setPropertyNum(int propertyNum) {
        this.propertyNum = propertyNum;
    }

    /**
     * Returns the Double as stored. serviceMode lives in a separate int and is not consulted here,
     * so a reader of this amount has to read both fields.
     */
    public Double getService() {
        return service;
    }

    public void setService(Double service) {
        this.service = service;
    }

    public int getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(int serviceMode) {
        this.serviceMode = serviceMode;
    }

    public Double getDayManage() {
        return dayManage;
    }

    public void setDayManage(Double dayManage) {
        this.dayManage = dayManage;
    }

    public int getDayManageMode() {
        return dayManageMode;
    }

    public void setDayManageMode(int dayManageMode) {
        this.dayManageMode = dayManageMode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<VacancyVO> getVacancyList() {
        return vacancyList;
    }

    public void setVacancyList(List<VacancyVO> vacancyList) {
        this.vacancyList = vacancyList;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public String getStairTypeStr() {
        return stairTypeStr;
    }

    public void setStairTypeStr(String stairTypeStr) {
        this.stairTypeStr = stairTypeStr;
    }

    public String getHousingCharacterStr() {
        return housingCharacterStr;
    }

    public void setHousingCharacterStr(String housingCharacterStr) {
        this.housingCharacterStr = housingCharacterStr;
    }

    /**
     * Small holder with count, day and year as ints, which are 0 when unset, and options as a List
     * of Integer, which is null when unset. It does not implement Serializable, so Java
     * serialization of any object graph containing one throws NotSerializableException.
     */
    public static class VacancyListDTO {
        private int count;
        private int day;
        private int year;
        private List<Integer> options;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public List<Integer> getOptions() {
            return options;
        }

        public void setOptions(List<Integer> options) {
            this.options = options;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }

    /**
     * A picture record with a String id, an int type code, a URL and an int serial number.
     * VideoImgDTO, PropertyImgDTO, IdcardImgDTO, DecorateImgDTO, ContractImgDTO and
     * AuthorizationImgDTO each declare these same four fields separately, so a change to one does
     * not carry over to the others, and none of the six implements Serializable.
     */
    public static class VideoImgDTO {
        private String imgId;
        private int pictureType;
        private String pictureUrl;
        /**
         * serialNumber is an int, so a missing number reads as 0. Nothing here sorts by it or
         * checks for duplicates.
         */
        private int serialNumber;

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public int getPictureType() {
            return pictureType;
        }

        public void setPictureType(int pictureType) {
            this.pictureType = pictureType;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }

    /**
     * Has the same four fields as VideoImgDTO, but as a separate class the two types cannot be
     * used in place of each other even though their shapes match.
     */
    public static class PropertyImgDTO {
        private String imgId;
        private int pictureType;
        private String pictureUrl;
        private int serialNumber;

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public int getPictureType() {
            return pictureType;
        }

        public void setPictureType(int pictureType) {
            this.pictureType = pictureType;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }

    /**
     * Five String fields, areaId, areaName, cityId, proId and proName, each null until set. Ids
     * and names are stored separately, and nothing keeps a name matched to its id.
     */
    public static class ProListDTO {
        private String areaId;
        private String areaName;
        private String cityId;
        private String proId;
        private String proName;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }
    }

    /**
     * Serializable, which lets the entries of miniList be written along with the outer record.
     * start, end and paymentTime are Strings while year, month and day are ints, and no field is
     * derived from another.
     */
    public static class MiniListDTO implements Serializable {
        private int day;
        private String end;
        /**
         * A primitive double, so it reads 0.0 when unset, unlike the boxed Double amounts of the
         * outer class, which read null.
         */
        private double money;
        private int month;
        private String start;
        /**
         * Public with no accessor, so it is read and written only as a field.
         */
        public String paymentTime;
        private int year;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public double getMoney() {
            return money;
        }

        /**
         * Takes an int while the field is a double, so the argument is widened on assignment:
         * setMoney(1500) makes getMoney() return 1500.0. A fractional amount such as 1500.5 has to
         * be cast first, and (int) 1500.5 is 1500, so the fraction is lost.
         */
        public void setMoney(int money) {
            this.money = money;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }

    public static class IdcardImgDTO {
        private String imgId;
        private int pictureType;
        private String pictureUrl;
        private int serialNumber;

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public int getPictureType() {
            return pictureType;
        }

        public void setPictureType(int pictureType) {
            this.pictureType = pictureType;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }

    /**
     * Serializable code and name pair, the element type of the outer fixed list. The two Strings
     * are stored independently, and no lookup from code to name happens here.
     */
    public static class FixedDTO implements Serializable {
        //周边配置
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Recursive node: each entry has a name and an optional child list of the same type, forming a
     * tree of any depth. A leaf's dicList is null unless an empty list was set; for example, node
     * A whose list holds node B, with B's list null, is a two-level tree, and code walking it must
     * stop on null. Java serialization recurses through the same nesting, so very deep trees make
     * the call stack deeper.
     */
    public static class DicListDTO implements Serializable {
        private String name;
        private List<DicListDTO> dicList;

        public List<DicListDTO> getDicList() {
            return dicList;
        }

        public void setDicList(List<DicListDTO> dicList) {
            this.dicList = dicList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class DecorateImgDTO {
        private String imgId;
        private int pictureType;
        private String pictureUrl;
        private int serialNumber;

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public int getPictureType() {
            return pictureType;
        }

        public void setPictureType(int pictureType) {
            this.pictureType = pictureType;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }

    public static class ContractImgDTO {
        private String imgId;
        private int pictureType;
        private String pictureUrl;
        private int serialNumber;

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public int getPictureType() {
            return pictureType;
        }

        public void setPictureType(int pictureType) {
            this.pictureType = pictureType;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }

    /**
     * Serializable goods id and name pair, the element type of the outer configList. The name is
     * stored as given and is not looked up from the id.
     */
    public static class ConfigListDTO implements Serializable {
        private String goodsId;
        private String goodsName;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }

    public static class AuthorizationImgDTO {
        private String imgId;
        private int pictureType;
        private String pictureUrl;
        private int serialNumber;

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public int getPictureType() {
            return pictureType;
        }

        public void setPictureType(int pictureType) {
            this.pictureType = pictureType;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }

    /**
     * Plain holder with begin, end and hand times as Strings, ints for businessType and day, and
     * String hand and housing ids. It is separate from the FitmentVO type held by the outer
     * fitmentVO field, and setting one never affects the other.
     */
    public static class FitmentVODTO {
        private String beginTime;//施工开始时间
        private int businessType;//业务类型
        /**
         * A primitive int, so an absent value reads as 0 days.
         */
        private int day;//免租期
        private String endTime;//施工结束时间
        private String handId;//交接人
        private String handName;//交接人
        private String handTime;//交接时间
        private String housingId;//房源id

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getHandId() {
            return handId;
        }

        public void setHandId(String handId) {
            this.handId = handId;
        }

        public String getHandName() {
            return handName;
        }

        public void setHandName(String handName) {
            this.handName = handName;
        }

        public String getHandTime() {
            return handTime;
        }

        public void setHandTime(String handTime) {
            this.handTime = handTime;
        }

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }
    }
}
