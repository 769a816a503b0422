/*
 * Serializable record of one follow-up entry, with unchecked getters and setters for who followed
 * up, when and how, the resulting customer status and any reminder.
 */
package com.velvorio.module_qtg.roomclues.model;

import java.io.Serializable;

/**
 * 跟进记录实体
 */
public class ClueRoomFollowUpBean implements Serializable {
    /**
     * Boxed Integer, so it stays null when no value was set; a caller that unboxes it must check
     * for null first.
     */
    private Integer followAfterType;  //	跟进后客户状态
    private String followAfterTypeStr;  //跟进后客户状态字串
    private String followId;  //	跟进记录标识
    private Integer followMode; //跟进方式
    private String followRemark; //跟进内容
    /**
     * Kept as the raw text it was given; no date parsing or format check happens here.
     */
    private String followTime; //跟进时间

    public Integer getFollowAfterType() {
        return followAfterType;
    }

    public void setFollowAfterType(Integer followAfterType) {
        this.followAfterType = followAfterType;
    }

    public String getFollowAfterTypeStr() {
        return followAfterTypeStr;
    }

    public void setFollowAfterTypeStr(String followAfterTypeStr) {
        this.followAfterTypeStr = followAfterTypeStr;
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

    public String getFollowRemark() {
        return followRemark;
    }

    public void setFollowRemark(String followRemark) {
        this.followRemark = followRemark;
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

    /**
     * Returns the raw code, not a boolean: 1 means a reminder is wanted, 0 not, and null if never
     * set, so an equality test on 1 is safer than unboxing.
     */
    public Integer getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(Integer isRemind) {
        this.isRemind = isRemind;
    }

    public Integer getPlateDataId() {
        return plateDataId;
    }

    public void setPlateDataId(Integer plateDataId) {
        this.plateDataId = plateDataId;
    }

    public String getRemindRemark() {
        return remindRemark;
    }

    public void setRemindRemark(String remindRemark) {
        this.remindRemark = remindRemark;
    }

    /**
     * The field note lists 0, 1 and 2, but nothing here rejects other values.
     */
    public Integer getRemindState() {
        return remindState;
    }

    public void setRemindState(Integer remindState) {
        this.remindState = remindState;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    /**
     * These fields sit below the accessors but are ordinary instance fields; their position has no
     * effect on behavior.
     */
    private String followUserId;  //	跟进人标识
    private String followUserStr; //	跟进人姓名
    private Integer isRemind;  //跟进是否需要提醒, 0 不需要，1需要
    /**
     * plateDataId is an Integer while followId is a String, so the two identifiers cannot be
     * swapped without conversion.
     */
    private Integer plateDataId;  //跟进记录对应的板块记录标识
    private String remindRemark; //	跟进提醒备注
    private Integer remindState;  //	0:初始化，1：未响应，2：已响应
    /**
     * remindTime has no note; like followTime it is a plain string with no format enforced here.
     */
    private String remindTime;

}
