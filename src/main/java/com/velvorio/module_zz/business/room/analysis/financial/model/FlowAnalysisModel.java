/*
 * Mutable holder for the query fields. Each field has a getter and setter except partner, which
 * has only a getter, and endDate, which has only a setter; so partner stays null and endDate
 * cannot be read back through this class. nature, queryType and time default to 0, and the strings
 * default to null.
 */
package com.velvorio.module_zz.business.room.analysis.financial.model;

import java.util.Date;

/**
 * Query state of the finance flow analysis pages (dates, store, nature and kind of query).
 */
public class FlowAnalysisModel {
    private String cause;
    private String cityId;
    private String classify;
    /**
     * The month strings are kept apart from startDate and endDate; setting one does not update the
     * other.
     */
    private String monthBegin;
    private String monthEnd;
    private int nature;
    private String partner;
    private int queryType;
    // The pickers open on these; FlowAnalysisFragment builds its picker before any date is chosen.
    private Date startDate = new Date();
    private Date endDate = new Date();
    private String strStoreId;
    private int time;

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getMonthBegin() {
        return monthBegin;
    }

    public void setMonthBegin(String monthBegin) {
        this.monthBegin = monthBegin;
    }

    public String getMonthEnd() {
        return monthEnd;
    }

    public void setMonthEnd(String monthEnd) {
        this.monthEnd = monthEnd;
    }

    public int getNature() {
        return nature;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    public String getPartner() {
        return partner;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Stores the caller's Date reference, not a copy, so later changes to that Date object show up
     * here too.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getStrStoreId() {
        return strStoreId;
    }

    public void setStrStoreId(String strStoreId) {
        this.strStoreId = strStoreId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
