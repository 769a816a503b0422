/*
 * Describes one earnest bill: ids for the earnest and room, payer and tenant names, contract and
 * payment times, an amount, a validity duration, a year, month and day limit, and status codes
 * paired with display names. Each field has one plain getter and setter. Unlike several sibling
 * classes it does not implement Serializable.
 */
package com.velvorio.module_zz.model;

public class EarnestBillVO {
    private String earnestId;
    private String roomId;
    /**
     * Typed as Object, so the stored value can be of any class; callers must check its type before
     * casting.
     */
    private Object tenantsId;
    /**
     * Times stay Strings; this class neither parses nor orders them.
     */
    private String payEarnestTime;
    /**
     * limitYear, limitMonth and limitDay are three separate boxed parts; nothing here combines
     * them or keeps them in range.
     */
    private Integer limitYear;
    private Integer limitMonth;
    private Integer limitDay;
    private String contractStartTime;
    private String contractEndTime;
    /**
     * Boxed, so getEarnestMoney returns null when no amount is set, and unboxing that null throws
     * NullPointerException.
     */
    private Double earnestMoney;
    private String earnestValidDuration;
    /**
     * earnestStatus and earnestStatusName are both Object, so neither is guaranteed to be a number
     * or a String.
     */
    private Object earnestStatus;
    private Object earnestStatusName;
    /**
     * isUsed holds a code and isUsedName its text; setting one does not update the other.
     */
    private Integer isUsed;
    private String isUsedName;
    private String realPayDate;
    /**
     * payStatus and payStatusName are likewise independent fields that callers must set together.
     */
    private Integer payStatus;
    private String payStatusName;
    private String payerId;
    private String payerName;
    private String tenantsName;

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Object getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(Object tenantsId) {
        this.tenantsId = tenantsId;
    }

    public String getPayEarnestTime() {
        return payEarnestTime;
    }

    public void setPayEarnestTime(String payEarnestTime) {
        this.payEarnestTime = payEarnestTime;
    }

    public Integer getLimitYear() {
        return limitYear;
    }

    public void setLimitYear(Integer limitYear) {
        this.limitYear = limitYear;
    }

    public Integer getLimitMonth() {
        return limitMonth;
    }

    public void setLimitMonth(Integer limitMonth) {
        this.limitMonth = limitMonth;
    }

    public Integer getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(Integer limitDay) {
        this.limitDay = limitDay;
    }

    public String getContractStartTime() {
        return contractStartTime;
    }

    public void setContractStartTime(String contractStartTime) {
        this.contractStartTime = contractStartTime;
    }

    public String getContractEndTime() {
        return contractEndTime;
    }

    public void setContractEndTime(String contractEndTime) {
        this.contractEndTime = contractEndTime;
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

    public Object getEarnestStatus() {
        return earnestStatus;
    }

    public void setEarnestStatus(Object earnestStatus) {
        this.earnestStatus = earnestStatus;
    }

    public Object getEarnestStatusName() {
        return earnestStatusName;
    }

    public void setEarnestStatusName(Object earnestStatusName) {
        this.earnestStatusName = earnestStatusName;
    }

    public Integer getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(Integer isUsed) {
        this.isUsed = isUsed;
    }

    public String getIsUsedName() {
        return isUsedName;
    }

    public void setIsUsedName(String isUsedName) {
        this.isUsedName = isUsedName;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public String getRealPayDate() {
        return realPayDate;
    }

    public void setRealPayDate(String realPayDate) {
        this.realPayDate = realPayDate;
    }

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getTenantsName() {
        return tenantsName;
    }

    public void setTenantsName(String tenantsName) {
        this.tenantsName = tenantsName;
    }
}
