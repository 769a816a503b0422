/*
 * Carries the housing, room and tenant ids, a renewal id, a business type, the lease start and end
 * and a limit time, and serves as the data of VouchersLimitBeforeVoModel. All time fields are
 * strings, and businessType is a primitive int, so an absent type reads as 0. String fields have
 * no default and stay null until set.
 */
package com.velvorio.module_zz.model;

public class VouchersLimitBeforeVO {


    /**
     * businessType : 0
     * housingId : string
     * leaseEndtime : string
     * leaseStarttime : string
     * limitTime : string
     * renewalId : string
     * roomId : string
     * tenantsId : string
     */

    private int businessType;
    private String housingId;
    private String leaseEndtime;
    private String leaseStarttime;
    /**
     * limitTime is stored exactly as given; the class neither parses it nor compares it with
     * leaseStarttime or leaseEndtime.
     */
    private String limitTime;
    /**
     * renewalId is a plain string that is null when absent, because no default is assigned.
     */
    private String renewalId;
    private String roomId;
    private String tenantsId;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getLeaseEndtime() {
        return leaseEndtime;
    }

    public void setLeaseEndtime(String leaseEndtime) {
        this.leaseEndtime = leaseEndtime;
    }

    public String getLeaseStarttime() {
        return leaseStarttime;
    }

    public void setLeaseStarttime(String leaseStarttime) {
        this.leaseStarttime = leaseStarttime;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public String getRenewalId() {
        return renewalId;
    }

    public void setRenewalId(String renewalId) {
        this.renewalId = renewalId;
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
