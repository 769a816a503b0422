/*
 * Adds to EditorFinanceDTO the debt amounts, fee type, housing, room and bill ids, bill time, and
 * the source, type and status codes of a finance edit. Every field uses a wrapper or String type,
 * so an unset value reads as null rather than 0. Each accessor only reads or writes its own field.
 */
package com.velvorio.module_zz.model;

public class CommonEditorLordFinanceDTO extends EditorFinanceDTO {
    /**
     * 企业债务
     */
    private Double companyDebt;
    /**
     * 公司欠款
     */
    private Double debtCompany;
    /**
     * 债务金额
     */
    private Double debtMoney;
    /**
     * 费用类型
     */
    private String dictId;
    /**
     * 房源id
     */
    private String housingId;
    /**
     * 账单生成时间
     */
    private String refundTime;
    /**
     * 房间id
     */
    private String roomId;
    /**
     * 账单id
     */
    private String sourceId;
    private String miniId;
    /**
     * 0 非 1 为民宿微信
     */
    private Integer otherType;

    /**
     * 账单来源 0 公司财务 1 账单
     */
    private Integer sourceType;
    /**
     * 金额/应支出金额
     */
    private Double money;
    /**
     * Kept separate from payStatus; setting one never changes the other.
     */
    private Integer oldPayStatus;

    /**
     * Returns null until setBusinessType runs. Assigning that null to an int unboxes it and throws
     * NullPointerException.
     */
    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    private Integer businessType;
    /**
     * 账单状态
     */
    private Integer payStatus;

    public Double getCompanyDebt() {
        return companyDebt;
    }

    public void setCompanyDebt(Double companyDebt) {
        this.companyDebt = companyDebt;
    }

    public Double getDebtCompany() {
        return debtCompany;
    }

    public void setDebtCompany(Double debtCompany) {
        this.debtCompany = debtCompany;
    }

    public Double getDebtMoney() {
        return debtMoney;
    }

    /**
     * companyDebt, debtCompany and debtMoney are independent. Setting one leaves the other two as
     * they were, and no sum is kept between them.
     */
    public void setDebtMoney(Double debtMoney) {
        this.debtMoney = debtMoney;
    }

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    /**
     * Returns a Double, so the result is null when unset, and an expression such as getMoney() +
     * 10.0 then throws NullPointerException.
     */
    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Integer getOldPayStatus() {
        return oldPayStatus;
    }

    public void setOldPayStatus(Integer oldPayStatus) {
        this.oldPayStatus = oldPayStatus;
    }

    public Integer getOtherType() {
        return otherType;
    }

    /**
     * Accepts any Integer or null. Only 0 and 1 have meanings in the field note.
     */
    public void setOtherType(Integer otherType) {
        this.otherType = otherType;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    /**
     * Works like setOtherType: any Integer or null is stored, though only 0 and 1 are described.
     */
    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getMiniId() {
        return miniId;
    }

    public void setMiniId(String miniId) {
        this.miniId = miniId;
    }

}
