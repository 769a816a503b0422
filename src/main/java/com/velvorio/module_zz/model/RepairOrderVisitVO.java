/*
 * Holds a follow-up visit record with four numeric codes for fees, parts, timing and service, each
 * paired with display text. It also keeps the visit state with its text, the visit time, the
 * visiting user and free-text remarks. Codes are plain ints and names plain strings, and nothing
 * here keeps a code and its name in step. visitTime is kept as a string, so this class does no
 * date parsing or checking. The class is Serializable without a declared serialVersionUID, so its
 * stream identity follows the field list.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * Class Description: 回访VO
 */

public class RepairOrderVisitVO implements Serializable {

    /**
     * isFees : 1
     * isFeesName : 是
     * isParts : 1
     * isPartsName : 是
     * isTime : 1
     * isTimeName : 提前
     * remarks : 现场尚可
     * serviceState : 1
     * serviceStateName : 非常满意
     * visitState : 1
     * visitStateName : 已回访
     * visitTime : 2018-08-12 16:16:00
     */

    private int isFees;
    private String isFeesName;
    private int isParts;
    private String isPartsName;
    /**
     * isTime is read together with isTimeName, and in the example code 1 is labelled as ahead of
     * time rather than as a plain yes.
     */
    private int isTime;
    private String isTimeName;
    private String remarks;
    private int serviceState;
    private String serviceStateName;
    private int visitState;
    private String visitStateName;
    /**
     * Stored as text; the example uses a year-month-day hour:minute:second layout, which this
     * class does not enforce.
     */
    private String visitTime;
    /**
     * visitUserId and visitUserName are absent from the example above and stay null until set.
     */
    private String visitUserId;
    private String visitUserName;

    public int getIsFees() {
        return isFees;
    }

    public void setIsFees(int isFees) {
        this.isFees = isFees;
    }

    public String getIsFeesName() {
        return isFeesName;
    }

    public void setIsFeesName(String isFeesName) {
        this.isFeesName = isFeesName;
    }

    public int getIsParts() {
        return isParts;
    }

    public void setIsParts(int isParts) {
        this.isParts = isParts;
    }

    public String getIsPartsName() {
        return isPartsName;
    }

    public void setIsPartsName(String isPartsName) {
        this.isPartsName = isPartsName;
    }

    public int getIsTime() {
        return isTime;
    }

    public void setIsTime(int isTime) {
        this.isTime = isTime;
    }

    public String getIsTimeName() {
        return isTimeName;
    }

    public void setIsTimeName(String isTimeName) {
        this.isTimeName = isTimeName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getServiceState() {
        return serviceState;
    }

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
    }

    public String getServiceStateName() {
        return serviceStateName;
    }

    public void setServiceStateName(String serviceStateName) {
        this.serviceStateName = serviceStateName;
    }

    public int getVisitState() {
        return visitState;
    }

    public void setVisitState(int visitState) {
        this.visitState = visitState;
    }

    public String getVisitStateName() {
        return visitStateName;
    }

    public void setVisitStateName(String visitStateName) {
        this.visitStateName = visitStateName;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getVisitUserId() {
        return visitUserId;
    }

    public void setVisitUserId(String visitUserId) {
        this.visitUserId = visitUserId;
    }

    public String getVisitUserName() {
        return visitUserName;
    }

    public void setVisitUserName(String visitUserName) {
        this.visitUserName = visitUserName;
    }
}
