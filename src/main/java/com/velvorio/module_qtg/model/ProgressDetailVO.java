/*
 * Holds the details of one progress entry as plain properties: follow-up fields, result fields, a
 * role type, room and tenant identifiers, plus an audio URL, an annex name and a list of picture
 * URLs. Getters and setters only store and return values, with no validation. It shares its follow
 * and result fields with ProgressHistoryDTO but adds the media fields, drops businessType and
 * housingId, and does not implement Serializable.
 */
package com.velvorio.module_qtg.model;

import java.util.List;

public class ProgressDetailVO {
    private String annexName;
    /**
     * audioUrl is kept as plain text, and nothing here checks that it is a valid URL.
     */
    private String audioUrl;
    private String followMethod;
    private String followOperationName;
    /**
     * followTime and resultOperationTime are strings, not parsed dates.
     */
    private String followTime;
    private String id;
    /**
     * picUrls is handed out as the stored list itself, so callers share it. It is null rather than
     * empty when never set.
     */
    private List<String> picUrls;
    private String remark;
    private String result;
    private String resultOperationName;
    private String resultOperationTime;
    /**
     * roleType is boxed, so null means unset, and no allowed values are checked here.
     */
    private Integer roleType;
    private String roomId;
    private String tenantsId;

    public String getAnnexName() {
        return annexName;
    }

    public void setAnnexName(String annexName) {
        this.annexName = annexName;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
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
