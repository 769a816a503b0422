/*
 * Holds the full detail of one whole-housing record as a serializable, mutable bean: location and
 * layout, two separate sets of landlord identity and payout-account fields, hosting contract and
 * rent-increase terms, vacancy settings, renovation and audit status codes, cost and delivery
 * lists, and grouped attachment lists with their counts. Each instance field has one plain
 * getter/setter pair that stores or returns the value as given, with no validation, copying or
 * derived values, so fields may be set in any order. Unset primitives read as 0 or 0.0, and unset
 * objects, lists and the array read as null.
 */
package com.velvorio.module_qtg.approve.mode;

import com.velvorio.module_zz.model.AddHousingPictureVO;
import com.velvorio.module_zz.model.DicVO;
import com.velvorio.module_zz.model.HouseModeVO;
import com.velvorio.module_zz.model.HouseRoleVO;
import com.velvorio.module_zz.model.LandlordAddValuesVO;
import com.velvorio.module_zz.model.LandlordDevliverVO;
import com.velvorio.module_zz.model.LandlordPayOtherCostVO;
import com.velvorio.module_zz.model.PaylandlordOtherCostVO;
import com.velvorio.module_zz.model.RequiredVO;
import com.velvorio.module_zz.model.VacancyVO;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so every nested object and list element it holds must be serializable
 * too for a populated instance to pass through Java serialization; a non-serializable element
 * raises NotSerializableException at write time.
 */
public class QtgWholeHousingDetailVO implements Serializable {
    /**
     * Pinned so Java serialization does not compute a UID from the class shape. Adding or removing
     * fields keeps older streams readable, with missing fields taking defaults, while changing a
     * field's type still fails on read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Nested object that is null until setHouseMode is called. It is returned as the same
     * reference, so changes made through the getter's result show up in this object.
     */
    private HouseModeVO houseMode;

    /**
     * The list is kept by reference: setHouseRoleList stores the caller's list and
     * getHouseRoleList hands that same list back, so adding to either one changes this object's
     * contents.
     */
    private List<HouseRoleVO> houseRoleList;

    //户型
    private String houseTypeName;

    //所在区域
    private String areaName;

    /**
     * Stored separately from houseTypeName, houseAreaName and housingName. Nothing here ties these
     * similarly named fields together, so each one has to be set explicitly.
     */
    private String houseName;

    //进入城市账号
    private String landlordAccountNumber;

    //进入城市银行
    private String landlordTransferBank;

    //进入城市回款账户名
    private String landlordTransferName;

    /**
     * landlordIdCard, landlordPhone and landlordName form one landlord group. housingName,
     * housingCard and housingPhone further down form a second group holding the same kind of data.
     * The class never copies one group into the other, so a caller that fills only one group
     * leaves the other null.
     */
    private String landlordIdCard;

    private String landlordPhone;

    private String landlordName;

    /**
     * Identifier kept independent of roomId and houseCode; no field in this class is derived from
     * another.
     */
    private String id;

    private String roomId;

    /**
     * Kept as text, like hostingCreateTime and hostingEndTime. No parsing or format check happens
     * here, so any string is accepted and returned unchanged.
     */
    private String createTime;

    //物业地址
    private String propertyAdrrName;

    private String houseAreaName;

    //楼栋/幢
    private String building;

    //单元号
    private String unitName;

    //房号
    private String doorNumber;

    //建筑面积
    private double buildingSpace;

    //使用面积
    private double insideSpace;

    //客厅
    private int livingroom;

    //浴室
    private int bathroom;

    //厨房
    private int kitchen;

    //房间
    private int bedroom;

    //物业类型
    private String housingTypeName;

    //渠道来源
    private String channelDicName;

    //城市名称
    private String cityName;

    //区
    private String areaCityName;

    //门店
    private String storeName;

    //楼栋详细地址
    private String groupName;

    //前缀
    private String prefix;

    //门牌号
    private String codeNum;

    //房源编号
    private String houseCode;

    //房东姓名
    private String housingName;

    //证件类型
    private String cardTypeName;

    //证件号码
    private String housingCard;

    //联系电话
    private String housingPhone;

    //入账账号
    private String transferAccounts;

    /**
     * Separate from transferAccounts and transferBank, and from the landlordAccountNumber,
     * landlordTransferBank and landlordTransferName trio. Each account field is set on its own,
     * and none falls back to another when null.
     */
    private String accountNumber;

    //托管银行
    private String transferBank;

    //业务员
    private String salesmanName;

    //业务助理
    private String helperName;

    //合作伙伴
    private String partnerName;

    //创建人
    private String createrName;

    //托管开始时间
    private String hostingCreateTime;

    //托管结束时间
    private String hostingEndTime;

