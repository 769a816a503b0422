/*
 * Holds one record as plain mutable fields, each read and written only through its own getter and
 * setter, with no checks, conversion or defaults. Times are kept as strings and numbers as boxed
 * Integer and Double, so any of them can be null when not set. HistoryRenovationDTOModel carries a
 * list of these records as its data.
 */
package com.velvorio.module_qtg.model;

/**
 * No constructor is declared, so a new instance starts with every field null and is filled through
 * the setters one by one. Nothing ties startTime, endTime and countDay together, so a caller that
 * changes one must update the others itself.
 */
public class HistoryRenovationDTO {

    private String allFinishOperatorId;
    private String allFinishOperatorName;
    private String batch;
    /**
     * businessType and countDay are boxed, so null means not set rather than zero.
     */
    private Integer businessType;
    private Integer countDay;
    private String createrId;
    /**
     * endTime and startTime are stored as raw text. No date format is parsed or checked here, so
     * comparing them relies on whatever format the producer used.
     */
    private String endTime;
    private String housingId;
    private String id;
    private String name;
    private String progressFinishOperatorId;
    private String progressFinishOperatorName;
    private String progressId;
    private String progressName;
    private String remark;
    private String startTime;
    /**
     * wages is a boxed Double. Unboxing it into a double while it is unset throws a
     * NullPointerException, and binary floating point can round decimal amounts.
     */
    private Double wages;
    private String worker;

    public String getAllFinishOperatorId() {
        return allFinishOperatorId;
    }

    public void setAllFinishOperatorId(String allFinishOperatorId) {
        this.allFinishOperatorId = allFinishOperatorId;
    }

    public String getAllFinishOperatorName() {
        return allFinishOperatorName;
    }

    public void setAllFinishOperatorName(String allFinishOperatorName) {
        this.allFinishOperatorName = allFinishOperatorName;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Integer getCountDay() {
        return countDay;
    }

    public void setCountDay(Integer countDay) {
        this.countDay = countDay;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getProgressId() {
        return progressId;
    }

    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }

    public String getProgressFinishOperatorName() {
        return progressFinishOperatorName;
    }

    public void setProgressFinishOperatorName(String progressFinishOperatorName) {
        this.progressFinishOperatorName = progressFinishOperatorName;
    }

    public String getProgressFinishOperatorId() {
        return progressFinishOperatorId;
    }

    public void setProgressFinishOperatorId(String progressFinishOperatorId) {
        this.progressFinishOperatorId = progressFinishOperatorId;
    }
}
