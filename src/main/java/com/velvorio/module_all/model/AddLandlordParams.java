/*
 * Collects the property-side choices of a landlord listing: store, group, dictionary entries for
 * house type and flavor, managing user and property, plus the unit's areas, room counts, address
 * parts, floors, certificate and several coded attributes. Some fields are private behind
 * accessors and some are public. housingCharacter, floorType, towards, waterElecType, stairType,
 * heatingMode and realestateAlias have no accessors and are used directly, while propertyCategory
 * and hasNaturalGas are public yet also have accessors. Nothing is validated or derived; each
 * setter just stores its argument.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_all.bean.Dic;
import com.velvorio.module_zz.model.Group;
import com.velvorio.module_zz.model.PropertiesModel;
import com.velvorio.module_zz.model.Store;
import com.velvorio.module_zz.model.User;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes store, group, houseType, flavor, managerUser, pro
 * and property. Each of those types must therefore be Serializable, or writing throws
 * NotSerializableException.
 */
public class AddLandlordParams implements Serializable {

    private Store store;
    private Group group;
    private Dic.ChildDic houseType;
    private Dic.ChildDic flavor;
    private User managerUser;
    private LandlordSettings.Pro pro;
    private PropertiesModel.Property property;
    /**
     * Areas are strings, so a value such as "89.5" is kept exactly as typed, and any numeric
     * parsing is left to whoever reads it.
     */
    private String insideSpace;
    private String buildingSpace;
    /**
     * Room counts are primitive ints, so an unset count reads as 0 and cannot be told apart from a
     * unit that really has none of that room.
     */
    private int livingroom;
    private int kitchen;
    private int bedroom;
    private int bathroom;
    private String doorNumber;
    private String unitName;
    private String building;
    private String prefix;
    private String apartmentName;
    private String codeNum;
    /**
     * floor and totalFloor are strings, and nothing checks that one fits under the other; floor
     * "12" with totalFloor "6" is accepted.
     */
    private String floor;
    private String totalFloor;
    /**
     * These int flags default to 0 when never set, and the class gives no meaning to any
     * particular value.
     */
    private int isElevator;
    private int isSelf;
    private String certificateNo;
    /**
     * Public field that also has accessors, so direct writes and setPropertyCategory reach the
     * same storage.
     */
    public String propertyCategory;
    private String propertyAdrr;
    /**
     * These coded ints default to 0 when never assigned. By the codes in their comments, 0 is
     * itself a meaningful choice for several of them, so an untouched object already carries those
     * choices.
     */
    public int housingCharacter ;//产权属性0：私房1：公房
    public int floorType ;//楼层类型0：低层1：中层2：高层
    public int towards ;//朝向 东西南北
    public int waterElecType ;//水电类型 0：民用  1：商用
    public int stairType ;//楼梯个数（1,2）
    public int heatingMode ;//采暖方式0:无，1：集中供暖；2：地暖；3：暖气
    public int hasNaturalGas ;//是否带燃气0:无，1：有
    public String realestateAlias;//楼盘别名

    /**
     * The getter adds no conversion, so hasNaturalGas read directly and through getHasNaturalGas()
     * always agree.
     */
    public int getHasNaturalGas() {
        return hasNaturalGas;
    }

    public void setHasNaturalGas(int hasNaturalGas) {
        this.hasNaturalGas = hasNaturalGas;
    }

    public String getPropertyCategory() {
        return propertyCategory;
    }

    public void setPropertyCategory(String propertyCategory) {
        this.propertyCategory = propertyCategory;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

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

    public PropertiesModel.Property getProperty() {
        return property;
    }

    public void setProperty(PropertiesModel.Property property) {
        this.property = property;
    }

    public User getManagerUser() {
        return managerUser;
    }

    public void setManagerUser(User managerUser) {
        this.managerUser = managerUser;
    }

    public LandlordSettings.Pro getPro() {
        return pro;
    }

    public void setPro(LandlordSettings.Pro pro) {
        this.pro = pro;
    }

    public Dic.ChildDic getFlavor() {
        return flavor;
    }

    public void setFlavor(Dic.ChildDic flavor) {
        this.flavor = flavor;
    }

    public Dic.ChildDic getHouseType() {
        return houseType;
    }

    public void setHouseType(Dic.ChildDic houseType) {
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

    public String getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(String totalFloor) {
        this.totalFloor = totalFloor;
    }

}
