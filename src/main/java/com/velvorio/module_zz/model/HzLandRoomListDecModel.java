/*
 * Holds one decoded response made of a status code, a message and a count, all kept as strings,
 * plus a single DataDTO record of room, tenant, contract and pricing details. Both classes are
 * plain mutable beans with no logic: each getter returns its stored field and each setter
 * overwrites it, so values arrive exactly as the caller or a data binder fills them in. Neither
 * class validates a field or derives one from another, so paired fields such as a code and its
 * text label, or a list and its count, stay in step only if the writer sets both. Java
 * serialization of the whole tree succeeds only if every nested VO type it references is
 * serializable too.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response holder: code, message and count are raw strings and data is one DataDTO, and
 * each starts null and stays null until its setter runs, so readers must check before use.
 */
public class HzLandRoomListDecModel implements Serializable {

    private String code;
    private String message;
    /**
     * The count travels as text, not a number; a caller that needs arithmetic must parse it and
     * handle a null or non-numeric value itself.
     */
    private String count;
    /**
     * A single nested record rather than a list; getData returns whatever was last set, or null if
     * nothing was.
     */
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Static nested bean, so it holds no reference to an enclosing HzLandRoomListDecModel and can
     * be built, stored or serialized on its own, though only as far as every type it references is
     * serializable too.
     */
    public static class DataDTO implements Serializable {

        /**
         * The number of days and its display text are separate fields and nothing here computes
         * one from the other, so a writer that changes advanceDay must also update advanceDayStr
         * if the two are to agree.
         */
        private Integer advanceDay;//提前交房天数
        private String advanceDayStr;//提前交房日
        private String unitName;//房源的单元号
        private String tenantsId;//租客ID
        private String createrTel;
        private String createrStore;
        private String houseAreaName;
        private String deliveryId;
        private String channelName;
        private String helperName;
        private String email;
        private String salesmanIdStr;
        private String roomTypeName;
        private String cityStr;
        private String tradeAreaStr;
        /**
         * Identifiers such as roomId, housingId and contractId are strings, so they must be
         * compared with equals rather than ==, and any of them may be null or empty.
         */
        private String roomId;
        private String building;
        /**
         * brights is a list of entries while bright further down is a single string; the two are
         * independent fields with separate accessors and neither is filled from the other.
         */
        private List<String> brights;
        /**
         * Flag-like fields such as this one are Integer, so besides the numbers the sender
         * supplies they can also be null when unset; unboxing a null one into an int throws
         * NullPointerException.
         */
        private Integer isCheckOut;
        /**
         * Money values such as leasePrice, pricingMoney, lowprice and depositMoney are Double, so
         * they can be null and hold binary floating-point values; this class does no rounding or
         * formatting of them.
         */
        private Double leasePrice;
        private Integer dateSetType;
        private Integer days;
        private Integer signType;
        /**
         * The photo and video lists are held apart from roomPicCount and roomVideoCount, and no
         * code here keeps a count equal to its list's size.
         */
        private List<String> roomPics;//房间照片
        private List<String> roomVideos;//房间视频
        private Integer addType;
        private String stewardId;
        private String stewardName;
        private String stewardPhone;
        /**
         * habroadLockType, abroadLockType and isLimit are primitive ints, unlike the other numeric
         * fields: they read 0 until set, can never be null, and so cannot tell an absent value
         * from a real 0.
         */
        private int habroadLockType;
        private int abroadLockType;
        private String deliveryType;
        private int isLimit;
        /**
         * otherCosts, otherDeposit and otherInfos all hold TenantsOtherDetailsVO entries in three
         * separate lists, so the element type alone does not say which list an entry belongs to.
         */
        private List<TenantsOtherDetailsVO> otherCosts;
        private List<TenantsOtherDetailsVO> otherDeposit;//其他押金费用集合
        private String propertyAdrr;//房源小区ID
        private String propertyAdrrName;//房源小区name
        /**
         * Each list field is null, not empty, until a setter assigns one, so iterating over it
         * needs a null check first.
         */
        private List<TenantsPictureVO> tenantsPicList;//上传完成的图片列表
        private List<TenantsCohabitVO> cohabits;//合住人信息
        private List<TenantsIncreasingVO> incrInfos;//增租信息(合同信息)
        private List<PropertyPeripheryVO> peripheryVO;//周边设施
        private List<TenantsOtherDetailsVO> otherInfos;
        private String phone;
        private String otherPhone;
        /**
         * Several coded values come paired with a text form, such as userType and userTypeStr,
         * idType and idTypeStr, or tenantsContractNature and tenantsContractNatureStr, and each
         * half is set on its own.
         */
        private String userType;//用户类型
        private String houseArea;//住所面积
        private String housingId;
        private String userTypeStr;
        private String tenantsName;
        private String entryTime;//入住日期
        private String storeId;//门店ID
        private String storeName;//门店名称
        private String roomNumber;//房号
        private String roomType;//房间类型
        private String contractId;//合同ID
        private Double pricingMoney;//当时价格
        /**
         * The only field with an initializer: a newly constructed DataDTO reports true until
         * setShowDing is called, and passing null to that setter replaces the default with null.
         */
        private Boolean isShowDing = true;//是否显示叮叮
        private Integer isFreeze;//是否冻结
        private String createrName;//创建人名字
        private Integer lowShow;//租客带看底价显示标记
        private Double lowprice;//租客带看低价
        private Integer isEnd;
        private String tenantNote;//租客信息的补充说明
        private Double insideSpace;
        private String bright;//优点
        private EarnestRoomVO earnest;//诚意金表
        private String idCard;//身份证号或者营业执照号
        private Integer idType;//证件类型
        private String idTypeStr;//证件类型名称
        private Integer beforeAuditStatus;
        private Integer afterAuditStatus;
        /**
         * These counts are Integer and independent of the lists they describe, so a count may be
         * null while its list is filled, or the other way round.
         */
        private Integer roomVideoCount;//房间视频数量
        private Integer roomPicCount;//房间照片数量
        private Integer tenantsPicCount;//租客照片数量
        private Integer bedroom;//居室
        private Integer livingroom;//客厅
        private Integer kitchen;//厨房
        private Integer bathroom;//厕所
        private Integer balcony;//阳台
        private String paymentMethodName;  //交租方式的名称
        private Integer emoneyStatus;      //能否使用电子租约
        private Integer airConditioner;    //空调个数
        private Integer isLease;           //是否托管
        private Integer electricityType;     //用电类型
        private Integer pricingType;       //计价类型
        private Integer tenantsNature;       //租客性质
        private Integer tenantsContractNature;//租客类型
        private String tenantsContractNatureStr;//租客类型
        private String leaseStarttime;
        private String leaseEndtime;
        /**
         * limitInfoVO and earnest are single nested objects held by reference, null until set, and
         * replaced whole by their setters.
         */
        private VouchersLimitInfoVO limitInfoVO;

