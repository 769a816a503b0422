/*
 * Holds one housing record as a mutable data carrier. It covers codes and ids, address and room
 * layout, owner and account details, contract, vacancy and fee settings, picture lists, and a set
 * of small nested record types. Each method shown reads or writes exactly one field; the only
 * added behavior is that setting the steward name first sends it to the debug logger. Getters and
 * setters hand out and keep the very list and object references they are given, so callers share
 * state with the record. Nothing is validated, so any mix of values, including nulls and zeros, is
 * stored as given.
 */
package com.velvorio.module_zz.model;

import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java derives the id from the
 * class shape. Adding, removing or retyping a member changes that id, and streams written with the
 * old shape will no longer read back. No constructor is declared, so the default one leaves
 * reference and boxed fields null and int fields 0, apart from periphery. Any non-null object
 * reachable from a non-transient field must itself be serializable for writing to succeed.
 */
public class QtgLandlordDetail implements Serializable {

    /**
     * Identifiers and codes are kept as strings exactly as set; nothing here trims, parses or
     * checks them, and an unset one reads back as null.
     */
    private String id;
    private String prefix;
    private String codeNum;
    private String deliveryId;
    private String contractId;
    /**
     * An int field that was never set reads 0, so 0 cannot be told apart from a value that was not
     * provided. The Integer and Double fields further down stay null instead and can make that
     * distinction.
     */
    private int status;
    /**
     * Times are held as text with no parsing, so no format or ordering is enforced by this class.
     */
    private String createTime;
    /**
     * Kept apart from propertyAdrr declared later; the two are set by separate methods and nothing
     * here keeps them in step.
     */
    private String propertyAdrrName;
    /**
     * houseArea and houseAreaName are independent strings; setting one never fills in the other.
     */
    private String houseArea;
    private String houseAreaName;
    private String building;
    private String unitName;/*单元*/
    private String doorNumber;/*门号*/
    /**
     * Areas are text, not numbers, so a value such as "89.5" is stored and returned unchanged. Any
     * arithmetic needs parsing by the caller, which must also handle null or non-numeric text.
     */
    private String buildingSpace;/*建筑面积*/
    private String insideSpace;/*使用面积*/
    /**
     * Room counts are plain ints with no range check, so a negative or zero count is stored as
     * given. The roomCount and restRoomCount fields below are not derived from these either.
     */
    private int livingroom;/*客厅数*/
    private int bathroom;/*卫生间数*/
    private int kitchen;/*厨房数*/
    private int bedroom;/*卧室数*/
    private String housingTypeName;/*房屋类别*/
    private String channelDicName;/*渠道*/
    private String cityName;
    /**
     * storeId and storeName are stored separately; changing the id leaves the name as it was, so
     * callers that update one must update the other themselves.
     */
    private String storeId;
    private String storeName;
    private String groupName;
    private String houseCode;
    private String housingName;
    private String cardTypeName;
    private String housingCard;
    private String housingPhone;
    private String transferAccounts;
    private String accountNumber;
    private String transferBank;
    private String salesmanName;
    private String helperName;
    private String partnerName;
    private String createrName;
    /**
     * The start and end values are strings with no comparison between them, so an end earlier than
     * the start is stored as given.
     */
    private String hostingCreateTime;
    private String hostingEndTime;
    /**
     * The year, month and day parts are three independent ints. Nothing adds them up or carries
     * over, so a month of 14 stays 14 rather than becoming one year and two months.
     */
    private int contractYear;
    private int contractMonth;
    private int contractDay;
    private String contractNatureName;/*合同性质名称*/
    private int addAppoint;
    /**
     * The int code and its name text are separate fields, so a caller that changes addAppoint must
     * also set addAppointName if both are shown.
     */
    private String addAppointName;
    /**
     * The list passed to setAddVO is stored as is and returned by getAddVO, so edits through
     * either side are seen by both; it stays null until set.
     */
    private List<LandlordAddValuesVO> addVO;
    private String vacancyTypeName;
    /**
     * Same three-part layout as the contract parts above, again with no normalization between the
     * parts and 0 as the unset value.
     */
    private int vacancyYear;
    private int vacancyMonth;
    private int vacancyDay;
    private String houseNote;
    private String tradeAreaName;
    /**
     * As with the other code-and-name pairs, beforePostpone and beforePostponeName are written by
     * separate setters and can disagree.
     */
    private int beforePostpone;
    private String beforePostponeName;
    private int befPostpTime;
    private int approval;
    private int payMode;/*付款方式*/
    /**
     * payModeName is not looked up from payMode; a record whose payMode is changed still carries
     * the previous name until setPayModeName is called.
     */
    private String payModeName;
    private int billType;/*账单方式*/
    private int deliveryType;/*交付类型*/
    private int signType;/*签约类型*/
    /**
     * Boxed fields can hold null, and unboxing a null into a primitive throws
     * NullPointerException. For example, double d = getFitmentMoney(); fails when fitmentMoney was
     * never set, so callers should check for null first.
     */
    private Integer fitmentStages;
    private Integer fitmentVacancy;
    private Double fitmentMoney;
    private Double joePrice;
    private Double depositMoney;
    /**
     * These ints carry no constants or checks in this class; any int value, including negatives,
     * is accepted and 0 is what an unset one reads.
     */
    private int isEnd;
    private int abroadLockType;
    private int isNew;
    private int type;
    private int extendType;
    private String extendValue;
    private String roomId;
    private String tenantsId;
    /**
     * These counts are stored separately from the matching picture lists further down. Nothing
     * sets authorizationNum from authorizationImg.size() or the reverse, so a count of 3 can sit
     * beside a list of two entries.
     */
    private int authorizationNum;
    private int contractNum;
    private int propertyNum;
    private int policyNum;
    private int decorateNum;
    private int idcardNum;
    private int videoNum;
    private int vacancyValues;
    /**
     * These four fields are public, so they can be written directly as well as through the
     * accessors that exist for lockMoney, fitmentScale and quota; both paths touch the same field.
     * repairMoney has no accessor here and is reached only directly.
     */
    public Double repairMoney;
    public Double fitmentScale;
    public Double lockMoney;
    public String quota;
    /**
     * Another three-part set, boxed this time, so each part can be null on its own, for example
     * snYear 1 with snMonth still null.
     */
    private Integer snYear;
    private Integer snMonth;
    private Integer snDay;
    /**
     * miniNdMoney is a Double while nmsCnt and wmsCnt are Integer; all three start null and unbox
     * with the same NullPointerException risk as the other boxed fields.
     */
    private Double miniNdMoney;
    private Integer nmsCnt;
    private Integer wmsCnt;
    /*自定义参数新收费用start*/
    public String newManageMoney;
    public String newManageScale;
    public String newPrepaidMoney;
    public String newMiniScale;
    /*自定义参数新收费用end*/

