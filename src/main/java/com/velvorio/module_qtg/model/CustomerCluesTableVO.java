/*
 * Represents one row of the customer lead table. A row holds coded ids paired with readable text
 * for channel, status, follow-up mode, house and housing type, lease type, surname type,
 * salesperson and urgency level. It also holds price and area ranges, reminder data, creator, city
 * and store details, and a list of row buttons. It implements Serializable so Java serialization
 * can write a row whole. All state lives in private fields behind getters and setters with no
 * logic. The two Boolean display flags are the only fields with initial values.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.ListLandRoomButton;

import java.io.Serializable;
import java.util.List;

public class CustomerCluesTableVO implements Serializable {
    /**
     * Each coded field below is paired with a Str field holding its display text. Setting one does
     * not update the other, so both must be filled together.
     */
    private String channelDicId;
    private String channelDicStr;
    private Integer cliesType;
    private String cluesId;
    private String createTime;
    /**
     * Status is an Integer here but a String in the query object, so filter values and row values
     * differ in type.
     */
    private Integer customerStatus;
    private String customerStatusStr;
    /**
     * The follow-up id, time, mode and user are set independently; no setter keeps them consistent
     * with each other.
     */
    private String followId;
    private Integer followMode;
    private String followModeStr;
    private String followTime;
    private String followUserId;
    private String followUserStr;
    private String groupId;
    private String groupName;
    /**
     * The house type code is an Integer here, as in the query object, while the housing type id is
     * a String in both.
     */
    private Integer houseType;
    private String houseTypeStr;
    private String housingTypeId;
    private String housingTypeStr;
    private Integer isLease;
    /**
     * The rent range bounds are nullable Doubles here, while the query object takes its price
     * bounds as strings.
     */
    private Double joeBeginPrice;
    private Double joeEndPrice;
    private Integer leaseType;
    private String leaseTypeStr;
    /**
     * The area bounds are nullable Doubles; nothing checks that the begin value is at most the end
     * value.
     */
    private Double needsAreaBegin;
    private Double needsAreaEnd;
    /**
     * The phone is a free string; no format check or masking is applied here.
     */
    private String phone;
    private String remindRemark;
    /**
     * The reminder time and remark are set independently, and either may be null.
     */
    private String remindTime;
    private String renSeekingPlace;
    private String rentSeekingType;
    private String rentSeekingTypeStr;
    /**
     * There are three salesperson fields: an id, a text paired with that id, and a separate text
     * with its own accessors. Each is set independently.
     */
    private String salesmanId;
    private String salesmanIdStr;
    private String storeId;
    /**
     * The surname type is a String code with its own text field. By contrast, the status, follow
     * mode, house type, lease type and urgency codes are Integers.
     */
    private String surname;
    private String surnameType;
    private String surnameTypeStr;
    private Integer worryLevel;
    private String worryLevelStr;
    /**
     * The row buttons are held exactly as given. The setter does not copy the list, so later
     * changes by the caller show through the getter.
     */
    private List<ListLandRoomButton> roomButtonList;
    /**
     * Starts as false, so this flag is off until a setter turns it on. The setter can also store
     * null, and unboxing that null result into a boolean then throws NullPointerException.
     */
    private Boolean isShowNc = false;
    /**
     * Starts as true, the opposite default to the flag above.
     */
    private Boolean isShow1 = true;
    private String salesmanStr;
    /**
     * The creator name and id form a pair with separate setters.
     */
    private String createrName;
    private String createrId;
    private String remark;
    /**
     * The city and the store each have an id and a name, set separately.
     */
    private String cityId;
    private String cityName;
    private String storeName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getCustomerStatusStr() {
        return customerStatusStr;
    }

    public void setCustomerStatusStr(String customerStatusStr) {
        this.customerStatusStr = customerStatusStr;

    }

    public String getSalesmanStr() {
        return salesmanStr;
    }

    public void setSalesmanStr(String salesmanStr) {
        this.salesmanStr = salesmanStr;
    }


    public String getChannelDicId() {
        return channelDicId;
    }

    public void setChannelDicId(String channelDicId) {
        this.channelDicId = channelDicId;
    }

    public String getChannelDicStr() {
        return channelDicStr;
    }

    public void setChannelDicStr(String channelDicStr) {
        this.channelDicStr = channelDicStr;
    }

    public Integer getCliesType() {
        return cliesType;
    }

    public void setCliesType(Integer cliesType) {
        this.cliesType = cliesType;
    }

    public String getCluesId() {
        return cluesId;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(Integer customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public Integer getFollowMode() {
        return followMode;
    }

    public void setFollowMode(Integer followMode) {
        this.followMode = followMode;
    }

    public String getFollowModeStr() {
        return followModeStr;
    }

    public void setFollowModeStr(String followModeStr) {
        this.followModeStr = followModeStr;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public String getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }

    public String getFollowUserStr() {
        return followUserStr;
    }

    public void setFollowUserStr(String followUserStr) {
        this.followUserStr = followUserStr;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getHouseType() {
        return houseType;
    }

    public void setHouseType(Integer houseType) {
        this.houseType = houseType;
    }

    public String getHouseTypeStr() {
        return houseTypeStr;
    }

    public void setHouseTypeStr(String houseTypeStr) {
        this.houseTypeStr = houseTypeStr;
    }

    public String getHousingTypeId() {
        return housingTypeId;
    }

    public void setHousingTypeId(String housingTypeId) {
        this.housingTypeId = housingTypeId;
    }

    public String getHousingTypeStr() {
        return housingTypeStr;
    }

    public void setHousingTypeStr(String housingTypeStr) {
        this.housingTypeStr = housingTypeStr;
    }

    /**
     * This is a nullable Integer, not a boolean, so any number can be stored.
     */
    public Integer getIsLease() {
        return isLease;
    }

    public void setIsLease(Integer isLease) {
        this.isLease = isLease;
    }

    /**
     * Returns the boxed Double, so a caller unboxing it to a double must check for null first.
     */
    public Double getJoeBeginPrice() {
        return joeBeginPrice;
    }

    public void setJoeBeginPrice(Double joeBeginPrice) {
        this.joeBeginPrice = joeBeginPrice;
    }

    public Double getJoeEndPrice() {
        return joeEndPrice;
    }

    public void setJoeEndPrice(Double joeEndPrice) {
        this.joeEndPrice = joeEndPrice;
    }

    public Integer getLeaseType() {
        return leaseType;
    }

    public void setLeaseType(Integer leaseType) {
        this.leaseType = leaseType;
    }

    public String getLeaseTypeStr() {
        return leaseTypeStr;
    }

    public void setLeaseTypeStr(String leaseTypeStr) {
        this.leaseTypeStr = leaseTypeStr;
    }

    public Double getNeedsAreaBegin() {
        return needsAreaBegin;
    }

    public void setNeedsAreaBegin(Double needsAreaBegin) {
        this.needsAreaBegin = needsAreaBegin;
    }

    public Double getNeedsAreaEnd() {
        return needsAreaEnd;
    }

    public void setNeedsAreaEnd(Double needsAreaEnd) {
        this.needsAreaEnd = needsAreaEnd;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemindRemark() {
        return remindRemark;
    }

    public void setRemindRemark(String remindRemark) {
        this.remindRemark = remindRemark;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getRenSeekingPlace() {
        return renSeekingPlace;
    }

    public void setRenSeekingPlace(String renSeekingPlace) {
        this.renSeekingPlace = renSeekingPlace;
    }

    public String getRentSeekingType() {
        return rentSeekingType;
    }

    public void setRentSeekingType(String rentSeekingType) {
        this.rentSeekingType = rentSeekingType;
    }

    public String getRentSeekingTypeStr() {
        return rentSeekingTypeStr;
    }

    public void setRentSeekingTypeStr(String rentSeekingTypeStr) {
        this.rentSeekingTypeStr = rentSeekingTypeStr;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getSurnameType() {
        return surnameType;
    }

    public void setSurnameType(String surnameType) {
        this.surnameType = surnameType;
    }

    public String getSurnameTypeStr() {
        return surnameTypeStr;
    }

    public void setSurnameTypeStr(String surnameTypeStr) {
        this.surnameTypeStr = surnameTypeStr;
    }

    public Integer getWorryLevel() {
        return worryLevel;
    }

    public void setWorryLevel(Integer worryLevel) {
        this.worryLevel = worryLevel;
    }

    public String getWorryLevelStr() {
        return worryLevelStr;
    }

    public void setWorryLevelStr(String worryLevelStr) {
        this.worryLevelStr = worryLevelStr;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<ListLandRoomButton> getRoomButtonList() {
        return roomButtonList;
    }

    public void setRoomButtonList(List<ListLandRoomButton> roomButtonList) {
        this.roomButtonList = roomButtonList;
    }

    /**
     * The accessor drops the is prefix, so bean tools see a property named showNc rather than
     * isShowNc.
     */
    public Boolean getShowNc() {
        return isShowNc;
    }

    /**
     * Writes the is-prefixed field directly; passing null replaces the false default.
     */
    public void setShowNc(Boolean showNc) {
        isShowNc = showNc;
    }

    /**
     * Follows the same naming pattern as the flag above: the property show1 is backed by the field
     * isShow1.
     */
    public Boolean getShow1() {
        return isShow1;
    }

    /**
     * Passing null here replaces the true default.
     */
    public void setShow1(Boolean show1) {
        isShow1 = show1;
    }
}
