/*
 * Carries one row of a renovation list as plain fields with getters and setters and no logic.
 * RenovationManagerPageVOModel holds a list of these rows. Compared with the detail record it adds
 * an end time and a project name, splits the finishing operator into an id and a name, and keeps a
 * single picture string instead of a list. Code that fills one type from the other must therefore
 * map those fields by hand.
 */
package com.velvorio.module_qtg.approve.mode;

public class RenovationManagerPageVO {


    /**
     * Integer wrapper, so a missing value is null rather than 0.
     */
    private Integer businessType;
    private String createrId;
    /**
     * Stored as text like startTime; nothing here checks that it falls after the start.
     */
    private String endTime;
    private String housingId;
    private String id;
    private String proName;
    /**
     * The finishing operator appears as separate id and name fields here, where the detail record
     * has one operator string.
     */
    private String progressFinishOperatorId;
    private String progressFinishOperatorName;
    /**
     * Null when no status was set; callers that unbox it must check for null first.
     */
    private Integer progressFinishStatus;
    private String progressName;
    private String registerName;
    private String remark;
    private String startTime;
    /**
     * A nullable Double, so an absent wage stays null instead of becoming 0.0.
     */
    private Double wages;
    private String worker;
    /**
     * One string where the detail record holds a list of pictures; nothing here splits several
     * URLs out of it or joins them into it.
     */
    private String picUrl;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProgressFinishOperatorId() {
        return progressFinishOperatorId;
    }

    public void setProgressFinishOperatorId(String progressFinishOperatorId) {
        this.progressFinishOperatorId = progressFinishOperatorId;
    }

    public String getProgressFinishOperatorName() {
        return progressFinishOperatorName;
    }

    public void setProgressFinishOperatorName(String progressFinishOperatorName) {
        this.progressFinishOperatorName = progressFinishOperatorName;
    }

    public Integer getProgressFinishStatus() {
        return progressFinishStatus;
    }

    public void setProgressFinishStatus(Integer progressFinishStatus) {
        this.progressFinishStatus = progressFinishStatus;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public String getRegisterName() {
        return registerName;
    }

    public void setRegisterName(String registerName) {
        this.registerName = registerName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Double getWages() {
        return wages;
    }

    public void setWages(Double wages) {
        this.wages = wages;
    }

    public String getWorker() {
        return worker;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
