/*
 * Carries one rentable room's listing data as a plain Serializable bean: location, layout,
 * pricing, the current lease and tenant, status codes, display flags and a list of action buttons.
 * Every method is a getter or setter that reads or writes one field with no checks, conversion or
 * side effects. Callers may therefore set fields in any order, and no value is derived from
 * another. Whoever fills the object must keep related fields consistent, such as a code and its
 * text, because nothing here links them.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets instances go through Java object serialization. That succeeds
 * only if the runtime values held in roomButtonList and channel are serializable too, since one is
 * typed by an interface and the other by Object.
 */
public class HzListLandRoom implements Serializable {

    /**
     * Declared int rather than Integer, so this field and abroadLockType read 0 when never set,
     * and a missing value cannot be told apart from an explicit 0.
     */
    private int habroadLockType;// 和智能设备有关
    private int abroadLockType;// 和智能设备有关

    /**
     * Location fields are free-form strings with no format, trimming or null check, so an empty
     * string and null are both stored exactly as given.
     */
    private String houseCode;
    /**
     * Paired fields such as houseArea and houseAreaName are independent: setting one leaves the
     * other unchanged, so a caller that changes one must set the other itself.
     */
    private String houseArea;
    private String houseAreaName;
    private String propertyAdrr;
    private String propertyAdrrName;
    private String tradeAreaId;
    private String tradeAreaStr;
    private String building;
    private String unitName;
    private String doorNumber;
    private String roomNumber;
    /**
     * Boxed Integer counts default to null. Unboxing any of them into an int, for example in
     * arithmetic or an == against an int literal, throws NullPointerException when the value was
     * never set.
     */
    private Integer balcony;
    private Integer airConditioner;
    private String roomType;
    private String roomTypeName;
    /**
     * Areas and prices are boxed Double values held as received, with no rounding, unit conversion
     * or range check, and each may be null.
     */
    private Double insideSpace;
    private String housingTypeId;
    private Integer livingroom;
    private Integer bathroom;
    private Integer kitchen;
    private Integer bedroom;
    private Double buildingSpace;
    /**
     * joePrice, irregularLeasePrice, leasePrice and depositMoney are independent fields, and none
     * is computed from another inside this class.
     */
    private Double joePrice;
    private Double irregularLeasePrice;
    private Double leasePrice;
    private Double depositMoney;
    /**
     * Lease start and end stay strings, so the class neither parses them nor checks that the start
     * comes before the end; any date comparison must parse them first.
     */
    private String leaseStarttime;
    private String leaseEndtime;
    private Integer paymentMethod;
    private String paymentMethodName;
    /**
     * The limit and total parts are stored separately, and the totals are not summed or derived
     * from the limit values, so each one must be supplied by the caller.
     */
    private Integer limitYear;
    private Integer limitMonth;
    private Integer limitDay;
    private Integer totalYear;
    private Integer totalMonth;
    private Integer totalDay;
    private String tenantsName;
    private String phone;
    private String email;
    /**
     * The same independence holds for idType and idTypeStr, userType and userTypeStr,
     * paymentMethod and paymentMethodName, and tenantsContractNature and its Str field.
     */
    private Integer idType;
    private String idTypeStr;
    private String idCard;
    /**
     * Typed as Object, so any value can be stored here, and callers must check the runtime type
     * before casting what getChannel returns.
     */
    private Object channel;
    private String channelName;
    private Integer userType;
    private String userTypeStr;
    private String tenantNote;
    private Integer tenantsContractNature;
    private String tenantsContractNatureStr;
    /**
     * An Integer code kept as given; this class holds no mapping from it to any text.
     */
    private Integer electricityType; // 居民 民用
    //负责人
    private String salesmanIdStr;
    /**
     * salesmanIdStr and salesmanId are both strings and are set separately; nothing keeps them in
     * step.
     */
    private String salesmanId;
    /**
     * pricingMoney, pricingType and lowprice are stored as given, and this class makes no
     * comparison between them or with leasePrice.
     */
    private Double pricingMoney;
    private Integer pricingType;
    private Double lowprice;
    /**
     * lastTime is a string and days an Integer; days is not computed from lastTime here.
     */
    private String lastTime;
    private Integer days;
    //状态
    private Integer isLease;//出租状态 1:已出租, 2:未出租,3：预出租
    private Integer isEnd; //是否到期 1:是, 2:否
    private Integer isFreeze; //是否冻结 1:是, 2:否
    private Integer isCheckOut; //是否欠费 1:是, 2:否
    private Integer isSublease; //是否共享
    private Integer isNew; // 是否新房

    /**
     * A primitive int, so an unset value reads 0 rather than null.
     */
    private int renovationState; // 修复状态
    private String picUrl; // 图片
    private String picUrlType; // 有图无图

