/*
 * Describes one voucher entry combining ids, a voucher name and type codes, a face value, coupon
 * and check states, checker and creator details, an effect time and a face period. The class is
 * Serializable, and VouchersTableVoModel holds a list of these entries as its data. Numbers are
 * primitives, so states and types read as 0 when absent, while every string field stays null.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class VouchersTableVO implements Serializable {

    /**
     * housingId : string
     * roomId : string
     * tenantsId : string
     * vouchersId : string
     * vouchersName : string
     * vouchersType : 0
     * deductionType : 0
     * faceValue : 0
     * couponState : 0
     * checkState : 0
     * checkId : string
     * checkName : string
     * checkTime : string
     * tenantsName : string
     * effectTime : 0
     * remark : string
     * vid : string
     */

    private String housingId;
    private String roomId;
    private String tenantsId;
    private String vouchersId;
    private String vouchersName;
    private int vouchersType;
    private int deductionType;
    /**
     * faceValue is a primitive double, so an entry built without a value reports 0.0.
     */
    private double faceValue;
    /**
     * couponState and checkState are independent int codes, so an entry can carry any pair of
     * them. The sample above shows 0 for both, and 0 is also the default.
     */
    private int couponState;
    private int checkState;
    /**
     * checkId, checkName and checkTime are set separately, so an entry may hold a checkName
     * without a checkId or a checkTime.
     */
    private String checkId;
    private String checkName;
    private String checkTime;
    private String tenantsName;
    /**
     * effectTime is an int, while checkTime and createTime are strings, so the two kinds of time
     * cannot be compared without converting one of them.
     */
    private int effectTime;
    private String remark;
    /**
     * vid and vouchersId are both kept on each entry, and their setters change them independently.
     */
    private String vid;
    /**
     * createTime and the fields after it are not in the sample comment above; they add a creation
     * time, the face period and the creator data to the documented fields.
     */
    private String createTime;
    /**
     * The face period is kept as three ints plus the faceLimit string, and nothing here derives
     * one from the other; setting faceMonth leaves faceLimit unchanged.
     */
    private int faceYear;
    private int faceMonth;
    private int faceDay;
    private String faceLimit;
    private String createrId;
    private String createrName;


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

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public String getVouchersId() {
        return vouchersId;
    }

    public void setVouchersId(String vouchersId) {
        this.vouchersId = vouchersId;
    }

    public String getVouchersName() {
        return vouchersName;
    }

    public void setVouchersName(String vouchersName) {
        this.vouchersName = vouchersName;
    }

    public int getVouchersType() {
        return vouchersType;
    }

    public void setVouchersType(int vouchersType) {
        this.vouchersType = vouchersType;
    }

    public int getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(int deductionType) {
        this.deductionType = deductionType;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
    }

    public int getCouponState() {
        return couponState;
    }

    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getTenantsName() {
        return tenantsName;
    }

    public void setTenantsName(String tenantsName) {
        this.tenantsName = tenantsName;
    }

    public int getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(int effectTime) {
        this.effectTime = effectTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public int getFaceYear() {
        return faceYear;
    }

    public void setFaceYear(int faceYear) {
        this.faceYear = faceYear;
    }

    public int getFaceMonth() {
        return faceMonth;
    }

    public void setFaceMonth(int faceMonth) {
        this.faceMonth = faceMonth;
    }

    public int getFaceDay() {
        return faceDay;
    }

    public void setFaceDay(int faceDay) {
        this.faceDay = faceDay;
    }

    public String getFaceLimit() {
        return faceLimit;
    }

    public void setFaceLimit(String faceLimit) {
        this.faceLimit = faceLimit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
