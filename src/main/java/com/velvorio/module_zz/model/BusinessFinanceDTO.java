/*
 * Serializable, write-only request describing one finance entry. It holds an amount, account date,
 * cause, nature, remark, pictures, the account and method, and location and tenant identifiers
 * from cityId through tenantId. Every field has a setter and none has a getter, so the class only
 * carries values outward. The int fields sourceType, businessType and nature default to 0, and
 * every other field defaults to null when not set.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class BusinessFinanceDTO implements Serializable {
    private int sourceType;
    private String accountDate;
    private int businessType;
    private String cause;
    /**
     * money is a double, so amounts such as 0.1 cannot be stored exactly; any rounding to cents
     * happens outside this class.
     */
    private double money;
    private int nature;
    /**
     * pic keeps the list reference passed to setPic, so later changes to that list show up in this
     * object.
     */
    private List<String> pic;
    private String remark;
    private String housingId;
    private String sourceId;
    private String account;
    private String accountId;
    private String method;
    private String storeId;
    private String groupId;
    private String classify;
    /**
     * The location fields from cityId to roomNumber are set independently, and nothing in the
     * class checks that they agree with each other.
     */
    private String cityId;
    private String propertyId;
    private String areaId;
    private String building;
    private String doorNumber;
    private String houseCode;
    private String unitName;
    /**
     * isArrears is a String rather than a boolean, so it holds whatever text is set; the class
     * applies no true/false rule to it.
     */
    private String isArrears;
    private String roomId;
    private String roomNumber;
    private String tenantId;

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setIsArrears(String isArrears) {
        this.isArrears = isArrears;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