        public String getHouseAreaName() {
            return houseAreaName;
        }

        public void setHouseAreaName(String houseAreaName) {
            this.houseAreaName = houseAreaName;
        }

        /**
         * Returns the primitive field directly, so callers get 0 rather than null when nothing was
         * set.
         */
        public int getHabroadLockType() {
            return habroadLockType;
        }

        public void setHabroadLockType(int habroadLockType) {
            this.habroadLockType = habroadLockType;
        }

        public String getAdvanceDayStr() {
            return advanceDayStr;
        }

        public void setAdvanceDayStr(String advanceDayStr) {
            this.advanceDayStr = advanceDayStr;
        }

        public int getAbroadLockType() {
            return abroadLockType;
        }

        public void setAbroadLockType(int abroadLockType) {
            this.abroadLockType = abroadLockType;
        }

        /**
         * Returns the boxed value as is; writing int d = getAdvanceDay() throws
         * NullPointerException when advanceDay was never set, so read it as Integer where it may
         * be missing.
         */
        public Integer getAdvanceDay() {
            return advanceDay;
        }

        public void setAdvanceDay(Integer advanceDay) {
            this.advanceDay = advanceDay;
        }

        public Integer getAirConditioner() {
            return airConditioner;
        }

        public void setAirConditioner(Integer airConditioner) {
            this.airConditioner = airConditioner;
        }

        public Integer getBedroom() {
            return bedroom;
        }

        public void setBedroom(Integer bedroom) {
            this.bedroom = bedroom;
        }

