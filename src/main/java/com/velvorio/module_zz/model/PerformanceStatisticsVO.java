/*
 * Statistics response holding four PerformanceVO lists, each paired with an int maximum, plus
 * three PerformanceTimeVO snapshots named today, week and month, and a timeType code. Nothing here
 * derives the maxima from the lists: whatever the sender supplies is returned unchanged, and an
 * unset maximum reads 0. So whoever fills the object must keep each maximum consistent with its
 * list.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class PerformanceStatisticsVO {
    /**
     * 买卖集合
     */
    private List<PerformanceVO> housing;
    /**
     * 买卖最大值
     */
    private int housingMax;
    /**
     * 租赁集合
     */
    private List<PerformanceVO> housingRenewal;
    /**
     * 传过来的土地数据今天 1: 今天 2: 本周 3 :本月
     */
    private PerformanceTimeVO today;

    /**
     * 租赁最大值
     */
    private int housingRenewalMax;

    /**
     * 续租集合
     */
    private List<PerformanceVO> renewal;
    /**
     * 续租最大值
     */
    private int renewalMax;
    /**
     * 租客集合
     */
    private List<PerformanceVO> tenants;
    /**
     * 租客最大值
     */
    private int tenantsMax;
    /**
     * 传过来的土地数据周 1: 今天 2: 本周 3 :本月
     */
    private PerformanceTimeVO week;

    public int getHousingMax() {
        return housingMax;
    }

    public void setHousingMax(int housingMax) {
        this.housingMax = housingMax;
    }

    public int getHousingRenewalMax() {
        return housingRenewalMax;
    }

    public void setHousingRenewalMax(int housingRenewalMax) {
        this.housingRenewalMax = housingRenewalMax;
    }

    public int getRenewalMax() {
        return renewalMax;
    }

    public void setRenewalMax(int renewalMax) {
        this.renewalMax = renewalMax;
    }

    public int getTenantsMax() {
        return tenantsMax;
    }

    public void setTenantsMax(int tenantsMax) {
        this.tenantsMax = tenantsMax;
    }

    /**
     * Explicit no-argument constructor; it leaves every list and time snapshot null and every int
     * 0.
     */
    public PerformanceStatisticsVO() {
    }

    /**
     * Each list getter returns the same reference that was set, so changes made through a returned
     * list alter this object's data.
     */
    public List<PerformanceVO> getHousing() {
        return housing;
    }

    public void setHousing(List<PerformanceVO> housing) {
        this.housing = housing;
    }

    public List<PerformanceVO> getHousingRenewal() {
        return housingRenewal;
    }

    public void setHousingRenewal(List<PerformanceVO> housingRenewal) {
        this.housingRenewal = housingRenewal;
    }

    public List<PerformanceVO> getRenewal() {
        return renewal;
    }

    public void setRenewal(List<PerformanceVO> renewal) {
        this.renewal = renewal;
    }

    public List<PerformanceVO> getTenants() {
        return tenants;
    }

    public void setTenants(List<PerformanceVO> tenants) {
        this.tenants = tenants;
    }

    public PerformanceTimeVO getMonth() {
        return month;
    }

    public void setMonth(PerformanceTimeVO month) {
        this.month = month;
    }

    /**
     * Declared between accessors, but field position has no runtime effect; being private, it is
     * reached only through setMonth and getMonth.
     */
    private PerformanceTimeVO month;


    public PerformanceTimeVO getToday() {
        return today;
    }

    public void setToday(PerformanceTimeVO today) {
        this.today = today;
    }

    public PerformanceTimeVO getWeek() {
        return week;
    }

    public void setWeek(PerformanceTimeVO week) {
        this.week = week;
    }

    /**
     * 1: 今天 2: 本周 3 :本月
     */
    private int timeType;

    /**
     * A plain int code; values other than the listed 1, 2 and 3 are kept without complaint, and it
     * reads 0 when never set.
     */
    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }


}
