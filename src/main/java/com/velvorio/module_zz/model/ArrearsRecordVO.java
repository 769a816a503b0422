/*
 * Holds one ledger record for display through plain accessors with no logic. It stores an id, int
 * codes for identity, type, status and the two sources, money as double, and names and times as
 * Strings.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 账目记录实体
 */
public class ArrearsRecordVO  implements Serializable {
    /**
     * With a fixed serial id, the JVM does not recompute it when fields change compatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 账目ID
     */
    private String id;

    /**
     * 业务标识
     */
    private int arrearIdentity;

    /**
     * 账目类型
     */
    private int arrearType;

    /**
     * 账目状态
     */
    private int arrearStatus;

    /**
     * 账目来源
     */
    private int arrearSource;

    /**
     * 账目金额
     */
    private double arrearMoney;

    /**
     * 剩余账目金额
     */
    private double surplusArrearMoney;

    /**
     * 已支付金额
     */
    private double realPayMoney;

    /**
     * 创建人
     */
    private String createrName;

    /**
     * 欠费时间
     */
    private String arrearTime;

    /**
     * 欠费注释
     */
    private String arrearNote;

    /**
     * 坏账类型
     */
    private String baddebtReason;

    /**
     * 欠费来源
     */
    private String sourceArrearName;

    /**
     * A nullable String with no format check, stored and returned unchanged.
     */
    private String sourceRoomHousing;

    /**
     * 入账业务执行人
     */
    private String repayOperatorName;

    /**
     * 入账业务执行时间
     */
    private String repayOperatorTime;

    /**
     * 入账来源
     */
    private int repaySource;


    /**
     * 房间号
     */
    private String roomNumber;

    /**
     * 应收时间
     */
    private String repayTime;

    /**
     * The record id is named id here, unlike the arrearsId used by the bill and detail classes.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Identity, type, status and source are ints here and default to 0 when unset, so 0 cannot be
     * told apart from a missing value.
     */
    public int getArrearIdentity() {
        return arrearIdentity;
    }

    public void setArrearIdentity(int arrearIdentity) {
        this.arrearIdentity = arrearIdentity;
    }

    public int getArrearType() {
        return arrearType;
    }

    public void setArrearType(int arrearType) {
        this.arrearType = arrearType;
    }

    public int getArrearStatus() {
        return arrearStatus;
    }

    public void setArrearStatus(int arrearStatus) {
        this.arrearStatus = arrearStatus;
    }

    /**
     * In ArrearsDetailVO, arrearSource is a String; here the source is an int code.
     */
    public int getArrearSource() {
        return arrearSource;
    }

    public void setArrearSource(int arrearSource) {
        this.arrearSource = arrearSource;
    }

    /**
     * Money fields are binary doubles: 0.1 + 0.2 yields 0.30000000000000004, so round before
     * display or an equality check.
     */
    public double getArrearMoney() {
        return arrearMoney;
    }

    public void setArrearMoney(double arrearMoney) {
        this.arrearMoney = arrearMoney;
    }

    public String getArrearTime() {
        return arrearTime;
    }

    public void setArrearTime(String arrearTime) {
        this.arrearTime = arrearTime;
    }

    public String getSourceArrearName() {
        return sourceArrearName;
    }

    public void setSourceArrearName(String sourceArrearName) {
        this.sourceArrearName = sourceArrearName;
    }

    public String getSourceRoomHousing() {
        return sourceRoomHousing;
    }

    public void setSourceRoomHousing(String sourceRoomHousing) {
        this.sourceRoomHousing = sourceRoomHousing;
    }

    /**
     * The surplus and paid amounts are stored independently of arrearMoney: 100 with 40 paid
     * leaves the surplus at whatever was set, not 60.
     */
    public double getSurplusArrearMoney() {
        return surplusArrearMoney;
    }

    public void setSurplusArrearMoney(double surplusArrearMoney) {
        this.surplusArrearMoney = surplusArrearMoney;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    /**
     * Times are raw Strings; no date parsing or format check happens here.
     */
    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }


    /**
     * The room number is a String, so leading zeros such as those in 0101 survive.
     */
    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    /**
     * Creator and operator names are plain nullable Strings, null until set.
     */
    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public String getArrearNote() {
        return arrearNote;
    }

    public void setArrearNote(String arrearNote) {
        this.arrearNote = arrearNote;
    }

    /**
     * The bad-debt reason is free text; nothing ties it to arrearStatus.
     */
    public String getBaddebtReason() {
        return baddebtReason;
    }

    public void setBaddebtReason(String baddebtReason) {
        this.baddebtReason = baddebtReason;
    }

    public String getRepayOperatorName() {
        return repayOperatorName;
    }

    public void setRepayOperatorName(String repayOperatorName) {
        this.repayOperatorName = repayOperatorName;
    }

    public String getRepayOperatorTime() {
        return repayOperatorTime;
    }

    public void setRepayOperatorTime(String repayOperatorTime) {
        this.repayOperatorTime = repayOperatorTime;
    }

    /**
     * repaySource is an int code that reads 0 when unset, and it is separate from arrearSource.
     */
    public int getRepaySource() {
        return repaySource;
    }

    public void setRepaySource(int repaySource) {
        this.repaySource = repaySource;
    }
}