        public Integer getLivingroom() {
            return livingroom;
        }

        public void setLivingroom(Integer livingroom) {
            this.livingroom = livingroom;
        }

        public Integer getKitchen() {
            return kitchen;
        }

        public void setKitchen(Integer kitchen) {
            this.kitchen = kitchen;
        }

        public Integer getBathroom() {
            return bathroom;
        }

        public void setBathroom(Integer bathroom) {
            this.bathroom = bathroom;
        }

        public Integer getBalcony() {
            return balcony;
        }

        public void setBalcony(Integer balcony) {
            this.balcony = balcony;
        }

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public void setPaymentMethodName(String paymentMethodName) {
            this.paymentMethodName = paymentMethodName;
        }

        public Integer getEmoneyStatus() {
            return emoneyStatus;
        }

        public void setEmoneyStatus(Integer emoneyStatus) {
            this.emoneyStatus = emoneyStatus;
        }

        /**
         * Reads limitMonth, which is declared further down next to limitYear and limitDay; Java
         * lets methods use instance fields declared later in the class body.
         */
        public Integer getLimitMonth() {
            return limitMonth;
        }

        public void setLimitMonth(Integer limitMonth) {
            this.limitMonth = limitMonth;
        }

        public Integer getIsCheckOut() {
            return isCheckOut;
        }

        public void setIsCheckOut(Integer isCheckOut) {
            this.isCheckOut = isCheckOut;
        }

        public Integer getElectricityType() {
            return electricityType;
        }

        public void setElectricityType(Integer electricityType) {
            this.electricityType = electricityType;
        }

        public Integer getPricingType() {
            return pricingType;
        }

        public void setPricingType(Integer pricingType) {
            this.pricingType = pricingType;
        }

        public Integer getIsLease() {
            return isLease;
        }

        public void setIsLease(Integer isLease) {
            this.isLease = isLease;
        }

        public Integer getIsFreeze() {
            return isFreeze;
        }

        public void setIsFreeze(Integer isFreeze) {
            this.isFreeze = isFreeze;
        }

        public Integer getSignType() {
            return signType;
        }

        public void setSignType(Integer signType) {
            this.signType = signType;
        }

        /**
         * May return null, so code that multiplies or compares the price must guard for that
         * before unboxing to a double.
         */
        public Double getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(Double leasePrice) {
            this.leasePrice = leasePrice;
        }

        /**
         * int return type, so an unset limit flag reads as 0.
         */
        public int getIsLimit() {
            return isLimit;
        }

        public void setIsLimit(int isLimit) {
            this.isLimit = isLimit;
        }

        public String getLeaseStarttime() {
            return leaseStarttime;
        }

        public void setLeaseStarttime(String leaseStarttime) {
            this.leaseStarttime = leaseStarttime;
        }

        public String getLeaseEndtime() {
            return leaseEndtime;
        }

        public void setLeaseEndtime(String leaseEndtime) {
            this.leaseEndtime = leaseEndtime;
        }

        public Integer getTenantsContractNature() {
            return tenantsContractNature;
        }

        /**
         * Stores the number only; tenantsContractNatureStr is left as it was by this call.
         */
        public void setTenantsContractNature(Integer tenantsContractNature) {
            this.tenantsContractNature = tenantsContractNature;
        }

        public String getCreaterTel() {
            return createrTel;
        }

        public void setCreaterTel(String createrTel) {
            this.createrTel = createrTel;
        }

        public String getCreaterStore() {
            return createrStore;
        }

        public void setCreaterStore(String createrStore) {
            this.createrStore = createrStore;
        }

        public Integer getTenantsNature() {
            return tenantsNature;
        }

        public void setTenantsNature(Integer tenantsNature) {
            this.tenantsNature = tenantsNature;
        }

        public VouchersLimitInfoVO getLimitInfoVO() {
            return limitInfoVO;
        }

        public void setLimitInfoVO(VouchersLimitInfoVO limitInfoVO) {
            this.limitInfoVO = limitInfoVO;
        }

        public Integer getLimitYear() {
            return limitYear;
        }

        public void setLimitYear(Integer limitYear) {
            this.limitYear = limitYear;
        }

        public Integer getLimitDay() {
            return limitDay;
        }

