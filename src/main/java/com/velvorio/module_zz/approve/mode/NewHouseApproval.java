/*
 * Holds eight approval values as strings, each behind a getter and setter that store and return it
 * unchanged. Seven of them start as null. isNotHousingPic starts with a fixed value, so a freshly
 * built object already carries that one setting.
 */
package com.velvorio.module_zz.approve.mode;

public class NewHouseApproval {

    /**
     * All values are text, and this class neither parses nor compares them, so the Gt and Lt
     * suffixes carry no behaviour here.
     */
    private String beforePostponeDay;
    private String depositGt;
    private String focusDepositGt;
    private String limitDateLt;
    private String paymentGt;
    private String totalVacancyLt;
    private String vacancyValue;
    /**
     * This is the only field with an initial value. It starts as "1" instead of null, and
     * setIsNotHousingPic can overwrite it with anything, null included.
     */
    private String isNotHousingPic="1";

    public String getBeforePostponeDay() {
        return beforePostponeDay;
    }

    public void setBeforePostponeDay(String beforePostponeDay) {
        this.beforePostponeDay = beforePostponeDay;
    }

    public String getDepositGt() {
        return depositGt;
    }

    public void setDepositGt(String depositGt) {
        this.depositGt = depositGt;
    }

    public String getFocusDepositGt() {
        return focusDepositGt;
    }

    public void setFocusDepositGt(String focusDepositGt) {
        this.focusDepositGt = focusDepositGt;
    }

    public String getLimitDateLt() {
        return limitDateLt;
    }

    public void setLimitDateLt(String limitDateLt) {
        this.limitDateLt = limitDateLt;
    }

    public String getPaymentGt() {
        return paymentGt;
    }

    public void setPaymentGt(String paymentGt) {
        this.paymentGt = paymentGt;
    }

    public String getTotalVacancyLt() {
        return totalVacancyLt;
    }

    public void setTotalVacancyLt(String totalVacancyLt) {
        this.totalVacancyLt = totalVacancyLt;
    }

    public String getVacancyValue() {
        return vacancyValue;
    }

    public void setVacancyValue(String vacancyValue) {
        this.vacancyValue = vacancyValue;
    }

    public String getIsNotHousingPic() {
        return isNotHousingPic;
    }

    /**
     * Setting null here removes the initial "1", and getIsNotHousingPic then returns null just as
     * the other getters do when unset.
     */
    public void setIsNotHousingPic(String isNotHousingPic) {
        this.isNotHousingPic = isNotHousingPic;
    }
}