    /**
     * contractYear and contractMonth are separate ints with no normalization or range check.
     * Setting contractMonth to 14 stores 14, not one year and two months, and an unset part reads
     * as 0.
     */
    private int contractYear;

    private int contractMonth;

    //回款日
    private int contractDay;

    //简价
    private double joePrice;

    //托管价
    private double depositMoney;

    //远期加租值
    private double manage;

    //远期加租模式
    private int manageMode;

    //短期加租值
    private Double dayManage;
    //短期加租模式
    private int dayManageMode;

    //合同性质
    private String contractNatureName;

    //缴费方式
    private String paymentMethodName;

    /**
     * Plain text name kept alongside the addVO list. The two are not kept in step, so changing one
     * leaves the other as it was.
     */
    private String addAppointName;

    /**
     * Held by reference like the other lists and null when never set, so callers iterating it
     * should check for null first.
     */
    private List<LandlordAddValuesVO> addVO;

    /**
     * Text label stored apart from the numeric vacancyType. Setting one does not update the other,
     * so the two can disagree.
     */
    private String vacancyTypeName;

    //空置期类型 0:无空置期 1:空置期
    private int vacancyType;

    //空置期年
    private int vacancyYear;

    //空置期月
    private int vacancyMonth;

    //空置期日
    private int vacancyDay;

    //空置期值
    private int vacancyValues;

    /**
     * Vacancy entries kept by reference. Nothing clears or fills this list when vacancyType
     * changes, so a type of 0 can still come with a non-empty list.
     */
    private List<VacancyVO> vacancyList;

    private String houseNote;

    //商圈名称
    private String tradeAreaName;

    //改造前暂缓
    private int beforePostpone;

    //改造前暂缓状态名称
    private String beforePostponeName;

    //改造前暂缓时间
    private int befPostpTime;

    //明亮或者简修
    private String[] brightName;

    /**
     * brightName is an array and bright a single string, and the two are stored independently. The
     * array is returned as the same instance, so writing into the result of getBrightName alters
     * this object.
     */
    private String bright;

    //是否有物管费
    private int isPropertyFee;

    //物管费
    private double propertyFee;

    /**
     * extendType is an int and extendValue a string, both stored as given. The class does not
     * check that a value is present for a given type.
     */
    private int extendType;

    private String extendValue;

    //0:空房改造  1：空房备货
    private int status;

    //0:未宣布 1:已宣布进入改造状态
    private int isEnd;

    //兔总管宣布上架前状态 0:待审核 1:审核通过 2:改造暂缓 3:驳回 4:兔总管退回商务 5:改造复查驳回
    private int beforeAuditStatus;

    //兔总管宣布上架后状态 0:待上架 1:退回资料（策划退回资料兔总管操作，商务操作改状态）
    private int afterAuditStatus;

    //入账账号支付其他费用
    private  List<PaylandlordOtherCostVO> payOtherCost;


    /**
     * Distinct from payOtherCost above, which holds PaylandlordOtherCostVO while this list holds
     * LandlordPayOtherCostVO. The near-identical names and getters (getPayOtherCost and
     * getOtherPayCost) are easy to swap by mistake.
     */
    private  List<LandlordPayOtherCostVO> otherPayCost;

    //与户交底
    private  List<LandlordDevliverVO> devliver;

    /**
     * Dictionary entries carried along with the record, stored and returned by reference, and null
     * until set.
     */
    private  List<DicVO> dicList;

    //产证
    private List<AddHousingPictureVO> propertyImg;

    //身份证
    private List<AddHousingPictureVO> idcardImg;

    //合同
    private List<AddHousingPictureVO> contractImg;

    //授权委托书
    private List<AddHousingPictureVO> authorizationImg;

    //租房政策
    private List<AddHousingPictureVO> policyImg;

    //装修照片
    private List<AddHousingPictureVO> decorateImg;

    //装修视频
    private List<AddHousingPictureVO> videoImg;

    /**
     * propertyNum and the six counts below are plain ints, not derived from the matching image
     * lists. After setPropertyImg with three pictures, getPropertyNum still returns 0 until
     * setPropertyNum(3) is called, so each count and its list have to be kept in step by hand.
     */
    private int propertyNum;

    private int idcardNum;

    private int contractNum;

    private int authorizationNum;

    private int policyNum;

    private int decorateNum;

    private int videoNum;

    /**
     * An int flag kept apart from decorateImg and decorateNum. Like video, nothing here links the
     * flag to whether the list holds anything.
     */
    private int decorate;

    //1:有视频 0:无
    private int video;

    //是否提交纸质版
    private int paper;

    //是否统管政策
    private int policy;

    /**
     * A single picture address kept in addition to the grouped image lists; it is not filled from
     * any of them.
     */
    private String picUrl;

    //0：未锁定 1：已锁定
    private int  abroadLockType;

    //签约方式 0:公章签约 1:电子签约
    private int signType;