        public void setLimitDay(Integer limitDay) {
            this.limitDay = limitDay;
        }

        /**
         * These limit fields sit after their accessors but are ordinary instance fields like the
         * rest: they start null and change only when their setters run.
         */
        private Integer limitMonth;
        private Integer limitYear;
        private Integer limitDay;
        /**
         * Deposit amount as a nullable Double; the extra deposits in otherDeposit are kept in a
         * separate list and are not summed into this value.
         */
        private Double depositMoney;//押金金额（元）

        public Double getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(Double depositMoney) {
            this.depositMoney = depositMoney;
        }

        public Integer getTenantsPicCount() {
            return tenantsPicCount;
        }

        public void setTenantsPicCount(Integer tenantsPicCount) {
            this.tenantsPicCount = tenantsPicCount;
        }

        public String getTenantsContractNatureStr() {
            return tenantsContractNatureStr;
        }

        public void setTenantsContractNatureStr(String tenantsContractNatureStr) {
            this.tenantsContractNatureStr = tenantsContractNatureStr;
        }

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public Integer getRoomVideoCount() {
            return roomVideoCount;
        }

        public void setRoomVideoCount(Integer roomVideoCount) {
            this.roomVideoCount = roomVideoCount;
        }

        public Integer getRoomPicCount() {
            return roomPicCount;
        }

        public void setRoomPicCount(Integer roomPicCount) {
            this.roomPicCount = roomPicCount;
        }

        public Integer getAfterAuditStatus() {
            return afterAuditStatus;
        }

        public void setAfterAuditStatus(Integer afterAuditStatus) {
            this.afterAuditStatus = afterAuditStatus;
        }

        public Integer getBeforeAuditStatus() {
            return beforeAuditStatus;
        }

        public void setBeforeAuditStatus(Integer beforeAuditStatus) {
            this.beforeAuditStatus = beforeAuditStatus;
        }

        public String getIdTypeStr() {
            return idTypeStr;
        }