    public Integer getSnYear() {
        return snYear;
    }

    public void setSnYear(Integer snYear) {
        this.snYear = snYear;
    }

    public Integer getSnMonth() {
        return snMonth;
    }

    public void setSnMonth(Integer snMonth) {
        this.snMonth = snMonth;
    }

    public Integer getSnDay() {
        return snDay;
    }

    public void setSnDay(Integer snDay) {
        this.snDay = snDay;
    }

    public Double getMiniNdMoney() {
        return miniNdMoney;
    }

    public void setMiniNdMoney(Double miniNdMoney) {
        this.miniNdMoney = miniNdMoney;
    }

    public Integer getNmsCnt() {
        return nmsCnt;
    }

    public void setNmsCnt(Integer nmsCnt) {
        this.nmsCnt = nmsCnt;
    }

    public Integer getWmsCnt() {
        return wmsCnt;
    }

    public void setWmsCnt(Integer wmsCnt) {
        this.wmsCnt = wmsCnt;
    }

    /**
     * Reads the same public field that other code may write directly, so the value returned
     * reflects whichever write came last.
     */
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

    /**
     * Declared midway through the class; in Java a field's position has no effect on access or
     * defaults, so these start as null, null and 0.
     */
    private String operatorName;/*维护人名字*/
    private String operatorPhone;/*维护人电话*/
    private int isSync;/*是否同步*/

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

