/*
 * Carries the data for a renewal detail: a housing id and business type, a group of
 * before-prefixed fields for an earlier fee, contract length, payment, rent, deposit and dates, a
 * nested housing detail object and a picture history list. It is Serializable, so Java
 * serialization writes every non-transient field, including detail and each history element. Those
 * objects must themselves be serializable, or writing throws NotSerializableException. All state
 * is private and reached only through getters and setters, which store and return references as
 * given.
 */
package com.velvorio.module_qtg.approve.mode;

import com.velvorio.module_zz.model.HousingPicHistoryVO;

import java.io.Serializable;
import java.util.List;

public class QtgRenewalDetailVO implements Serializable{
    /**
     * Fixed at 1 so that serialized forms stay readable after compatible edits. Changing it makes
     * earlier serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String housingId;

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }
    /**
     * This and the other primitive int fields default to 0 when never set, so a stored 0 cannot be
     * told apart from an unset value.
     */
    private int businessType;
    private String beforeInputTime;
    /**
     * A primitive double, so an unset value reads as 0.0. beforeDayManage below is a boxed Double
     * and stays null until set.
     */
    private double beforeManage;
    private int beforeManageMode;
    /**
     * Boxed, so it can be null. Assigning getBeforeDayManage() to a double unboxes it and throws
     * NullPointerException when nothing was set.
     */
    private Double beforeDayManage;
    private int beforeDayManageMode;
    /**
     * The contract length is split into three separate counts, and nothing here normalizes them.
     * For example, 0 years, 14 months and 0 days stays as stored rather than becoming 1 year and 2
     * months.
     */
    private int beforeContractYear;
    private int beforeContractMonth;
    private int beforeContractDay;
    private int beforeAddAppoint;
    /**
     * The numeric payment method and its display name are set independently, and nothing here
     * keeps them in step.
     */
    private int beforePaymentMethod;
    private String beforePaymentMethodName;
    private double beforeJoePrice;
    private double beforeDepositMoney;
    /**
     * Start and end times are plain Strings, with no format parsed or checked. This class does not
     * enforce that the start comes before the end.
     */
    private String beforeStartTime;
    private String beforeEndTime;
    private QtgWholeHousingDetailVO detail;
    /**
     * setHistory keeps the caller's list object itself, so later changes to that list show through
     * getHistory.
     */
    private List<HousingPicHistoryVO> history;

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

    public double getBeforeManage() {
        return beforeManage;
    }

    public void setBeforeManage(double beforeManage) {
        this.beforeManage = beforeManage;
    }

    public int getBeforeManageMode() {
        return beforeManageMode;
    }

    public void setBeforeManageMode(int beforeManageMode) {
        this.beforeManageMode = beforeManageMode;
    }

    public Double getBeforeDayManage() {
        return beforeDayManage;
    }

    public void setBeforeDayManage(Double beforeDayManage) {
        this.beforeDayManage = beforeDayManage;
    }

    public int getBeforeDayManageMode() {
        return beforeDayManageMode;
    }

    public void setBeforeDayManageMode(int beforeDayManageMode) {
        this.beforeDayManageMode = beforeDayManageMode;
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

    public QtgWholeHousingDetailVO getDetail() {
        return detail;
    }

    public void setDetail(QtgWholeHousingDetailVO detail) {
        this.detail = detail;
    }

    public List<HousingPicHistoryVO> getHistory() {
        return history;
    }

    public void setHistory(List<HousingPicHistoryVO> history) {
        this.history = history;
    }
}