    /**
     * Holds the list reference as given; it may be null, and it is not copied on set or on get.
     */
    private List<ListLandRoomButton> roomButtonList;
    /**
     * The three Boolean flags take their initializer values on construction, but their setters
     * accept null. After that, unboxing the getter result into a boolean throws
     * NullPointerException.
     */
    private Boolean isShowNc = false;//是否显示nc
    private Integer emoneyStatus; //电量状态
    private Boolean isShow1 = true;//是否显示电量锚点布局
    private Boolean isShowDing = true;//是否显示电量锚点布局
    private String cityId;// 电量专用
    /**
     * Store and group ids sit beside their names as separate strings, each set on its own.
     */
    private String storeId;
    private String storeName;
    private String groupId;
    private String groupName;

    /**
     * tenantsId, housingId and roomId are plain strings taken as given; the class does not check
     * that they match houseCode or roomNumber.
     */
    private String tenantsId;
    private String housingId;
    private String roomId;
    /**
     * isShow and isApproval are primitive ints, so when never set both read 0, the same as an
     * explicit 0 in their codes. For instance, a source without isApproval yields getIsApproval()
     * == 0, so an unset object behaves as the first listed state.
     */
    private int isShow;//是否有退租开关 0关闭 1打开
    private int isApproval;//是否审批 0还未审批 1已经审批

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;

    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getTradeAreaId() {
        return tradeAreaId;
    }

    public void setTradeAreaId(String tradeAreaId) {
        this.tradeAreaId = tradeAreaId;
    }

    public String getTradeAreaStr() {
        return tradeAreaStr;
    }

