/*
 * Holds one smart electricity meter record for a room as a plain bean with fifteen private fields.
 * Each getter returns its stored value and each setter replaces it. Nothing validates or links the
 * fields, so callers can fill and read them in any order. RoomWattVOModel carries one instance as
 * its data.
 */
package com.velvorio.module_zz.model;

/**
 * 智能电表
 */

public class RoomWattVO {

    /**
     * createTime : 创建时间
     * dayNumber : 日用
     * degreeNumber : 刻度
     * electricityPrice : 电价
     * houseId : 房源id
     * leaseStatus : 租金缴纳方式
     * monthNumber : 月用
     * onoffLine : 是否上下线
     * payType : 电费收费类型
     * roomId : 房间id
     * roomNumber : 房间号
     * syncTime : 同步时间
     * tenantsId : 租客id
     * wattStatus : 电表使用状态
     * wattType : 电表唯一id
     */
    private String createTime;
    /**
     * The readings and the price are primitive doubles, so a value that was never set reads as 0.0
     * and cannot be told apart from a true zero, while the String fields read as null instead.
     */
    private double dayNumber;
    private double degreeNumber;
    private double electricityPrice;
    private String houseId;
    /**
     * leaseStatus, onoffLine, payType and wattStatus are plain int codes that default to 0; the
     * class keeps whatever number is set, with no range check.
     */
    private int leaseStatus;
    private double monthNumber;
    private int onoffLine;
    private int payType;
    private String roomId;
    private String roomNumber;
    /**
     * createTime and syncTime are stored as String exactly as set, so comparing or ordering them
     * as times needs parsing by the caller.
     */
    private String syncTime;
    private String tenantsId;
    private int wattStatus;
    private String wattType;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public double getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(double dayNumber) {
        this.dayNumber = dayNumber;
    }
    public double getDegreeNumber() {
        return degreeNumber;
    }

    public void setDegreeNumber(double degreeNumber) {
        this.degreeNumber = degreeNumber;
    }
    /**
     * Returns the raw stored double with no rounding applied, so any display formatting of the
     * price is left to the caller.
     */
    public double getElectricityPrice() {
        return electricityPrice;
    }

    public void setElectricityPrice(double electricityPrice) {
        this.electricityPrice = electricityPrice;
    }
    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
    public int getLeaseStatus() {
        return leaseStatus;
    }

    public void setLeaseStatus(int leaseStatus) {
        this.leaseStatus = leaseStatus;
    }
    public double getMonthNumber() {
        return monthNumber;
    }

    public void setMonthNumber(double monthNumber) {
        this.monthNumber = monthNumber;
    }
    public int getOnoffLine() {
        return onoffLine;
    }

    public void setOnoffLine(int onoffLine) {
        this.onoffLine = onoffLine;
    }
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }
    public String getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }
    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }
    public int getWattStatus() {
        return wattStatus;
    }

    public void setWattStatus(int wattStatus) {
        this.wattStatus = wattStatus;
    }
    public String getWattType() {
        return wattType;
    }

    public void setWattType(String wattType) {
        this.wattType = wattType;
    }
}
