/*
 * Holds an appraisal record as five pairs of fields, each a numeric status code next to a text
 * name, covering extra fees, manner, timeliness, overall result and sweeping. Each pair is
 * independent, and nothing in the class checks that a code and its name agree, so a caller that
 * sets one must set the other too. It implements Serializable without declaring a
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing a field
 * changes it. The int codes start at 0 and the names at null until their setters run.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * Class Description: 评价信息VO
 */

public class RepairAppraiseVO implements Serializable {

    /**
     * extraFeeStatus : 1
     * extraFeeStatusName : 成功
     * mannerStatus : 1
     * mannerStatusName : 成功
     * onTimeStatus : 1
     * onTimeStatusName : 成功
     * overallStatus : 1
     * overallStatusName : 成功
     * sweepStatus : 1
     * sweepStatusName : 成功
     */

    private int extraFeeStatus;
    /**
     * Display text paired with extraFeeStatus; in the example, code 1 sits next to a success
     * label.
     */
    private String extraFeeStatusName;
    private int mannerStatus;
    private String mannerStatusName;
    private int onTimeStatus;
    private String onTimeStatusName;
    /**
     * overallStatus is stored as given, not computed from the other four codes, so changing them
     * leaves it untouched.
     */
    private int overallStatus;
    private String overallStatusName;
    private int sweepStatus;
    private String sweepStatusName;

    public int getExtraFeeStatus() {
        return extraFeeStatus;
    }

    public void setExtraFeeStatus(int extraFeeStatus) {
        this.extraFeeStatus = extraFeeStatus;
    }

    public String getExtraFeeStatusName() {
        return extraFeeStatusName;
    }

    public void setExtraFeeStatusName(String extraFeeStatusName) {
        this.extraFeeStatusName = extraFeeStatusName;
    }

    public int getMannerStatus() {
        return mannerStatus;
    }

    public void setMannerStatus(int mannerStatus) {
        this.mannerStatus = mannerStatus;
    }

    public String getMannerStatusName() {
        return mannerStatusName;
    }

    public void setMannerStatusName(String mannerStatusName) {
        this.mannerStatusName = mannerStatusName;
    }

    public int getOnTimeStatus() {
        return onTimeStatus;
    }

    public void setOnTimeStatus(int onTimeStatus) {
        this.onTimeStatus = onTimeStatus;
    }

    public String getOnTimeStatusName() {
        return onTimeStatusName;
    }

    public void setOnTimeStatusName(String onTimeStatusName) {
        this.onTimeStatusName = onTimeStatusName;
    }

    public int getOverallStatus() {
        return overallStatus;
    }

    public void setOverallStatus(int overallStatus) {
        this.overallStatus = overallStatus;
    }

    public String getOverallStatusName() {
        return overallStatusName;
    }

    public void setOverallStatusName(String overallStatusName) {
        this.overallStatusName = overallStatusName;
    }

    public int getSweepStatus() {
        return sweepStatus;
    }

    public void setSweepStatus(int sweepStatus) {
        this.sweepStatus = sweepStatus;
    }

    public String getSweepStatusName() {
        return sweepStatusName;
    }

    public void setSweepStatusName(String sweepStatusName) {
        this.sweepStatusName = sweepStatusName;
    }
}
