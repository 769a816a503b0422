/*
 * Row of renewal figures keyed by business type and city. It holds an overall end count, renew
 * count and rate, plus the same three figures for each of three categories named focus, joint and
 * whole. Every value is stored and returned unchanged. No rate is derived from its counts here, so
 * renewRate and the three category rates agree with the counts only if the data that fills them
 * does.
 */
package com.velvorio.module_zz.model;

public class OperatingRenewTableVO {


    /**
     * businessType is a primitive int, so an unset value reads back as 0.
     */
    private int businessType;
    private String cityId;
    private String cityName;
    /**
     * Counts are held as double rather than int, so they can carry fractional values from the
     * source, and exact equality tests on them are fragile.
     */
    private double endCount;
    private double focusEndCount;
    /**
     * Each category repeats the pattern of end count, rate and renew count. Nothing here sums the
     * categories into endCount or renewCount, so keeping the overall and per-category fields
     * aligned is up to the producer.
     */
    private double focusRate;
    private double focusRenewCount;
    private double jointEndCount;
    private double jointRate;
    private double jointRenewCount;
    private double renewCount;
    private double renewRate;
    /**
     * renewTime is a String, so its date or period format is not checked here.
     */
    private String renewTime;
    private double wholeEndCount;
    private double wholeRate;
    private double wholeRenewCount;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getEndCount() {
        return endCount;
    }

    public void setEndCount(double endCount) {
        this.endCount = endCount;
    }

    public double getFocusEndCount() {
        return focusEndCount;
    }

    public void setFocusEndCount(double focusEndCount) {
        this.focusEndCount = focusEndCount;
    }

    public double getFocusRate() {
        return focusRate;
    }

    public void setFocusRate(double focusRate) {
        this.focusRate = focusRate;
    }

    public double getFocusRenewCount() {
        return focusRenewCount;
    }

    public void setFocusRenewCount(double focusRenewCount) {
        this.focusRenewCount = focusRenewCount;
    }

    public double getJointEndCount() {
        return jointEndCount;
    }

    public void setJointEndCount(double jointEndCount) {
        this.jointEndCount = jointEndCount;
    }

    public double getJointRate() {
        return jointRate;
    }

    public void setJointRate(double jointRate) {
        this.jointRate = jointRate;
    }

    public double getJointRenewCount() {
        return jointRenewCount;
    }

    public void setJointRenewCount(double jointRenewCount) {
        this.jointRenewCount = jointRenewCount;
    }

    public double getRenewCount() {
        return renewCount;
    }

    public void setRenewCount(double renewCount) {
        this.renewCount = renewCount;
    }

    public double getRenewRate() {
        return renewRate;
    }

    public void setRenewRate(double renewRate) {
        this.renewRate = renewRate;
    }

    public String getRenewTime() {
        return renewTime;
    }

    public void setRenewTime(String renewTime) {
        this.renewTime = renewTime;
    }

    public double getWholeEndCount() {
        return wholeEndCount;
    }

    public void setWholeEndCount(double wholeEndCount) {
        this.wholeEndCount = wholeEndCount;
    }

    public double getWholeRate() {
        return wholeRate;
    }

    public void setWholeRate(double wholeRate) {
        this.wholeRate = wholeRate;
    }

    public double getWholeRenewCount() {
        return wholeRenewCount;
    }

    public void setWholeRenewCount(double wholeRenewCount) {
        this.wholeRenewCount = wholeRenewCount;
    }


}