    /**
     * Returns 0 when setIsSync was never called, the same as an explicit 0.
     */
    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    private String bankDeposit;
    /**
     * Boxed Integer codes give three states: null when not provided, 0, or another value; callers
     * comparing with == on two Integer objects compare references, so equals or unboxing is
     * needed.
     */
    private Integer heatingMode;/*采暖费方式*/
    private Integer isCertificate;/*是否已有证*/
    private Integer isMortgage;/*是否抵押*/
    private String mailAddress;/*邮寄地址*/
    private String contactsName;
    private String contactsPhone;
    private String purpose;
    private String certificateNo;
    /**
     * Holds a FitmentVO object; the nested FitmentVODTO type declared below is a different class
     * and is not what this field stores.
     */
    private FitmentVO fitmentVO;
    /**
     * roomCount and restRoomCount are independent ints; restRoomCount is not computed from
     * roomCount or from any list.
     */
    private int roomCount;
    private int restRoomCount;
    private String property;/*产权性质*/
    private int vacancyType;/*空置形式*/
    private String propertyAdrr;/*物业地址*/
    private String stewardId;/*管家id*/
    private String stewardName;/*管家名称*/
    private String stewardPhone;/*管家电话*/
    /**
     * housingTypeId and housingTypeName are written by separate setters; nothing here maps the id
     * to the name.
     */
    private String housingTypeId;

    /**
     * Seven picture lists of the same element type, each null until set, so a consumer iterating
     * one must handle null as well as empty.
     */
    private List<AddHousingPictureVO> authorizationImg;
    private List<AddHousingPictureVO> contractImg;
    private List<AddHousingPictureVO> propertyImg;
    private List<AddHousingPictureVO> policyImg;
    private List<AddHousingPictureVO> decorateImg;
    private List<AddHousingPictureVO> idcardImg;
    private List<AddHousingPictureVO> videoImg;
    /**
     * A single string kept separate from configList below; nothing here splits it into the list or
     * builds it from the list.
     */
    private String houseConfig;
    private String picUrl;

    private String areaCityName;
    private String groupId;
    private List<FixedDTO> fixed;
    /**
     * The only collection field with a starting value, so getPeripheryVO returns an empty list on
     * a new object rather than null. setPeripheryVO can still replace it with null or another
     * list.
     */
    private List<PropertyPeripheryVO> periphery = new ArrayList<>();
    /**
     * The element type is Pro from LandlordSettings, not the nested ProListDTO declared at the end
     * of this class.
     */
    private List<LandlordSettings.Pro> proList;
    private int isSelf;
    private List<ConfigListDTO> configList;
    private int decorate;
    private List<DicListDTO> dicList;
    private int isFreeze;
    /**
     * Fee amounts are Double and can be null, each next to an int mode that defaults to 0. Nothing
     * here checks that a mode is set when an amount is, or the reverse.
     */
    private Double manage;
    private int manageMode;
    private List<MiniListDTO> miniList;
    private Double miniMoney;
    private int miniMode;
    private int miniMonth;
    private int numInstall;
    private int paper;
    private int partner;
    private int policy;
    private Double service;
    private int serviceMode;
    private Double dayManage;
    private int dayManageMode;
    /**
     * Holds VacancyVO items; the nested VacancyListDTO defined below is a separate type and cannot
     * be stored here.
     */
    private List<VacancyVO> vacancyList;
    private int video;
    private int electricityType;/*电费方式*/
    private List<String> brightName;
    /**
     * Two lists of the same element type under similar names. They are separate fields with
     * separate accessors, so filling one leaves the other null.
     */
    private List<OtherPayCost> payOtherCost;
    private List<OtherPayCost> otherPayCost;
    private List<Devliver> devliver;
    /**
     * Two audit status ints, both 0 until set and independent of status and of each other.
     */
    private int afterAuditStatus;
    private int beforeAuditStatus;

    public String getBankDeposit() {
        return bankDeposit;
    }

    public void setBankDeposit(String bankDeposit) {
        this.bankDeposit = bankDeposit;
    }

    public Integer getHeatingMode() {
        return heatingMode;
    }

