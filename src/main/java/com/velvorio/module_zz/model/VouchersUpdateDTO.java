/*
 * Carries the values for updating one voucher: review state, validity, face value with a separate
 * year, month and day, two remark texts and three identifiers. It is a plain holder. Each setter
 * stores its argument unchanged and each getter returns it, with no validation, so the order of
 * calls does not matter.
 */
package com.velvorio.module_zz.model;

public class VouchersUpdateDTO {

    //审核状态
    private Integer checkState;

    //	有效期
    private Integer effectTime;

    //	面值
    private Double faceValue;

    //面值年
    private int faceYear;

    //	面值月
    private int faceMonth;

    //	面值日
    private int faceDay;

    //	使用限制备注
    private String limitRemark;

    //	备注
    private String remark;

    //	房源ID
    private String vid;

    //	代金券ID
    private String vouchersId;

    //	续租单ID
    private String renewalId;

    /**
     * checkState and effectTime are boxed Integer, so they stay null until set; this lets a caller
     * tell a value that was never given from an explicit 0.
     */
    public Integer getCheckState() {
        return checkState;
    }

    public void setCheckState(Integer checkState) {
        this.checkState = checkState;
    }

    public Integer getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(Integer effectTime) {
        this.effectTime = effectTime;
    }

    /**
     * faceValue is a boxed Double and may also be null; unboxing it into a primitive double while
     * it is null throws NullPointerException.
     */
    public Double getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(Double faceValue) {
        this.faceValue = faceValue;
    }

    /**
     * faceYear, faceMonth and faceDay are primitive int, so an unset part reads as 0; the three
     * are stored independently, with no range or calendar rule applied between them.
     */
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

    public String getRenewalId() {
        return renewalId;
    }

    public void setRenewalId(String renewalId) {
        this.renewalId = renewalId;
    }
}
