/*
 * Groups five PerformanceVO snapshots (earnest, housing, housingRenewal, renewal and tenants) for
 * one period; PerformanceStatisticsVO holds one of these each for today, week and month.
 */
package com.velvorio.module_zz.model;

/**
 * A slot that is never set stays null, so readers must check each one before using its counts.
 */
public class PerformanceTimeVO {
    /**
     * 定金
     */
    private PerformanceVO earnest;
    /**
     * 租赁
     */
    private PerformanceVO housing;
    /**
     * 续租
     */
    private PerformanceVO housingRenewal;
    /**
     * 续签租
     */
    private PerformanceVO renewal;
    /**
     * 租客
     */
    private PerformanceVO tenants;

    /**
     * earnest appears here but has no matching list or maximum in PerformanceStatisticsVO.
     */
    public PerformanceVO getEarnest() {
        return earnest;
    }

    public void setEarnest(PerformanceVO earnest) {
        this.earnest = earnest;
    }

    public PerformanceVO getHousing() {
        return housing;
    }

    public void setHousing(PerformanceVO housing) {
        this.housing = housing;
    }

    public PerformanceVO getHousingRenewal() {
        return housingRenewal;
    }

    public void setHousingRenewal(PerformanceVO housingRenewal) {
        this.housingRenewal = housingRenewal;
    }

    public PerformanceVO getRenewal() {
        return renewal;
    }

    public void setRenewal(PerformanceVO renewal) {
        this.renewal = renewal;
    }

    public PerformanceVO getTenants() {
        return tenants;
    }

    public void setTenants(PerformanceVO tenants) {
        this.tenants = tenants;
    }
}
