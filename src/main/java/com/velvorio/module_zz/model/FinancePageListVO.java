/*
 * Describes one row of a finance list: store, property and location fields, classify and cause
 * codes with their display names, amount, method and account. Almost every field is read-only.
 * Only classify and cause also have setters, so those two codes are the only fields a caller can
 * change after the object is filled.
 */
package com.velvorio.module_zz.model;

public class FinancePageListVO {
    /**
     * nature is an int, so it reads 0 if it is never filled.
     */
    private int nature;
    private String storeName;
    private String accountDate;
    private String propertyName;
    private String classifyName;
    private String causeName;
    /**
     * The amount is kept as a double, while businessType below is a String, unlike the int
     * businessType in FinanceDTO and FinancePageVO, so values copied between these types need
     * conversion.
     */
    private double money;
    private String methodName;
    private String remark;
    private String id;
    private String businessType;
    private String classify;
    private String cause;
    private String storeId;
    private String cityId;
    private String building;
    private String unitName;
    private String propertyId;
    private String doorNumber;
    private String areaId;
    private String groupId;
    private String houseCode;
    private String housingId;
    private String method;
    private String createTime;
    private String account;

    public int getNature() {
        return nature;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAccountDate() {
        return accountDate;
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

    public double getMoney() {
        return money;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getRemark() {
        return remark;
    }

    public String getId() {
        return id;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getClassify() {
        return classify;
    }

    /**
     * Together with setCause, these are the only setters in the class. Overwriting a code here
     * leaves classifyName and causeName unchanged, since those names have no setters.
     */
    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getBuilding() {
        return building;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getHousingId() {
        return housingId;
    }

    public String getMethod() {
        return method;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAccount() {
        return account;
    }
}
