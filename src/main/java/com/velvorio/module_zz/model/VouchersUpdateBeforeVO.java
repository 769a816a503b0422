/*
 * Carries the values of one voucher: housing, room, tenant and renewal ids, business, deduction
 * and voucher type codes, face value and face period, lease price and lease dates, limit time, vid
 * and remark, together with a dictionary list and an income list. It serves as the data of
 * VouchersUpdateBeforeVOModel. Its fields match DataDTO in VouchersDecVoModel except that it lacks
 * limitRemark, startTime, endTime, the creator fields and the two name fields. Like DataDTO, it
 * uses primitives that default to 0.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class VouchersUpdateBeforeVO {

    /**
     * businessType : 0
     * housingId : string
     * roomId : string
     * tenantsId : string
     * deductionType : 0
     * vouchersType : 0
     * vouchersId : string
     * effectTime : 0
     * leasePrice : 0
     * faceYear : 0
     * faceMonth : 0
     * faceDay : 0
     * faceLimit : string
     * faceValue : 0
     * leaseStarttime : string
     * leaseEndtime : string
     * renewalId : string
     * limitTime : string
     * vid : string
     * remark : string
     * dicList : [{"id":"string","dictName":"string","dictKey":"string","dictVal":"string","dictType":"string","remark":"string"}]
     */

    private int businessType;
    private String housingId;
    private String roomId;
    private String tenantsId;
    private int deductionType;
    private String vouchersId;
    /**
     * effectTime is an int, so an absent value reads as 0 rather than null.
     */
    private int effectTime;
    /**
     * leasePrice and faceValue are separate doubles; nothing here computes either one from the
     * other or from the face period.
     */
    private double leasePrice;
    /**
     * faceYear, faceMonth and faceDay hold the period as three counts; a period of 1 year and 2
     * months is stored as 1, 2 and 0.
     */
    private int faceYear;
    private int faceMonth;
    private int faceDay;
    private String faceLimit;
    private double faceValue;
    private String leaseStarttime;
    private String leaseEndtime;
    private String renewalId;
    /**
     * limitTime is a string kept apart from the lease dates; no check ties it to leaseStarttime or
     * leaseEndtime.
     */
    private String limitTime;
    private String vid;
    private String remark;
    /**
     * vouchersType is declared apart from the other type codes, but it is an int like them and
     * also defaults to 0.
     */
    private int vouchersType;
    /**
     * dicList and incomeList are null until set and are returned by reference, so edits made
     * through either getter change this object's list.
     */
    private List<DicVO> dicList;

    /**
     * incomeList is not in the sample comment above; it is filled only through setIncomeList.
     */
    private List<TenantsIncomeVO> incomeList;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(int deductionType) {
        this.deductionType = deductionType;
    }

    public int getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(int effectTime) {
        this.effectTime = effectTime;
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

    public int getFaceMonth() {
        return faceMonth;
    }

    public void setFaceMonth(int faceMonth) {
        this.faceMonth = faceMonth;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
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

    public String getLeaseEndtime() {
        return leaseEndtime;
    }

    public void setLeaseEndtime(String leaseEndtime) {
        this.leaseEndtime = leaseEndtime;
    }

    public double getLeasePrice() {
        return leasePrice;
    }

    public void setLeasePrice(double leasePrice) {
        this.leasePrice = leasePrice;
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

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVouchersId() {
        return vouchersId;
    }

    public void setVouchersId(String vouchersId) {
        this.vouchersId = vouchersId;
    }

    public int getVouchersType() {
        return vouchersType;
    }

    public void setVouchersType(int vouchersType) {
        this.vouchersType = vouchersType;
    }



    public List<DicVO> getDicList() {
        return dicList;
    }

    public void setDicList(List<DicVO> dicList) {
        this.dicList = dicList;
    }

    public List<TenantsIncomeVO> getIncomeList() {
        return incomeList;
    }

    public void setIncomeList(List<TenantsIncomeVO> incomeList) {
        this.incomeList = incomeList;
    }
}