    /**
     * Integer code with no range check. Like signType and billType, it accepts any int, and an
     * unset value reads as 0.
     */
    private int deliveryType;

    //账单提供方式 0:按月提供 1:按季提供
    private int billType;

    //定损报价
    private List<RequiredVO> fixed;

    public HouseModeVO getHouseMode() {
        return houseMode;
    }

    public void setHouseMode(HouseModeVO houseMode) {
        this.houseMode = houseMode;
    }

    public List<HouseRoleVO> getHouseRoleList() {
        return houseRoleList;
    }

    public void setHouseRoleList(List<HouseRoleVO> houseRoleList) {
        this.houseRoleList = houseRoleList;
    }

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getLandlordAccountNumber() {
        return landlordAccountNumber;
    }

    public void setLandlordAccountNumber(String landlordAccountNumber) {
        this.landlordAccountNumber = landlordAccountNumber;
    }

    public String getLandlordTransferBank() {
        return landlordTransferBank;
    }

    public void setLandlordTransferBank(String landlordTransferBank) {
        this.landlordTransferBank = landlordTransferBank;
    }

    public String getLandlordTransferName() {
        return landlordTransferName;
    }

    public void setLandlordTransferName(String landlordTransferName) {
        this.landlordTransferName = landlordTransferName;
    }

    public String getLandlordIdCard() {
        return landlordIdCard;
    }

    public void setLandlordIdCard(String landlordIdCard) {
        this.landlordIdCard = landlordIdCard;
    }

    public String getLandlordPhone() {
        return landlordPhone;
    }

    public void setLandlordPhone(String landlordPhone) {
        this.landlordPhone = landlordPhone;
    }

    public String getLandlordName() {
        return landlordName;
    }

