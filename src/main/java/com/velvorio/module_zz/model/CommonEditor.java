/*
 * Carries the fields of one editable record: store, building, unit and door, property, a
 * classification and a cause with their display names, a remark, an amount, an account flag,
 * several ids and a picture url. Every field has only a getter, and no constructor takes values.
 * The class itself never assigns them, so they are filled from outside it, for instance by
 * reflection. The same twenty names and types appear in CommonEditorVO.DataDTO.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class CommonEditor implements Serializable {
    private String storeName;
    private String building;
    private String unitName;
    private String doorNumber;
    private String propertyName;
    private String classifyName;
    private String causeName;
    private String remark;
    /**
     * The amount is kept as text, so callers must parse it and handle null or non-numeric values.
     */
    private String money;
    /**
     * Primitive int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int isAccount;
    private String cityId;
    private String storeId;
    private String dtcode;
    private String classify;
    private String cause;
    private String picUrl;
    private String groupId;
    private String propertyId;
    private String areaId;
    private String houseCode;

    public String getStoreName() {
        return storeName;
    }

    public String getBuilding() {
        return building;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getCauseName() {
        return causeName;
    }

    public String getRemark() {
        return remark;
    }

    public String getMoney() {
        return money;
    }

    public int getIsAccount() {
        return isAccount;
    }

    public String getCityId() {
        return cityId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getDtcode() {
        return dtcode;
    }

    public String getClassify() {
        return classify;
    }

    public String getCause() {
        return cause;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getHouseCode() {
        return houseCode;
    }
}
