/*
 * Carries the values of one row in a room table list as a plain serializable holder. Each field
 * has one getter and one setter, and these only return or store it, with no checks or conversions.
 * The constructor is the only logic: it starts the button list empty, sets isShowDing and isShow1
 * to true, and sets isShowNc to false. Many values come as a code field beside a text field, and
 * nothing here keeps the two in step. Every wrapper-typed field that the constructor does not set
 * stays null until a caller sets it.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:   关注房间 表格列表 VO
 */

public class FocusRoomTableVO implements Serializable {

    /**
     * These fields form the serialized state. No serialVersionUID is declared, so Java computes
     * one from the class structure. Adding, removing or retyping a field changes that number, and
     * instances written before the change then fail to deserialize.
     */
    private String  housingId;
    private String  tenantsId;
    private String  roomId;
    /**
     * The identifier fields are plain strings with no format rules here; an empty string and null
     * are both accepted and kept as they are.
     */
    private String  cityId;
    private String  storeId;
    private String  storeName;
    private String  groupId;
    private String  groupName;
    private String  houseCode;
    /**
     * houseArea and houseAreaName are independent fields, as are propertyAdrr, tradeAreaId,
     * paymentMethod, idType, channel, userType, tenantsContractNature and salesmanId with their
     * Name or Str partners. Setting a code never fills its text, so a row built from codes alone
     * holds null text, and a later code change leaves the old text behind.
     */
    private String  houseArea;
    private String  houseAreaName;
    private String  propertyAdrr;
    private String  propertyAdrrName;
    private String  tradeAreaId;
    private String  tradeAreaStr;
    private String  building;
    private String  unitName;
    private String  doorNumber;
    private String  roomNumber;
    /**
     * Wrapper types let each numeric field be null when unknown. A caller that unboxes one while
     * it is unset, for example double s = vo.getInsideSpace(), throws NullPointerException.
     */
    private Double insideSpace;
    /**
     * Room counts are stored separately from houseType and roomTypeName, and nothing here checks
     * that they agree or are non-negative.
     */
    private Integer livingroom;
    private Integer bathroom;
    private Integer kitchen;
    private Integer bedroom;
    /**
     * The four prices are independent values: none is computed from another, and no rounding or
     * scale is applied. For example, storing 0.1 + 0.2 here reads back as 0.30000000000000004.
     */
    private Double  joePrice;
    private Double  irregularLeasePrice;
    private Double  leasePrice;
    private Double  depositMoney;
    /**
     * Lease dates are kept as text and never parsed here. Comparing two of them as strings orders
     * them by date only when both use the same fixed-width, year-first format.
     */
    private String  leaseStarttime;
    private String  leaseEndtime;
    private Integer paymentMethod;
    private String  paymentMethodName;
    /**
     * The limit and total year, month and day counts are six separate fields, not derived from the
     * lease dates, so updating the dates alone leaves them unchanged.
     */
    private Integer limitYear;
    private Integer limitMonth;
    private Integer limitDay;
    private Integer totalYear;
    private Integer totalMonth;
    private Integer totalDay;
    /**
     * Tenant contact and identity values are stored as given, with no format check on phone, email
     * or idCard. They are written out with the rest of the object when it is serialized.
     */
    private String  tenantsName;
    private String  phone;
    private String  email;
    private Integer idType;
    private String  idTypeStr;
    private String  idCard;
    private String  channel;
    private String  channelName;
    /**
     * Unlike integer codes such as idType, userType is held as a String, so its values are
     * compared with equals and not as numbers.
     */
    private String  userType;
    private String  userTypeStr;
    private Integer tenantsContractNature;
    private String  tenantsContractNatureStr;
    private String  tenantNote;
    /**
     * These integer type codes carry no meaning inside this class; they hold whatever value the
     * caller stores.
     */
    private Integer abroadLockType;
    private Integer electricityType;
    private String  houseType;
    private String  salesmanId;
    private String  salesmanIdStr;
    /**
     * pricingMoney and lowprice are never compared here, so a row can hold a pricing amount below
     * lowprice.
     */
    private Integer emoneyStatus;
    private Double  pricingMoney;
    private Integer pricingType;
    private Double  lowprice;
    /**
     * days is not computed from lastTime; the two are set independently.
     */
    private String  lastTime;
    private Integer days;
    private String  roomTypeName;
    /**
     * The is-prefixed flags are Integer, not Boolean, and the class gives their values no meaning.
     * Compare them with equals or intValue, because == between two Integer objects compares
     * references and can fail outside the cached range of -128 to 127.
     */
    private Integer isLease;
    private Integer isEnd;
    private Integer isFreeze;
    private Integer isCheckOut;
    private Integer isSublease;
    private Integer isNew;
    private Integer isSelf;
    /**
     * floor is text, so it can hold labels that are not numbers, and sorting rows by it as text
     * puts "10" before "9".
     */
    private String  floor;
    /**
     * picUrl and picUrlType are stored as given; nothing checks the URL or relates the type to it.
     */
    private String  picUrl;
    private String  picUrlType;
    /**
     * Serializing a row also writes this list, so the list object and each ListLandRoomButton in
     * it must be serializable, or writeObject throws NotSerializableException.
     */
    private List<ListLandRoomButton> roomButtonList;
    /**
     * Their accessors are named getShowDing, getShowNc and getShow1, so JavaBeans introspection
     * reports properties showDing, showNc and show1 rather than names starting with is. Because
     * they are Boolean wrappers, the setters accept null, and unboxing the getter result after
     * that throws NullPointerException.
     */
    private Boolean isShowDing;
    private Boolean isShowNc;
    private Boolean isShow1;

