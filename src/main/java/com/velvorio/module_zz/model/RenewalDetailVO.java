/*
 * Holds renewal details: a housing id and business type, terms stored in the before* fields, a
 * WholeHousingDetailVO detail and a list of HousingPicHistoryVO entries. It is a plain holder.
 * Getters return stored values and setters overwrite them, with no cross-checks; for example,
 * beforeStartTime and beforeEndTime are kept as Strings and never parsed or compared here.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the detail object and the history list, and throws
 * NotSerializableException if either is not serializable.
 */
public class RenewalDetailVO implements Serializable {
    /**
     * With an explicit value the JVM does not compute one from the class shape, so adding a field
     * still lets older serialized data be read. Changing this value makes earlier serialized
     * instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String housingId;
    private int businessType;
    private String beforeInputTime;
    /**
     * The contract length is split into three separate ints with no normalisation, so 0 years and
     * 14 months stays as given rather than becoming 1 year and 2 months.
     */
    private int beforeContractYear;
    private int beforeContractMonth;
    private int beforeContractDay;
    private int beforeAddAppoint;
    private int beforePaymentMethod;
    /**
     * Kept beside the int beforePaymentMethod, with nothing tying the code and the name together.
     */
    private String beforePaymentMethodName;
    /**
     * Primitive doubles, so both amounts read 0.0 when unset.
     */
    private double beforeJoePrice;
    private double beforeDepositMoney;
    /**
     * Start and end times are Strings; no date parsing or ordering check happens here.
     */
    private String beforeStartTime;
    private String beforeEndTime;
    /**
     * Null until setDetail is called; the getter returns it without a check.
     */
    private WholeHousingDetailVO detail;
    /**
     * Stored by reference, so getHistory returns the same list that was passed to setHistory.
     */
    private List<HousingPicHistoryVO> history;

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getBeforeInputTime() {
        return beforeInputTime;
    }

    public void setBeforeInputTime(String beforeInputTime) {
        this.beforeInputTime = beforeInputTime;
    }

    public int getBeforeContractYear() {
        return beforeContractYear;
    }

    public void setBeforeContractYear(int beforeContractYear) {
        this.beforeContractYear = beforeContractYear;
    }

    public int getBeforeContractMonth() {
        return beforeContractMonth;
    }

    public void setBeforeContractMonth(int beforeContractMonth) {
        this.beforeContractMonth = beforeContractMonth;
    }

    public int getBeforeContractDay() {
        return beforeContractDay;
    }

    public void setBeforeContractDay(int beforeContractDay) {
        this.beforeContractDay = beforeContractDay;
    }

    public int getBeforeAddAppoint() {
        return beforeAddAppoint;
    }

    public void setBeforeAddAppoint(int beforeAddAppoint) {
        this.beforeAddAppoint = beforeAddAppoint;
    }

    public int getBeforePaymentMethod() {
        return beforePaymentMethod;
    }

    public void setBeforePaymentMethod(int beforePaymentMethod) {
        this.beforePaymentMethod = beforePaymentMethod;
    }

    public String getBeforePaymentMethodName() {
        return beforePaymentMethodName;
    }

    public void setBeforePaymentMethodName(String beforePaymentMethodName) {
        this.beforePaymentMethodName = beforePaymentMethodName;
    }

    public double getBeforeJoePrice() {
        return beforeJoePrice;
    }

    public void setBeforeJoePrice(double beforeJoePrice) {
        this.beforeJoePrice = beforeJoePrice;
    }

    public double getBeforeDepositMoney() {
        return beforeDepositMoney;
    }

    public void setBeforeDepositMoney(double beforeDepositMoney) {
        this.beforeDepositMoney = beforeDepositMoney;
    }

    public String getBeforeStartTime() {
        return beforeStartTime;
    }

    public void setBeforeStartTime(String beforeStartTime) {
        this.beforeStartTime = beforeStartTime;
    }

    public String getBeforeEndTime() {
        return beforeEndTime;
    }

    public void setBeforeEndTime(String beforeEndTime) {
        this.beforeEndTime = beforeEndTime;
    }

    public WholeHousingDetailVO getDetail() {
        return detail;
    }

    public void setDetail(WholeHousingDetailVO detail) {
        this.detail = detail;
    }

    public List<HousingPicHistoryVO> getHistory() {
        return history;
    }

    public void setHistory(List<HousingPicHistoryVO> history) {
        this.history = history;
    }
}
