/*
 * Holds the full detail record of one whole-unit housing listing as a plain bean. It covers
 * address and layout, the landlord's identity and payout account, the hosting term and rent terms,
 * vacancy, audit state, attached picture groups and fixed items. Every field is private and is
 * reached only through its own getter and setter, and no method reads or writes any other field,
 * so the class enforces no rule between fields. Coded states are kept as ints beside their display
 * names, and each picture group is a list kept beside a separate count field.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization of a whole object also needs every nested
 * list element type to be Serializable, or writing it throws NotSerializableException.
 */
public class WholeHousingDetailVO implements Serializable {
	/**
	 * Fixed at 1 so that adding or removing fields does not change the stream version by itself; a
	 * stream written before a field existed still reads back, with that field left at its default.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Identifiers and all time values such as createTime are raw strings, so this class does no
	 * date parsing or format checking and callers must agree on the format.
	 */
	private String id;
    private String roomId;
    private String createTime;
    private String propertyAdrrName;//物业地址
    private String houseAreaName;//房源区域
    private String building;//楼栋号
    private String unitName;//单元号
    private String doorNumber;//门牌号（室）

    /**
     * Areas are primitive doubles, so an area that was never set reads 0.0 rather than null and
     * looks the same as a real zero.
     */
    private double buildingSpace;//建筑面积
    private double insideSpace;//套内面积
    /**
     * Room counts start at 0, so a layout with no living room and one that was never filled in
     * cannot be told apart.
     */
    private int livingroom;//厅
    private int bathroom;//卫
    private int kitchen;//厨
    private int bedroom;//室
    private String housingTypeName;//房间户型
    private String channelDicName;//房屋来源
    private String cityName;//城区
    private String areaCityName;//市
    private String storeName;//店内名称
    private String groupName;//组名称

    /**
     * prefix and codeNum sit next to houseCode, but nothing here builds houseCode from them, so
     * the three can disagree unless whoever fills them keeps them in step.
     */
    private String prefix;//前缀
    private String codeNum;//编号
    private String houseCode;//房源编号
    /**
     * Landlord identity, contact and payout fields are plain strings that this class neither
     * checks nor masks; whatever is set is returned and serialized as is.
     */
    private String housingName;//房东姓名
    private String cardTypeName;//证件名称
    private String housingCard;//证件号码
    private String housingPhone;//房东电话
    private String transferAccounts;//转账户名
    private String accountNumber;//账号
    private String transferBank;//转账银行+返现银行
    private String salesmanName;//开发人员名字
    private String helperName;//录入人员名字
    private String partnerName;//合伙人名字
    private String createrName;//创建人员名字
    /**
     * The hosting start and end times and the lease length below are stored independently, and
     * nothing derives one from the other, so changing one leaves the others as they were.
     */
    private String hostingCreateTime;//托管开始时间
    private String hostingEndTime;//托管结束时间
    /**
     * Lease length is split across three ints and is not normalized; for example one year and six
     * months is stored as 1, 6 and 0.
     */
    private int contractYear;//租约(年)
    private int contractMonth;//租约(月)
    private int contractDay;//租约(天)

    /**
     * Money amounts are binary doubles, so arithmetic on them can carry rounding error (0.1 + 0.2
     * gives 0.30000000000000004); round before display or comparison.
     */
    private double joePrice;//押一付切切
    private double depositMoney;//定金
    private String contractNatureName;//合同性质名称
    private String paymentMethodName;//付款方式名称
    private String addAppointName;//加装约见名称


    /**
     * Lists are stored and returned by reference with no copy, so changes made through a returned
     * list change this object, and a list that was never set is null rather than empty.
     */
    private List<LandlordAddValuesVO> addVO;//附加家私价值电冰箱等

    /**
     * The display name and the numeric vacancyType are separate fields, and setting one does not
     * update the other.
     */
    private String vacancyTypeName;//空置类型名称(日、周、月)
    /**
     * An object whose vacancyType was never set holds 0, which is none of the codes 1 to 4 listed
     * here.
     */
    private int vacancyType;//空置类型数字 （1未，没有 2日，天 3周，周 4月，月
    /**
     * The year, month and day parts and the vacancyValues list are held apart, and the class does
     * not convert between them.
     */
    private int vacancyYear;//空置多少年
    private int vacancyMonth;//空置多少月
    private int vacancyDay;//空置多少天
    private List<VacancyVO> vacancyValues;//空置时长数组 年为单位 3月  1~2月  3日