    /**
     * Nothing in the class assigns tablePos; whoever builds the table must number the rows, or the
     * value stays null.
     */
    private  Integer  tablePos; //序号

    /**
     * Like the other flags, isApproval is an Integer with no meaning defined here and is null
     * until set.
     */
    private  Integer  isApproval;

    /**
     * Starting roomButtonList as an empty ArrayList lets callers add buttons through
     * getRoomButtonList without a null check, until setRoomButtonList(null) is called.
     */
    public FocusRoomTableVO() {
        this.roomButtonList = new ArrayList<>();
        this.isShowDing=true;
        this.isShowNc=false;
        this.isShow1=true;
    }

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

    public Double getInsideSpace() {
        return insideSpace;
    }

    public void setInsideSpace(Double insideSpace) {
        this.insideSpace = insideSpace;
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

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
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

    public Integer getAbroadLockType() {
        return abroadLockType;
    }

    public void setAbroadLockType(Integer abroadLockType) {
        this.abroadLockType = abroadLockType;
    }

    public Integer getElectricityType() {
        return electricityType;
    }

    public void setElectricityType(Integer electricityType) {
        this.electricityType = electricityType;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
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

    public Integer getEmoneyStatus() {
        return emoneyStatus;
    }

    public void setEmoneyStatus(Integer emoneyStatus) {
        this.emoneyStatus = emoneyStatus;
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

    public Integer getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(Integer isSelf) {
        this.isSelf = isSelf;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing buttons through the result
     * changes this row.
     */
    public List<ListLandRoomButton> getRoomButtonList() {
        return roomButtonList;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to that list show up in
     * this row. Passing null replaces the empty default list.
     */
    public void setRoomButtonList(List<ListLandRoomButton> roomButtonList) {
        this.roomButtonList = roomButtonList;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public Boolean getShowDing() {
        return isShowDing;
    }

    /**
     * The field name differs from the parameter name, so the assignment needs no this qualifier;
     * setShowNc and setShow1 follow the same pattern.
     */
    public void setShowDing(Boolean showDing) {
        isShowDing = showDing;
    }

    public Boolean getShowNc() {
        return isShowNc;
    }

    public void setShowNc(Boolean showNc) {
        isShowNc = showNc;
    }

    public Boolean getShow1() {
        return isShow1;
    }

    public void setShow1(Boolean show1) {
        isShow1 = show1;
    }

    public Integer getTablePos() {
        return tablePos;
    }

    public void setTablePos(Integer tablePos) {
        this.tablePos = tablePos;
    }

    public Integer getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(Integer isApproval) {
        this.isApproval = isApproval;
    }
}