        public void setIdTypeStr(String idTypeStr) {
            this.idTypeStr = idTypeStr;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public String getBright() {
            return bright;
        }

        public void setBright(String bright) {
            this.bright = bright;
        }

        public EarnestRoomVO getEarnest() {
            return earnest;
        }

        public void setEarnest(EarnestRoomVO earnest) {
            this.earnest = earnest;
        }

        public Double getInsideSpace() {
            return insideSpace;
        }

        public void setInsideSpace(Double insideSpace) {
            this.insideSpace = insideSpace;
        }

        public String getTenantNote() {
            return tenantNote;
        }

        public void setTenantNote(String tenantNote) {
            this.tenantNote = tenantNote;
        }

        public Double getPricingMoney() {
            return pricingMoney;
        }

        public void setPricingMoney(Double pricingMoney) {
            this.pricingMoney = pricingMoney;
        }

        public Integer getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(Integer isEnd) {
            this.isEnd = isEnd;
        }

        public Integer getLowShow() {
            return lowShow;
        }

        public void setLowShow(Integer lowShow) {
            this.lowShow = lowShow;
        }

        public Double getLowprice() {
            return lowprice;
        }

        public void setLowprice(Double lowprice) {
            this.lowprice = lowprice;
        }

        public Integer getIdType() {
            return idType;
        }

        /**
         * Changing idType leaves idTypeStr untouched, so the label can describe an old code until
         * it is set as well.
         */
        public void setIdType(Integer idType) {
            this.idType = idType;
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

        public void setStewardName(String stewardName) {
            this.stewardName = stewardName;
        }

        public String getStewardPhone() {
            return stewardPhone;
        }

        public void setStewardPhone(String stewardPhone) {
            this.stewardPhone = stewardPhone;
        }

        public Integer getAddType() {
            return addType;
        }

        public void setAddType(Integer addType) {
            this.addType = addType;
        }

        /**
         * Getter and setter use the name showDing while the field is isShowDing, so tools that
         * bind through bean accessors see a property called showDing, whereas tools that read
         * fields directly see isShowDing.
         */
        public Boolean getShowDing() {
            return isShowDing;
        }

        /**
         * Accepts null, which overwrites the true default that a new object starts with.
         */
        public void setShowDing(Boolean showDing) {
            isShowDing = showDing;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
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

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public String getTenantsName() {
            return tenantsName;
        }

        public void setTenantsName(String tenantsName) {
            this.tenantsName = tenantsName;
        }

        public String getUserTypeStr() {
            return userTypeStr;
        }

        public void setUserTypeStr(String userTypeStr) {
            this.userTypeStr = userTypeStr;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getOtherPhone() {
            return otherPhone;
        }

        public void setOtherPhone(String otherPhone) {
            this.otherPhone = otherPhone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public List<TenantsOtherDetailsVO> getOtherInfos() {
            return otherInfos;
        }

        /**
         * Keeps the caller's list object itself, not a copy, so later changes made through either
         * reference are seen by both.
         */
        public void setOtherInfos(List<TenantsOtherDetailsVO> otherInfos) {
            this.otherInfos = otherInfos;
        }

        public Integer getDateSetType() {
            return dateSetType;
        }

        public void setDateSetType(Integer dateSetType) {
            this.dateSetType = dateSetType;
        }

        public Integer getDays() {
            return days;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public List<TenantsCohabitVO> getCohabits() {
            return cohabits;
        }

        /**
         * Assigning null clears the cohabitant list entirely, and the getter then returns null
         * rather than an empty list.
         */
        public void setCohabits(List<TenantsCohabitVO> cohabits) {
            this.cohabits = cohabits;
        }

        public List<PropertyPeripheryVO> getPeripheryVO() {
            return peripheryVO;
        }

        public void setPeripheryVO(List<PropertyPeripheryVO> peripheryVO) {
            this.peripheryVO = peripheryVO;
        }

        public List<TenantsOtherDetailsVO> getOtherCosts() {
            return otherCosts;
        }

        public void setOtherCosts(List<TenantsOtherDetailsVO> otherCosts) {
            this.otherCosts = otherCosts;
        }

        public List<TenantsOtherDetailsVO> getOtherDeposit() {
            return otherDeposit;
        }

        public void setOtherDeposit(List<TenantsOtherDetailsVO> otherDeposit) {
            this.otherDeposit = otherDeposit;
        }

        public List<TenantsIncreasingVO> getIncrInfos() {
            return incrInfos;
        }

        public void setIncrInfos(List<TenantsIncreasingVO> incrInfos) {
            this.incrInfos = incrInfos;
        }

        public List<String> getRoomPics() {
            return roomPics;
        }

        /**
         * Same reference behaviour as the other list setters; replacing the list here leaves
         * roomPicCount unchanged.
         */
        public void setRoomPics(List<String> roomPics) {
            this.roomPics = roomPics;
        }

        public List<String> getRoomVideos() {
            return roomVideos;
        }

        public void setRoomVideos(List<String> roomVideos) {
            this.roomVideos = roomVideos;
        }

        public List<String> getBrights() {
            return brights;
        }

        public void setBrights(List<String> brights) {
            this.brights = brights;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public List<TenantsPictureVO> getTenantsPicList() {
            return tenantsPicList;
        }

        /**
         * tenantsPicList and tenantsPicCount move separately, and this setter does not touch the
         * count.
         */
        public void setTenantsPicList(List<TenantsPictureVO> tenantsPicList) {
            this.tenantsPicList = tenantsPicList;
        }

        public String getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(String houseArea) {
            this.houseArea = houseArea;
        }

        public String getCityStr() {
            return cityStr;
        }

        public void setCityStr(String cityStr) {
            this.cityStr = cityStr;
        }

        public String getTradeAreaStr() {
            return tradeAreaStr;
        }

        public void setTradeAreaStr(String tradeAreaStr) {
            this.tradeAreaStr = tradeAreaStr;
        }

        public String getHelperName() {
            return helperName;
        }

        public void setHelperName(String helperName) {
            this.helperName = helperName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getSalesmanIdStr() {
            return salesmanIdStr;
        }

        public void setSalesmanIdStr(String salesmanIdStr) {
            this.salesmanIdStr = salesmanIdStr;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getDeliveryId() {
            return deliveryId;
        }

        public void setDeliveryId(String deliveryId) {
            this.deliveryId = deliveryId;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        /**
         * building, unitName and roomNumber are plain strings with no format check, so any text,
         * empty or null, comes back exactly as it was set.
         */
        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }
    }
}