    public void setLandlordName(String landlordName) {
        this.landlordName = landlordName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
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

    /**
     * Areas are doubles with no unit conversion or check. insideSpace is not required to be at
     * most buildingSpace, and an unset area reads as 0.0.
     */
    public double getBuildingSpace() {
        return buildingSpace;
    }

    public void setBuildingSpace(double buildingSpace) {
        this.buildingSpace = buildingSpace;
    }

    public double getInsideSpace() {
        return insideSpace;
    }

    public void setInsideSpace(double insideSpace) {
        this.insideSpace = insideSpace;
    }

    /**
     * Room counts for living room, bathroom, kitchen and bedroom are ints that default to 0, so a
     * zero cannot tell an unset count from a house with none.
     */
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

    public String getAreaCityName() {
        return areaCityName;
    }

    public void setAreaCityName(String areaCityName) {
        this.areaCityName = areaCityName;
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

    /**
     * Start and end of hosting are plain strings with no ordering check, so an end earlier than
     * the start is stored as given.
     */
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

    /**
     * manage is a primitive double, so an unset value reads 0.0, while dayManage below is a boxed
     * Double that stays null until set.
     */
    public double getManage() {
        return manage;
    }

    public void setManage(double manage) {
        this.manage = manage;
    }

    public int getManageMode() {
        return manageMode;
    }

    public void setManageMode(int manageMode) {
        this.manageMode = manageMode;
    }

    /**
     * May return null. Assigning the result to a double unboxes it and throws NullPointerException
     * when no value was set; for example, double d = getDayManage() on a fresh object throws.
     */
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

    public int getVacancyType() {
        return vacancyType;
    }

    /**
     * Takes any int, while the documented values are 0 and 1. Nothing zeroes vacancyYear,
     * vacancyMonth, vacancyDay or vacancyValues when the type is set to 0.
     */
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

    public int getVacancyValues() {
        return vacancyValues;
    }

    public void setVacancyValues(int vacancyValues) {
        this.vacancyValues = vacancyValues;
    }

    public List<VacancyVO> getVacancyList() {
        return vacancyList;
    }

    public void setVacancyList(List<VacancyVO> vacancyList) {
        this.vacancyList = vacancyList;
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

    /**
     * Sets only the numeric value. beforePostponeName keeps whatever text it held before.
     */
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

    public String[] getBrightName() {
        return brightName;
    }

    public void setBrightName(String[] brightName) {
        this.brightName = brightName;
    }

    public String getBright() {
        return bright;
    }

    public void setBright(String bright) {
        this.bright = bright;
    }

    /**
     * isPropertyFee and propertyFee are independent: setting the flag to 0 leaves any earlier fee
     * in place, so readers should check the flag before using the amount.
     */
    public int getIsPropertyFee() {
        return isPropertyFee;
    }

    public void setIsPropertyFee(int isPropertyFee) {
        this.isPropertyFee = isPropertyFee;
    }

    public double getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(double propertyFee) {
        this.propertyFee = propertyFee;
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

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int. The documented codes are 0 and 1, and other values are stored unchanged.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public int getBeforeAuditStatus() {
        return beforeAuditStatus;
    }

    /**
     * No transition rule is enforced. The field can jump from any code to any other, for example
     * from 3 straight back to 0, and values outside 0 to 5 are kept as given.
     */
    public void setBeforeAuditStatus(int beforeAuditStatus) {
        this.beforeAuditStatus = beforeAuditStatus;
    }

    public int getAfterAuditStatus() {
        return afterAuditStatus;
    }

    public void setAfterAuditStatus(int afterAuditStatus) {
        this.afterAuditStatus = afterAuditStatus;
    }

    public List<PaylandlordOtherCostVO> getPayOtherCost() {
        return payOtherCost;
    }

    public void setPayOtherCost(List<PaylandlordOtherCostVO> payOtherCost) {
        this.payOtherCost = payOtherCost;
    }

    public List<LandlordPayOtherCostVO> getOtherPayCost() {
        return otherPayCost;
    }

    public void setOtherPayCost(List<LandlordPayOtherCostVO> otherPayCost) {
        this.otherPayCost = otherPayCost;
    }

    public List<LandlordDevliverVO> getDevliver() {
        return devliver;
    }

    public void setDevliver(List<LandlordDevliverVO> devliver) {
        this.devliver = devliver;
    }

    public List<DicVO> getDicList() {
        return dicList;
    }

    public void setDicList(List<DicVO> dicList) {
        this.dicList = dicList;
    }

    public List<AddHousingPictureVO> getPropertyImg() {
        return propertyImg;
    }

    public void setPropertyImg(List<AddHousingPictureVO> propertyImg) {
        this.propertyImg = propertyImg;
    }

    public List<AddHousingPictureVO> getIdcardImg() {
        return idcardImg;
    }

    public void setIdcardImg(List<AddHousingPictureVO> idcardImg) {
        this.idcardImg = idcardImg;
    }

    public List<AddHousingPictureVO> getContractImg() {
        return contractImg;
    }

    public void setContractImg(List<AddHousingPictureVO> contractImg) {
        this.contractImg = contractImg;
    }

    public List<AddHousingPictureVO> getAuthorizationImg() {
        return authorizationImg;
    }

    public void setAuthorizationImg(List<AddHousingPictureVO> authorizationImg) {
        this.authorizationImg = authorizationImg;
    }

    public List<AddHousingPictureVO> getPolicyImg() {
        return policyImg;
    }

    public void setPolicyImg(List<AddHousingPictureVO> policyImg) {
        this.policyImg = policyImg;
    }

    public List<AddHousingPictureVO> getDecorateImg() {
        return decorateImg;
    }

    public void setDecorateImg(List<AddHousingPictureVO> decorateImg) {
        this.decorateImg = decorateImg;
    }

    public List<AddHousingPictureVO> getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(List<AddHousingPictureVO> videoImg) {
        this.videoImg = videoImg;
    }

    public int getPropertyNum() {
        return propertyNum;
    }

    /**
     * Does not look at propertyImg, so passing a count that differs from the list size stores the
     * mismatch.
     */
    public void setPropertyNum(int propertyNum) {
        this.propertyNum = propertyNum;
    }

    public int getIdcardNum() {
        return idcardNum;
    }

    public void setIdcardNum(int idcardNum) {
        this.idcardNum = idcardNum;
    }

    public int getContractNum() {
        return contractNum;
    }

    public void setContractNum(int contractNum) {
        this.contractNum = contractNum;
    }

    public int getAuthorizationNum() {
        return authorizationNum;
    }

    public void setAuthorizationNum(int authorizationNum) {
        this.authorizationNum = authorizationNum;
    }

    public int getPolicyNum() {
        return policyNum;
    }

    public void setPolicyNum(int policyNum) {
        this.policyNum = policyNum;
    }

    public int getDecorateNum() {
        return decorateNum;
    }

    public void setDecorateNum(int decorateNum) {
        this.decorateNum = decorateNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public int getDecorate() {
        return decorate;
    }

    public void setDecorate(int decorate) {
        this.decorate = decorate;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getPaper() {
        return paper;
    }

    public void setPaper(int paper) {
        this.paper = paper;
    }

    public int getPolicy() {
        return policy;
    }

    public void setPolicy(int policy) {
        this.policy = policy;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Returns the stored code only. This object does not enforce the lock: every setter here still
     * changes its field whatever this value is.
     */
    public int getAbroadLockType() {
        return abroadLockType;
    }

    public void setAbroadLockType(int abroadLockType) {
        this.abroadLockType = abroadLockType;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    /**
     * Returns the same list instance that setFixed received, or null if setFixed was never called.
     */
    public List<RequiredVO> getFixed() {
        return fixed;
    }

    public void setFixed(List<RequiredVO> fixed) {
        this.fixed = fixed;
    }
}
