/*
 * Gathers the values for one voucher limit entry: housing, room, tenant and renewal ids, a
 * business type and a voucher type, a face period split into year, month and day counts, a start
 * time and an end time, and two remarks. It shares its id fields and businessType with
 * VouchersLimitBeforeVO. In place of the lease and limit times it holds startTime and endTime, and
 * it adds the face parts and the remarks. Every number is a primitive int, so any field never set
 * reads as 0.
 */
package com.velvorio.module_zz.model;

public class VouchersLimitDTO {


    /**
     * businessType : 0
     * faceDay : 0
     * faceMonth : 0
     * faceYear : 0
     * housingId : string
     * limitRemark : string
     * remark : string
     * renewalId : string
     * roomId : string
     * startTime : string
     * endTime : string
     * tenantsId : string
     * vouchersType : 0
     */

    private int businessType;
    /**
     * The face period is held as separate day, month and year ints; a period of 0 years, 3 months
     * and 15 days is stored as 0, 3 and 15. No value is normalised, so 14 months stays 14.
     */
    private int faceDay;
    private int faceMonth;
    private int faceYear;
    private String housingId;
    /**
     * limitRemark and remark are independent text fields; setting one leaves the other unchanged.
     */
    private String limitRemark;
    private String remark;
    private String renewalId;
    private String roomId;
    /**
     * startTime and endTime are free strings, with no check that the start precedes the end.
     */
    private String startTime;
    private String endTime;
    private String tenantsId;
    private int vouchersType;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getFaceDay() {
        return faceDay;
    }

    public void setFaceDay(int faceDay) {
        this.faceDay = faceDay;
    }

    public int getFaceMonth() {
        return faceMonth;
    }

    public void setFaceMonth(int faceMonth) {
        this.faceMonth = faceMonth;
    }

    public int getFaceYear() {
        return faceYear;
    }

    public void setFaceYear(int faceYear) {
        this.faceYear = faceYear;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getLimitRemark() {
        return limitRemark;
    }

    public void setLimitRemark(String limitRemark) {
        this.limitRemark = limitRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public int getVouchersType() {
        return vouchersType;
    }

    public void setVouchersType(int vouchersType) {
        this.vouchersType = vouchersType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
