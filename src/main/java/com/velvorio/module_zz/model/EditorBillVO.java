/*
 * Holds one bill for editing: an expense id, an amount, a payer, a real pay date, a validity
 * window, a property, and two lists of ArrearsRecordByBillVO entries. It is Serializable and
 * read-only, with its fields filled from outside the class.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class EditorBillVO implements Serializable {
    private String expendId;
    /**
     * Primitive double, so an absent amount reads as 0.0.
     */
    private double money;
    private String payerName;
    private String realPayDate;
    private String validStartTime;
    private String validEndTime;
    private String property;
    /**
     * debtCompany and companyDebt share one element type, so only the field name tells the two
     * lists apart.
     */
    private List<ArrearsRecordByBillVO> debtCompany;
    private List<ArrearsRecordByBillVO> companyDebt;

    public String getExpendId() {
        return expendId;
    }

    public double getMoney() {
        return money;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getRealPayDate() {
        return realPayDate;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getProperty() {
        return property;
    }

    public List<ArrearsRecordByBillVO> getDebtCompany() {
        return debtCompany;
    }

    public List<ArrearsRecordByBillVO> getCompanyDebt() {
        return companyDebt;
    }
}