    public void setTradeAreaStr(String tradeAreaStr) {
        this.tradeAreaStr = tradeAreaStr;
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

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public Integer getBalcony() {
        return balcony;
    }

    public void setBalcony(Integer balcony) {
        this.balcony = balcony;
    }

    public Integer getAirConditioner() {
        return airConditioner;
    }

    public void setAirConditioner(Integer airConditioner) {
        this.airConditioner = airConditioner;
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

    public Double getInsideSpace() {
        return insideSpace;
    }

    public void setInsideSpace(Double insideSpace) {
        this.insideSpace = insideSpace;
    }

    public String getHousingTypeId() {
        return housingTypeId;
    }

    public void setHousingTypeId(String housingTypeId) {
        this.housingTypeId = housingTypeId;
    }

    public Integer getLivingroom() {
        return livingroom;
    }

    public void setLivingroom(Integer livingroom) {
        this.livingroom = livingroom;
    }

    public Integer getBathroom() {
        return bathroom;
    }

    public void setBathroom(Integer bathroom) {
        this.bathroom = bathroom;
    }

    public Integer getKitchen() {
        return kitchen;
    }

    public void setKitchen(Integer kitchen) {
        this.kitchen = kitchen;
    }

    public Integer getBedroom() {
        return bedroom;
    }

    public void setBedroom(Integer bedroom) {
        this.bedroom = bedroom;
    }

    public Double getBuildingSpace() {
        return buildingSpace;
    }

    public void setBuildingSpace(Double buildingSpace) {
        this.buildingSpace = buildingSpace;
    }

    public Double getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(Double joePrice) {
        this.joePrice = joePrice;
    }

    public Double getIrregularLeasePrice() {
        return irregularLeasePrice;
    }

    public void setIrregularLeasePrice(Double irregularLeasePrice) {
        this.irregularLeasePrice = irregularLeasePrice;
    }

    public Double getLeasePrice() {
        return leasePrice;
    }

    public void setLeasePrice(Double leasePrice) {
        this.leasePrice = leasePrice;
    }

    public Double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(Double depositMoney) {
        this.depositMoney = depositMoney;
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

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public Integer getLimitYear() {
        return limitYear;
    }

    public void setLimitYear(Integer limitYear) {
        this.limitYear = limitYear;
    }

    public Integer getLimitMonth() {
        return limitMonth;
    }

    public void setLimitMonth(Integer limitMonth) {
        this.limitMonth = limitMonth;
    }

    public Integer getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(Integer limitDay) {
        this.limitDay = limitDay;
    }

    public Integer getTotalYear() {
        return totalYear;
    }

    public void setTotalYear(Integer totalYear) {
        this.totalYear = totalYear;
    }

    public Integer getTotalMonth() {
        return totalMonth;
    }

    public void setTotalMonth(Integer totalMonth) {
        this.totalMonth = totalMonth;
    }

    public Integer getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(Integer totalDay) {
        this.totalDay = totalDay;
    }

    public String getTenantsName() {
        return tenantsName;
    }

    public void setTenantsName(String tenantsName) {
        this.tenantsName = tenantsName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getIdType() {
        return idType;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    public String getIdTypeStr() {
        return idTypeStr;
    }

    public void setIdTypeStr(String idTypeStr) {
        this.idTypeStr = idTypeStr;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Returns the stored Object unchanged; its type depends entirely on what setChannel received.
     */
    public Object getChannel() {
        return channel;
    }

    public void setChannel(Object channel) {
        this.channel = channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getUserTypeStr() {
        return userTypeStr;
    }

    public void setUserTypeStr(String userTypeStr) {
        this.userTypeStr = userTypeStr;
    }

    public String getTenantNote() {
        return tenantNote;
    }

    public void setTenantNote(String tenantNote) {
        this.tenantNote = tenantNote;
    }

    public Integer getTenantsContractNature() {
        return tenantsContractNature;
    }

    public void setTenantsContractNature(Integer tenantsContractNature) {
        this.tenantsContractNature = tenantsContractNature;
    }

    public String getTenantsContractNatureStr() {
        return tenantsContractNatureStr;
    }

    public void setTenantsContractNatureStr(String tenantsContractNatureStr) {
        this.tenantsContractNatureStr = tenantsContractNatureStr;
    }

    public int getHabroadLockType() {
        return habroadLockType;
    }

    public void setHabroadLockType(int habroadLockType) {
        this.habroadLockType = habroadLockType;
    }

    public int getAbroadLockType() {
        return abroadLockType;
    }

    public void setAbroadLockType(int abroadLockType) {
        this.abroadLockType = abroadLockType;
    }

    public Integer getElectricityType() {
        return electricityType;
    }

    public void setElectricityType(Integer electricityType) {
        this.electricityType = electricityType;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getSalesmanIdStr() {
        return salesmanIdStr;
    }

    public void setSalesmanIdStr(String salesmanIdStr) {
        this.salesmanIdStr = salesmanIdStr;
    }

    public Double getPricingMoney() {
        return pricingMoney;
    }

    public void setPricingMoney(Double pricingMoney) {
        this.pricingMoney = pricingMoney;
    }

    public Integer getPricingType() {
        return pricingType;
    }

    public void setPricingType(Integer pricingType) {
        this.pricingType = pricingType;
    }

    public Double getLowprice() {
        return lowprice;
    }

    public void setLowprice(Double lowprice) {
        this.lowprice = lowprice;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    /**
     * Returns the boxed code, which may be null; writing int s = getIsLease() on an unset object
     * throws NullPointerException.
     */
    public Integer getIsLease() {
        return isLease;
    }

    public void setIsLease(Integer isLease) {
        this.isLease = isLease;
    }

    public Integer getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(Integer isEnd) {
        this.isEnd = isEnd;
    }

    public Integer getIsFreeze() {
        return isFreeze;
    }

    public void setIsFreeze(Integer isFreeze) {
        this.isFreeze = isFreeze;
    }

    public Integer getIsCheckOut() {
        return isCheckOut;
    }

    public void setIsCheckOut(Integer isCheckOut) {
        this.isCheckOut = isCheckOut;
    }

    public Integer getIsSublease() {
        return isSublease;
    }

    public void setIsSublease(Integer isSublease) {
        this.isSublease = isSublease;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public int getRenovationState() {
        return renovationState;
    }

    public void setRenovationState(int renovationState) {
        this.renovationState = renovationState;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrlType() {
        return picUrlType;
    }

    public void setPicUrlType(String picUrlType) {
        this.picUrlType = picUrlType;
    }

    public Integer getEmoneyStatus() {
        return emoneyStatus;
    }

    public void setEmoneyStatus(Integer emoneyStatus) {
        this.emoneyStatus = emoneyStatus;
    }

    /**
     * The accessor pair is named showNc, not isShowNc, and the same holds for Show1 and ShowDing.
     * Tools that follow JavaBean accessor naming see a property called showNc, while tools that
     * read fields directly see isShowNc.
     */
    public Boolean getShowNc() {
        return isShowNc;
    }

    /**
     * Assigns the field directly with no null check, so passing null replaces the false default
     * with null.
     */
    public void setShowNc(Boolean showNc) {
        isShowNc = showNc;
    }

    public Boolean getShow1() {
        return isShow1;
    }

    public void setShow1(Boolean show1) {
        isShow1 = show1;
    }

    public Boolean getShowDing() {
        return isShowDing;
    }

    public void setShowDing(Boolean showDing) {
        isShowDing = showDing;
    }

    /**
     * Returns the same list object the setter stored, so changes made through the returned list
     * are seen by every holder of this object.
     */
    public List<ListLandRoomButton> getRoomButtonList() {
        return roomButtonList;
    }

    public void setRoomButtonList(List<ListLandRoomButton> roomButtonList) {
        this.roomButtonList = roomButtonList;
    }

    /**
     * Returns the primitive, which is never null; an object whose isShow was never set gives 0.
     */
    public int getIsShow() {
        return isShow;
    }

    /**
     * Accepts any int; nothing checks that the value is one of the codes listed on the field.
     */
    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsApproval() {
        return isApproval;
    }

    /**
     * Stores any int, including codes outside those listed on the field, without validation.
     */
    public void setIsApproval(int isApproval) {
        this.isApproval = isApproval;
    }
}
