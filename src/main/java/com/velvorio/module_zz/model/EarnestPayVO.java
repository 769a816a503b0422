/*
 * Non-serializable holder for one earnest payment: earnest, housing and room ids, the payment
 * time, the amount, the validity and an actual pay date, all kept in plain getter and setter
 * pairs.
 */
package com.velvorio.module_zz.model;

public class EarnestPayVO {

    private String earnestId;
    private String housingId;
    private String roomId;
    private String payEarnestTime;
    /**
     * Boxed Double, so an amount left unset reads as null rather than 0.
     */
    private Double earnestMoney;
    private String earnestValidDuration;
    /**
     * Stored apart from payEarnestTime. The class neither compares the two nor derives one from
     * the other, and both are free-form strings.
     */
    private String realPayDate;

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPayEarnestTime() {
        return payEarnestTime;
    }

    public void setPayEarnestTime(String payEarnestTime) {
        this.payEarnestTime = payEarnestTime;
    }

    public Double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(Double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public String getEarnestValidDuration() {
        return earnestValidDuration;
    }

    public void setEarnestValidDuration(String earnestValidDuration) {
        this.earnestValidDuration = earnestValidDuration;
    }

    public String getRealPayDate() {
        return realPayDate;
    }

    public void setRealPayDate(String realPayDate) {
        this.realPayDate = realPayDate;
    }
}
