/*
 * Carries the detail of one renovation progress record as plain fields with getters and setters
 * and no logic of its own. RenovationManagerDetailDTOModel holds one of these as its data. Times
 * stay as strings, numbers as nullable wrappers and pictures as a list, so nothing is parsed,
 * checked or converted here; whatever values are set are returned unchanged.
 */
package com.velvorio.module_qtg.approve.mode;

import java.util.List;

public class RenovationManagerDetailDTO {

    /**
     * An Integer, not an int, so an absent value stays null instead of turning into 0; callers
     * that unbox it must handle null.
     */
    private Integer businessType;
    private String createName;
    private String createrId;
    private String housingId;
    private String id;
    private String progressFinishOperator;
    private String progressName;
    private String progressNameStr;
    private String remark;
    /**
     * Kept as text in whatever format the source supplies; no date parsing or ordering check is
     * done.
     */
    private String  startTime;
    /**
     * A nullable Double, so a missing wage reads as null rather than 0.0.
     */
    private Double  wages;
    private String  progressFinishTime;
    /**
     * Integer wrapper, so null means no status was set, which is distinct from any numeric status.
     */
    private Integer progressFinishStatus;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changing the list outside this object changes its state; it is null until set.
     */
    private List<String> pictures;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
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

    public String getProgressFinishOperator() {
        return progressFinishOperator;
    }

    public void setProgressFinishOperator(String progressFinishOperator) {
        this.progressFinishOperator = progressFinishOperator;
    }

    public Integer getProgressFinishStatus() {
        return progressFinishStatus;
    }

    public void setProgressFinishStatus(Integer progressFinishStatus) {
        this.progressFinishStatus = progressFinishStatus;
    }

    public String getProgressFinishTime() {
        return progressFinishTime;
    }

    public void setProgressFinishTime(String progressFinishTime) {
        this.progressFinishTime = progressFinishTime;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public String getProgressNameStr() {
        return progressNameStr;
    }

    public void setProgressNameStr(String progressNameStr) {
        this.progressNameStr = progressNameStr;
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

    /**
     * Declared after its accessors, which is legal for an instance field; like the other fields it
     * starts as null.
     */
    private String worker;

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
