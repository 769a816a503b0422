/*
 * Detail of one customer clue: codes paired with display strings (channel, status, house type,
 * lease type, seeking type, surname type, worry level), rent and area ranges, and creator and
 * salesman info. Each field is public and also has a plain getter and setter, so state can change
 * either way, and nothing checks a code against its text or keeps the pairs in step. Numeric codes
 * are boxed Integers, so a missing value reads as null. It implements Serializable and all fields
 * are Strings or Integers.
 */
package com.velvorio.module_qtg.roomclues.model;

import java.io.Serializable;

public class CustomerClueDetail implements Serializable {
    /**
     * channelDicId
     * channelDicStr
     * cityName
     * cliesType：线索类型：0租房，1卖房
     * cluesId
     * createTime
     * createrId
     * createrName
     * customerStatus
     * customerStatusStr:客户状态
     * groupName
     * houseType:房屋类型
     * houseTypeStr
     * housingTypeId
     * housingTypeStr
     * joeBeginPrice:租金开始价格
     * joeEndPrice:租金结束价格
     * joePrice
     * leaseType:租客，类型租赁类型
     * leaseTypeStr
     * needsAreaBegin:面积需求开始
     * needsAreaEnd:面积需求结束
     * phone
     * remark
     * renSeekingPlace
     * rentSeekingType:租赁做多做少
     * rentSeekingTypeStr
     * salesmanId
     * salesmanStr
     * storeName
     * surname
     * surnameType:姓氏类型（1女士，2先生，3不详）
     * surnameTypeStr
     * worryLevel
     * worryLevelStr
     */

    public String channelDicId;
    public String channelDicStr;
    public String cityName;
    /**
     * Per the note above, 0 marks a rental clue and 1 a sale clue; the field is nullable and
     * unvalidated.
     */
    public Integer cliesType;
    public String cluesId;
    public String createTime;
    public String createrId;
    public String createrName;
    /**
     * customerStatus and customerStatusStr are set independently, so changing the code does not
     * update the text; callers must set both.
     */
    public Integer customerStatus;
    public String customerStatusStr;
    public String groupName;
    /**
     * An Integer here but a String in ClueRoomParams, so copying across needs conversion;
     * String.valueOf on a null Integer gives the four-letter text "null", not an empty string.
     */
    public Integer houseType;
    public String houseTypeStr;
    public Integer housingTypeId;
    public String housingTypeStr;
    /**
     * Rent range bounds; nothing keeps begin at most end, and either may be null.
     */
    public Integer joeBeginPrice;
    public Integer joeEndPrice;
    /**
     * A single price alongside the range; no code here derives it from, or checks it against, the
     * two bounds.
     */
    public Integer joePrice;
    public Integer leaseType;
    public String leaseTypeStr;
    /**
     * Area range bounds with the same rules as the rent range: order unchecked, each nullable.
     */
    public Integer needsAreaBegin;
    public Integer needsAreaEnd;
    public String phone;
    public String remark;
    public String renSeekingPlace;
    public Integer rentSeekingType;
    public String rentSeekingTypeStr;
    public String salesmanId;
    public String salesmanStr;
    public String storeName;
    public String surname;
    /**
     * The note above lists 1, 2 and 3 as codes; surnameTypeStr carries the matching text
     * separately and is not derived from it.
     */
    public Integer surnameType;
    public String surnameTypeStr;
    /**
     * An Integer like worryLevel in ClueRoomParams, unlike houseType, leaseType, housingTypeId,
     * rentSeekingType and surnameType, which are Strings there.
     */
    public Integer worryLevel;
    public String worryLevelStr;


    /**
     * Accessors store and return the field as is; because the fields are public too, direct writes
     * bypass them.
     */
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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Returns null when unset; comparing the result with an int, such as getCliesType() == 0,
     * unboxes it and throws a NullPointerException.
     */
    public Integer getCliesType() {
        return cliesType;
    }

    public void setCliesType(Integer cliesType) {
        this.cliesType = cliesType;
    }

    /**
     * cluesId is a String, like ClueRoomParams.cluesId, so it can be copied across without
     * conversion.
     */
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

    public Integer getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(Integer customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getCustomerStatusStr() {
        return customerStatusStr;
    }

    public void setCustomerStatusStr(String customerStatusStr) {
        this.customerStatusStr = customerStatusStr;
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

    public Integer getHousingTypeId() {
        return housingTypeId;
    }

    public void setHousingTypeId(Integer housingTypeId) {
        this.housingTypeId = housingTypeId;
    }

    public String getHousingTypeStr() {
        return housingTypeStr;
    }

    public void setHousingTypeStr(String housingTypeStr) {
        this.housingTypeStr = housingTypeStr;
    }

    /**
     * Returns the boxed bound; an arithmetic range check with the end price throws on null, so
     * test both for null first.
     */
    public Integer getJoeBeginPrice() {
        return joeBeginPrice;
    }

    public void setJoeBeginPrice(Integer joeBeginPrice) {
        this.joeBeginPrice = joeBeginPrice;
    }

    public Integer getJoeEndPrice() {
        return joeEndPrice;
    }

    public void setJoeEndPrice(Integer joeEndPrice) {
        this.joeEndPrice = joeEndPrice;
    }

    public Integer getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(Integer joePrice) {
        this.joePrice = joePrice;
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

    public Integer getNeedsAreaBegin() {
        return needsAreaBegin;
    }

    public void setNeedsAreaBegin(Integer needsAreaBegin) {
        this.needsAreaBegin = needsAreaBegin;
    }

    public Integer getNeedsAreaEnd() {
        return needsAreaEnd;
    }

    public void setNeedsAreaEnd(Integer needsAreaEnd) {
        this.needsAreaEnd = needsAreaEnd;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRenSeekingPlace() {
        return renSeekingPlace;
    }

    public void setRenSeekingPlace(String renSeekingPlace) {
        this.renSeekingPlace = renSeekingPlace;
    }

    public Integer getRentSeekingType() {
        return rentSeekingType;
    }

    public void setRentSeekingType(Integer rentSeekingType) {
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

    public String getSalesmanStr() {
        return salesmanStr;
    }

    public void setSalesmanStr(String salesmanStr) {
        this.salesmanStr = salesmanStr;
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

    public Integer getSurnameType() {
        return surnameType;
    }

    public void setSurnameType(Integer surnameType) {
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

    /**
     * Stores the text only; worryLevel keeps its old code.
     */
    public void setWorryLevelStr(String worryLevelStr) {
        this.worryLevelStr = worryLevelStr;
    }
}
