/*
 * Serializable parameter bundle for adding a landlord listing. It covers room-layout counts, the
 * linked property, partner and manager users, areas, orientation and style choices, the store, the
 * floor and highlights, plus address and naming fields for shared rooms. Selections are held as
 * whole dictionary entry objects from LandlordSettings rather than as codes. Accessors only store
 * and return references, so lists and nested objects are shared with the caller and stay null
 * until set.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, every non-transient field type must be serializable
 * too, including User, Store, Group and the nested PropertiesModel and LandlordSettings types, or
 * writing an instance fails with NotSerializableException.
 */
public class AddLandlordParams implements Serializable {
    //房间相关字段
    private int bathroom;//卫浴厅
    /**
     * Room counts are primitive ints, so an unset count reads as 0 rather than null.
     */
    private int bedroom;//卧室
    private int kitchen;//厨房
    private int livingroom;//客厅

    /**
     * Keeps the whole PropertiesModel.Property object instead of just an id.
     */
    private PropertiesModel.Property property;//房源
    /**
     * Three independent User references; nothing here stops one User from filling more than one
     * role.
     */
    private User partnerUser;//合伙人
    private User managerUser;//	管理客管
    private User helpUser;//辅助客管
    /**
     * Both areas are unparsed strings, so convert them before comparing sizes.
     */
    private String buildingSpace;//建筑面积
    private String insideSpace;//	室内面积
    /**
     * Orientation, decoration style and house use each hold the selected dictionary entry itself.
     */
    private LandlordSettings.Pro pro;//朝向
    private LandlordSettings.ChildDic flavor;//装修风格
    private LandlordSettings.ChildDic houseType;//房屋用途
    private Store store;//	商铺集合
    /**
     * floor is text, so its value is never range-checked.
     */
    private String floor;//楼层
    /**
     * This is an int flag with no constants defined here, and it is 0 until set.
     */
    private int isElevator;//是否有电梯
    /**
     * The highlights list is stored by reference, so later changes to the caller's list show up
     * here.
     */
    private List<String> bright;//房间亮点

    /**
     * realestateAlias is public with no getter or setter, so callers read and write it directly,
     * unlike every other field.
     */
    public String realestateAlias;//房源别名

    //合租房间相关字段
    private String unitName;//单元
    /**
     * The shared-room address and naming fields are plain strings with no format checks.
     */
    private String doorNumber;//门牌号
    /**
     * Group holds the room set as a single object.
     */
    private Group group;//	房间集合
    private String propertyAdrr;//	房源地址
    private String prefix;//前缀
    private String apartmentName;//公寓名称
    private String building;//楼栋
    private String codeNum;//公寓code
    /**
     * isSelf has no comment or constants; as an int it reads 0 until set.
     */
    private int isSelf;


    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public int getIsElevator() {
        return isElevator;
    }

    public void setIsElevator(int isElevator) {
        this.isElevator = isElevator;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }

    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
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

    public int getBathroom() {
        return bathroom;
    }

    public void setBathroom(int bathroom) {
        this.bathroom = bathroom;
    }

    public int getBedroom() {
        return bedroom;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    public int getKitchen() {
        return kitchen;
    }

    public void setKitchen(int kitchen) {
        this.kitchen = kitchen;
    }

    public int getLivingroom() {
        return livingroom;
    }

    public void setLivingroom(int livingroom) {
        this.livingroom = livingroom;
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

    public List<String> getBright() {
        return bright;
    }

    public void setBright(List<String> bright) {
        this.bright = bright;
    }

    public PropertiesModel.Property getProperty() {
        return property;
    }

    public void setProperty(PropertiesModel.Property property) {
        this.property = property;
    }

    public User getPartnerUser() {
        return partnerUser;
    }

    public void setPartnerUser(User partnerUser) {
        this.partnerUser = partnerUser;
    }

    public User getManagerUser() {
        return managerUser;
    }

    public void setManagerUser(User managerUser) {
        this.managerUser = managerUser;
    }

    public User getHelpUser() {
        return helpUser;
    }

    public void setHelpUser(User helpUser) {
        this.helpUser = helpUser;
    }

    public LandlordSettings.Pro getPro() {
        return pro;
    }

    public void setPro(LandlordSettings.Pro pro) {
        this.pro = pro;
    }

    public LandlordSettings.ChildDic getFlavor() {
        return flavor;
    }

    public void setFlavor(LandlordSettings.ChildDic flavor) {
        this.flavor = flavor;
    }

    public LandlordSettings.ChildDic getHouseType() {
        return houseType;
    }

    public void setHouseType(LandlordSettings.ChildDic houseType) {
        this.houseType = houseType;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }
}
