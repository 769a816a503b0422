/*
 * Holds one voucher's tenant name, check state, creator data, type codes, face value, remark and
 * ids, together with an isSelect flag that starts as false. The class is Serializable.
 * deductionType, effectTime and vouchersType are boxed Integers that may be null, while checkState
 * and faceValue are primitives that default to 0.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class VouchersToIncomeVO implements Serializable {
    private String tenantsName;
    private int checkState;
    private String createTime;
    private String createrId;
    private String createrName;
    /**
     * deductionType, effectTime and vouchersType are Integer rather than int, so a missing value
     * stays null and can be told apart from 0.
     */
    private Integer deductionType;
    private Integer effectTime;
    /**
     * faceValue is a primitive double, unlike the boxed type fields, so it reads as 0.0 when
     * absent.
     */
    private double faceValue;
    private String remark;
    private String vid;
    private String vouchersId;
    private String vouchersName;
    private Integer vouchersType;

    /**
     * Set to false at construction, so a new object reports itself unselected. Because the field
     * is a Boolean, setSelect still accepts null, after which getSelect returns null and using it
     * directly in a condition throws NullPointerException on unboxing.
     */
    private Boolean isSelect=false;

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public Integer getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(Integer deductionType) {
        this.deductionType = deductionType;
    }

    public Integer getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(Integer effectTime) {
        this.effectTime = effectTime;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTenantsName() {
        return tenantsName;
    }

    public void setTenantsName(String tenantsName) {
        this.tenantsName = tenantsName;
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

    public String getVouchersName() {
        return vouchersName;
    }

    public void setVouchersName(String vouchersName) {
        this.vouchersName = vouchersName;
    }

    public Integer getVouchersType() {
        return vouchersType;
    }

    public void setVouchersType(Integer vouchersType) {
        this.vouchersType = vouchersType;
    }

    /**
     * The accessor names drop the is prefix, so code that follows getter and setter naming sees
     * this property as select rather than isSelect.
     */
    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }
}
