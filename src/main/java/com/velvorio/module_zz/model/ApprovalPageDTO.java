/*
 * Query parameters for a page of approvals: approval status, time, store id, type, app status, a
 * single int businessType, a businessTypeList, a door number and a property address. businessType,
 * doorNumber and propertyAdrr have getters only, so the shown methods cannot set them.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class ApprovalPageDTO {
    private String approvalStatus;
    private String time;
    private String storeId;
    private String type;
    private String appStatus;
    /**
     * A single int that defaults to 0 sits beside businessTypeList, and nothing here keeps the two
     * consistent.
     */
    private int businessType;
    private List<Integer> businessTypeList;
    private String doorNumber;
    private String propertyAdrr;

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public int getBusinessType() {
        return businessType;
    }

    public List<Integer> getBusinessTypeList() {
        return businessTypeList;
    }

    public void setBusinessTypeList(List<Integer> businessTypeList) {
        this.businessTypeList = businessTypeList;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }
}