    private String houseNote;//房源备注
    private String tradeAreaName;//商圈



    /**
     * A value that was never set reads 0, which matches neither code 2 nor code 3.
     */
    private int beforePostpone;//提前延期  （2是提前延期 3是免租延期 ，数字是传后台）
    private String beforePostponeName;//提前延期名称
    private int  befPostpTime;//免租或提前延期天数

    /**
     * The highlights are held in two shapes, an array and a single string, and no method here
     * splits or joins one into the other; a caller that sets only one leaves the other null.
     */
    private String[] brightName;//亮点
    private String bright;//亮点

    /**
     * The default 0 matches neither listed code, and propertyFee is stored whatever this flag
     * says.
     */
    private int isPropertyFee;//是否包干 1是没有 2是有
    private double propertyFee;//物业费

    private int extendType;//续租方式 （2递增比例  3 单价递增）
    /**
     * Because this is a String, the reader must parse it and use extendType to tell a percentage
     * from an amount.
     */
    private String extendValue;//如果是递增比例)就是 5%   如果是（单价递增） 就是 100元

    /**
     * A newly built object has status 0, the same value listed for a save after photo upload, so a
     * status that was never set cannot be told apart from that state.
     */
    private int status;//是否提交过，是否保存过。0是上传照片保存过，1是出单保存过，2上架

    private int isEnd;//是否截至当前月

    /**
     * Both audit states default to 0, which under these codes reads as not passed rather than not
     * audited (2) for any object whose audit state was never set.
     */
    private int beforeAuditStatus;//前置审核 0未通过，1已通过，2未审核

    private int afterAuditStatus;//后置审核 0未通过，1已通过，2未审核

    private List<PaylandlordOtherCostVO> payOtherCost;//支付房东其他费用

    private List<LandlordPayOtherCostVO> otherPayCost;//房东支付租客其他费用

    private List<LandlordDevliverVO> devliver;//交付清单集合

    private List<DicVO> dicList;//配套
    /**
     * Each picture list has a count field below (propertyImg with propertyNum and so on), and the
     * counts are not taken from list size; after a list changes, its count must be set as well if
     * readers rely on it.
     */
    private List<AddHousingPictureVO> propertyImg;//产证
    private List<AddHousingPictureVO> idcardImg;//身份证
    private List<AddHousingPictureVO> contractImg;//合同
    private List<AddHousingPictureVO> authorizationImg;//授权
    private List<AddHousingPictureVO> policyImg;//政策
    private List<AddHousingPictureVO> decorateImg;//装修
    private List<AddHousingPictureVO> videoImg;//视频
    /**
     * These counts stay 0 even when the matching list holds items, until someone sets them.
     */
    private int propertyNum;
    private int idcardNum;
    private int contractNum;
    private int authorizationNum;
    private int policyNum;
    private int decorateNum;
    private int videoNum;
    /**
     * These 1/2 flags read 0 when never set, a value outside both listed codes.
     */
    private int decorate;//是否有装修凭证 1:无  2:有
    private int video;//是否有水电燃视频语音 1:无  2:有
    private int paper;
    private int policy;//是否有政策文件 1:无  2:有
    /**
     * A single URL string, kept apart from the picture lists above.
     */
    private String picUrl;//水电

    /**
     * No codes for this field or the three below are defined in this class, and any of them that
     * was never set reads 0.
     */
    private int abroadLockType;//國外鎖目前狀況

    private int signType;//签约方式

    private int deliveryType;//交付方式

    private int billType;

    /**
     * Stored and returned by reference like the other lists, and null until set.
     */
    private List<RequiredVO> fixed;//不能改动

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

    /**
     * Returns the stored list itself, or null if it was never set, so callers that iterate it
     * should check for null first.
     */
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
     * Returns the array itself, so writing into one of its elements changes this object's
     * highlights.
     */
    public String[] getBrightName() {
        return brightName;
    }

    /**
     * Stores the caller's array without copying it, so later changes the caller makes to that
     * array show through here.
     */
    public void setBrightName(String[] brightName) {
        this.brightName = brightName;
    }

    public String getBright() {
        return bright;
    }

    public void setBright(String bright) {
        this.bright = bright;
    }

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
     * Does not look at propertyImg, so pass a count that matches the list; the other count setters
     * behave the same way.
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

    public List<RequiredVO> getFixed() {
        return fixed;
    }

    public void setFixed(List<RequiredVO> fixed) {
        this.fixed = fixed;
    }
}
