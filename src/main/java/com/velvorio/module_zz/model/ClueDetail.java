/*
 * Holds the full detail of one property lead. It covers store and group, city, area, estate and
 * trade-area ids with their display names, and room counts. It also has type, channel and payment
 * codes with labels, a contact surname and phone, the salesman and a budget price. Picture and
 * video lists with counts and PropertyPeripheryVO entries complete it. Nearly every field is
 * public and also has a getter and setter, so direct field access and the accessors read and write
 * the same state. peripheryVO is private and reachable only through its accessors, while
 * housingCard is public with no accessors at all.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class ClueDetail {

    /**
     * The lead id, a String like the other ids here, and null until set.
     */
    public String cluesId;
    public String createTime;
    public String storeId;
    public String storeName;
    public String groupId;
    public String groupName;
    /**
     * houseArea and houseAreaName are set independently, so changing one never updates the other.
     */
    public String houseArea;
    public String cityId;
    public String cityName;
    public String houseAreaName;
    /**
     * propertyAdrr and propertyAdrrName pair a code with a label, in the same way as tradeAreaId
     * and tradeAreaStr below; each half must be set on its own.
     */
    public String propertyAdrr;
    public String propertyAdrrName;
    public String tradeAreaId;
    public String tradeAreaStr;
    public String building;
    public String unitName;
    public String doorNumber;
    /**
     * Room counts are boxed Integer, so a missing count is null, and unboxing it into int
     * arithmetic throws NullPointerException.
     */
    public Integer livingroom;
    public Integer bathroom;
    public Integer kitchen;
    public Integer bedroom;
    /**
     * Lead class code held as a boxed Integer; the same field name appears in ClueHouseParams and
     * ClueRoomModel.
     */
    public Integer cliesType;
    /**
     * housingTypeId, channelDicId and paymentMethod each carry a code whose readable label sits in
     * the following Str field. Nothing here derives the label from the code, so both must be
     * filled.
     */
    public String housingTypeId;
    public String housingTypeStr;
    public String channelDicId;
    public String channelDicStr;
    public String paymentMethod;
    public String paymentMethodStr;
    public String surname;
    public String surnameType;
    public String surnameTypeStr;
    public String phone;
    public String salesmanId;
    public String salesmanStr;
    public String salesmanPhone;
    /**
     * Kept as a String here, while ClueRoomModel holds the same-named price as Double, so moving a
     * value between the two needs parsing.
     */
    public String joePrice;
    public Integer houseType;
    public String imgUrl;
    /**
     * Declared Object, so its runtime type depends on what filled it, and callers must check it
     * before casting.
     */
    public Object ossEndpoint;
    /**
     * These counts are stored apart from roomPic, communityPic and vodeoPic. Nothing keeps
     * roomPicCount equal to roomPic.size(), so each must be updated on its own.
     */
    public Integer roomPicCount;
    public Integer communityPicCount;
    public Integer videoCount;
    /**
     * The only private field, so outside code reaches it solely through getPeripheryVO and
     * setPeripheryVO.
     */
    private List<PropertyPeripheryVO> peripheryVO;
    public String buildingSpace;
    public String insideSpace;
    /**
     * The picture lists are null until set, and the setters keep the caller's list reference, so
     * later edits to that list appear here too.
     */
    public List<AddHousingPictureVO> roomPic;
    public List<AddHousingPictureVO> vodeoPic;
    public List<AddHousingPictureVO> communityPic;
    /**
     * Public with no getter or setter, so it is read and written only by direct field access.
     */
    public String housingCard;

    /**
     * Placed first but works like the other accessors: it returns the public field as it is, with
     * no copying or defaulting.
     */
    public String getSalesmanPhone() {
        return salesmanPhone;
    }

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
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

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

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

    /**
     * Returns the boxed value, which is null when the count was never set.
     */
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

    public Integer getCliesType() {
        return cliesType;
    }

    public void setCliesType(Integer cliesType) {
        this.cliesType = cliesType;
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

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethodStr() {
        return paymentMethodStr;
    }

    public void setPaymentMethodStr(String paymentMethodStr) {
        this.paymentMethodStr = paymentMethodStr;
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

    public String getSurnameTypeStr() {
        return surnameTypeStr;
    }

    public void setSurnameTypeStr(String surnameTypeStr) {
        this.surnameTypeStr = surnameTypeStr;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(String joePrice) {
        this.joePrice = joePrice;
    }

    public Integer getHouseType() {
        return houseType;
    }

    public void setHouseType(Integer houseType) {
        this.houseType = houseType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Returns Object, so a caller needs an instanceof check before treating it as any specific
     * type.
     */
    public Object getOssEndpoint() {
        return ossEndpoint;
    }

    public void setOssEndpoint(Object ossEndpoint) {
        this.ossEndpoint = ossEndpoint;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object.
     */
    public List<AddHousingPictureVO> getRoomPic() {
        return roomPic;
    }

    public void setRoomPic(List<AddHousingPictureVO> roomPic) {
        this.roomPic = roomPic;
    }

    public List<AddHousingPictureVO> getVodeoPic() {
        return vodeoPic;
    }

    public void setVodeoPic(List<AddHousingPictureVO> vodeoPic) {
        this.vodeoPic = vodeoPic;
    }

    public List<AddHousingPictureVO> getCommunityPic() {
        return communityPic;
    }

    public void setCommunityPic(List<AddHousingPictureVO> communityPic) {
        this.communityPic = communityPic;
    }

    /**
     * May return null, since the count is an Integer and is never defaulted.
     */
    public Integer getRoomPicCount() {
        return roomPicCount;
    }

    public void setRoomPicCount(Integer roomPicCount) {
        this.roomPicCount = roomPicCount;
    }

    public Integer getCommunityPicCount() {
        return communityPicCount;
    }

    public void setCommunityPicCount(Integer communityPicCount) {
        this.communityPicCount = communityPicCount;
    }

    public Integer getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(Integer videoCount) {
        this.videoCount = videoCount;
    }

    /**
     * Returns the private list reference, which is null until setPeripheryVO is called.
     */
    public List<PropertyPeripheryVO> getPeripheryVO() {
        return peripheryVO;
    }

    public void setPeripheryVO(List<PropertyPeripheryVO> peripheryVO) {
        this.peripheryVO = peripheryVO;
    }
}
