/*
 * Plain serializable holder for one earnest record shown as a row: contract dates, customer name,
 * earnest amount and status, validity, payment state, and room and salesman ids. Each field is
 * reached through its own getter and setter, with no checks or conversion. Dates and times are
 * kept as strings, so no format is enforced here. Boxed number fields start as null, while
 * isSelect starts as false, so a new row reads as unselected until setSelect is called.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the stream version is computed
 * from the class shape and shifts whenever fields or members change.
 */
public class EarnestByIncomeVO implements Serializable {
    //合同结束时间
    private String contractEndTime;
    //合同开始时间
    private String contractStartTime;
    //租客名称
    private String customerName;
    //押金Id
    private String earnestId;
    //押金
    private Double earnestMoney;
    //押金状态
    private Integer earnestStatus;
    //押金有效期日期
    private String earnestValidDuration;
    //是否已被使用
    private Integer isUsed;
    //房屋id
    private String roomId;
    //经纪人id
    private String salesmanId;
    /**
     * Integer flag that this class gives no further meaning; like the other boxed fields it stays
     * null until setIsoneperson is called.
     */
    private Integer isoneperson;
    //定金有效期天数
    private Integer limitDay;
    //定金有效期月
    private Integer limitMonth;
    //定金有效期年
    private Integer limitYear;
    //交定金时间
    private String payEarnestTime;
    //是否交定金
    private Integer payStatus;
    //是否选中
    private Boolean isSelect = false;


    public String getContractEndTime() {
        return contractEndTime;
    }

    public void setContractEndTime(String contractEndTime) {
        this.contractEndTime = contractEndTime;
    }

    public String getContractStartTime() {
        return contractStartTime;
    }

    public void setContractStartTime(String contractStartTime) {
        this.contractStartTime = contractStartTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }

    /**
     * Returns a Double, not a double, so an amount that was never set comes back as null, and
     * unboxing it in arithmetic would throw a NullPointerException.
     */
    public Double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(Double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public Integer getEarnestStatus() {
        return earnestStatus;
    }

    public void setEarnestStatus(Integer earnestStatus) {
        this.earnestStatus = earnestStatus;
    }

    public String getEarnestValidDuration() {
        return earnestValidDuration;
    }

    public void setEarnestValidDuration(String earnestValidDuration) {
        this.earnestValidDuration = earnestValidDuration;
    }

    public Integer getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(Integer isUsed) {
        this.isUsed = isUsed;
    }

    /**
     * limitDay, limitMonth and limitYear are stored apart from earnestValidDuration. Nothing in
     * this class computes one from the others, so setting one leaves the rest unchanged.
     */
    public Integer getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(Integer limitDay) {
        this.limitDay = limitDay;
    }

    public Integer getLimitMonth() {
        return limitMonth;
    }

    public void setLimitMonth(Integer limitMonth) {
        this.limitMonth = limitMonth;
    }

    public Integer getLimitYear() {
        return limitYear;
    }

    public void setLimitYear(Integer limitYear) {
        this.limitYear = limitYear;
    }

    public String getPayEarnestTime() {
        return payEarnestTime;
    }

    public void setPayEarnestTime(String payEarnestTime) {
        this.payEarnestTime = payEarnestTime;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public Integer getIsoneperson() {
        return isoneperson;
    }

    public void setIsoneperson(Integer isoneperson) {
        this.isoneperson = isoneperson;
    }

    /**
     * Named getSelect rather than isSelect, so bean introspection reports a property called
     * select. It returns null only if setSelect was given null.
     */
    public Boolean getSelect() {
        return isSelect;
    }

    /**
     * Accepts null, which replaces the false default.
     */
    public void setSelect(Boolean select) {
        isSelect = select;
    }
}