    public void setHeatingMode(Integer heatingMode) {
        this.heatingMode = heatingMode;
    }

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
     * Passes the incoming name to Logger.d before assigning it, so every call produces a log call,
     * even one repeating the current name. Because logging comes first, an exception thrown there
     * would leave the old name in place.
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
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * record; the other list getters behave the same way.
     */
    public List<AddHousingPictureVO> getAuthorizationImg() {
        return authorizationImg;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here, and passing null clears the field.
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

    public List<String> getBrightName() {
        return brightName;
    }

    public void setBrightName(List<String> brightName) {
        this.brightName = brightName;
    }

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

    public String getAreaCityName() {
        return areaCityName;
    }

    public void setAreaCityName(String areaCityName) {
        this.areaCityName = areaCityName;
    }

    /**
     * The accessor name is peripheryVO while the field is periphery. Tools that map by accessor
     * name see a property called peripheryVO, and tools that map by field name see periphery, so
     * renaming either side changes that key.
     */
    public List<PropertyPeripheryVO> getPeripheryVO() {
        return periphery;
    }

    /**
     * Passing null replaces the empty default list, after which getPeripheryVO returns null rather
     * than an empty list.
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

    /**
     * Returns Integer; unboxing a null result into an int throws NullPointerException.
     */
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

    /**
     * Returns the live list reference, so changes made through it are changes to this record's
     * vacancy entries.
     */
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

    /**
     * A picture entry with an id, a type code, a URL and a serial number. It does not implement
     * Serializable, and being nested in a Serializable class does not make it serializable.
     */
    public static class VideoImgDTO {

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
     * Same four fields as VideoImgDTO and likewise not Serializable. The types are distinct, so
     * one cannot be assigned where the other is expected.
     */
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

    /**
     * Another picture entry with the same shape, kept as its own type; its int fields read 0 until
     * set.
     */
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
     * Times are strings and day is a separate int. Nothing computes day from beginTime and
     * endTime, so the three can disagree unless the caller sets them together. The class is not
     * Serializable.
     */
    public static class FitmentVODTO {

        private String housingId;
        private String beginTime;
        private String endTime;
        private int day;
        private int businessType;
        private String handId;
        private String handName;
        private String handTime;

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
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
    }

    /**
     * Same picture-entry shape again, as an independent, non-serializable type.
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
     * Picture-entry shape once more; serialNumber is a plain int, so entries are not ordered or
     * numbered by this class.
     */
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
     * Last of the picture-entry types, with the same four fields and no Serializable marker.
     */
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
     * count, day and year are ints defaulting to 0, and options is a list of Integer that stays
     * null until set. The class does not implement Serializable.
     */
    public static class VacancyListDTO {

        private int count;
        private int day;
        private List<Integer> options;
        private int year;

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
     * Implements Serializable, which Java serialization needs when an outer record's miniList
     * holds these entries. paymentTime is public and has no accessor, so it is used directly.
     */
    public static class MiniListDTO implements Serializable {
        public String paymentTime;
        private int day;
        private String end;
        /**
         * money is a primitive double, so it reads 0.0 when unset rather than null.
         */
        private double money;
        private int month;
        private String start;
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
         * Takes an int that Java widens to double, so setMoney(150) stores 150.0 and getMoney
         * returns it. A fractional amount cannot be passed in through this method.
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

    /**
     * A self-nesting entry: each one has a name and its own dicList of the same type, forming a
     * tree of any depth. A leaf may have a null or an empty dicList, so code walking the tree must
     * stop on both. Java serialization writes nested entries recursively.
     */
    public static class DicListDTO implements Serializable {

        private List<DicListDTO> dicList;
        private String name;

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

    /**
     * A goodsId and goodsName pair; it is Serializable, so a filled configList can be written with
     * the outer record.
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

    /**
     * A code and name pair, Serializable for the same reason as the other list entries held by the
     * outer record.
     */
    public static class FixedDTO implements Serializable {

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
     * Area and project ids and names as strings. It is not Serializable and is not the element
     * type of proList, which holds LandlordSettings.Pro.
     */
    public static class ProListDTO {

        private String cityId;
        private String areaId;
        private String areaName;
        private String proName;
        private String proId;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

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

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }
    }


}
