/*
 * Carries a request to change one bill's payment status: the bill id, a finance-review switch, the
 * new pay status with paid and outstanding amounts and date, and a business type. It also holds
 * the nested finance detail, lists of earnest entries, arrears records and uploaded voucher
 * strings, and deposit refund data. Every field is a boxed type or a reference, so anything left
 * unset is null, and no accessor checks how fields relate to each other.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 账单状态修改
 */
public class IncomeUpdateStatusDTO implements Serializable {
    /**
     * Identifies the bill whose status is being changed; no format or non-null check is applied.
     */
    private String incomeId;//  账单ID
    private Integer isFinance;//    是否走销账（【0是】【1否】）
    private Integer payStatus;//    收款状态（【0未收】【1已收】【2半收】）
    /**
     * Nothing ties this to payStatus; it can be set or left null whatever status is chosen.
     */
    private Double debtMoney;  //半收时 剩余多少
    private String realPayDate;//实收时间
    private Double realMoney;  //实收租金
    private Integer businessType;//   业务类型(【0续签】【1退租】)
    /**
     * Java serialization of an instance also serializes this object and recordList's elements, so
     * their types must be serializable as well.
     */
    private FinanceDTO finance;// 是否需要财务审核 实体json
    /**
     * Each list is null until set, and the setter stores the caller's list itself, so later
     * changes by the caller show up here.
     */
    private List<String> earnestList;    //  定金列表
    private List<ArrearsRecordByBillDTO> recordList; //  欠款数据列表
    private List<String> vouchersList;   // 上传凭证
    private String refundDate;           // 保证金退还日期
    /**
     * A boxed Double here, unlike the primitive serviceMoney in the response model, so an absent
     * amount stays null.
     */
    private Double serviceMoney; // 保证金金额

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Double getDebtMoney() {
        return debtMoney;
    }

    public void setDebtMoney(Double debtMoney) {
        this.debtMoney = debtMoney;
    }

    public FinanceDTO getFinance() {
        return finance;
    }

    public void setFinance(FinanceDTO finance) {
        this.finance = finance;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public Integer getIsFinance() {
        return isFinance;
    }

    public void setIsFinance(Integer isFinance) {
        this.isFinance = isFinance;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(Double realMoney) {
        this.realMoney = realMoney;
    }

    public String getRealPayDate() {
        return realPayDate;
    }

    public void setRealPayDate(String realPayDate) {
        this.realPayDate = realPayDate;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public List<String> getEarnestList() {
        return earnestList;
    }

    public void setEarnestList(List<String> earnestList) {
        this.earnestList = earnestList;
    }

    public List<ArrearsRecordByBillDTO> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<ArrearsRecordByBillDTO> recordList) {
        this.recordList = recordList;
    }

    public List<String> getVouchersList() {
        return vouchersList;
    }

    public void setVouchersList(List<String> vouchersList) {
        this.vouchersList = vouchersList;
    }

    public Double getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(Double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }
}
