/*
 * Holds one progress history entry as plain properties: follow-up name, time and method, the
 * result with its operator name and time, role type, business type, and housing, room and tenant
 * identifiers. It implements Serializable with no serialVersionUID declared, so the JVM computes
 * one from the class shape. Adding or removing fields therefore breaks reading copies serialized
 * earlier. ProgressHistoryModel carries a list of these entries.
 */
package com.velvorio.module_qtg.model;

import java.io.Serializable;

/**
 * Every field type here is String or Integer, both serializable, so the whole object serializes
 * without extra handling.
 */
public class ProgressHistoryDTO implements Serializable {

    /**
     * businessType and roleType are boxed Integers, null when unset, and no range is checked.
     */
    private Integer businessType;
    private String followMethod;
    private String followOperationName;
    /**
     * followTime and resultOperationTime are stored as text with no date parsing.
     */
    private String followTime;
    private String housingId;
    private String id;
    private String remark;
    private String result;
    private String resultOperationName;
    private String resultOperationTime;
    private Integer roleType;
    private String roomId;
    private String tenantsId;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getFollowMethod() {
        return followMethod;
    }

    public void setFollowMethod(String followMethod) {
        this.followMethod = followMethod;
    }

    public String getFollowOperationName() {
        return followOperationName;
    }

    public void setFollowOperationName(String followOperationName) {
        this.followOperationName = followOperationName;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultOperationName() {
        return resultOperationName;
    }

    public void setResultOperationName(String resultOperationName) {
        this.resultOperationName = resultOperationName;
    }

    public String getResultOperationTime() {
        return resultOperationTime;
    }

    public void setResultOperationTime(String resultOperationTime) {
        this.resultOperationTime = resultOperationTime;
    }

    public Integer getRoleType() {
        return roleType;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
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
}
