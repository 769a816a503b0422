/*
 * Holds six renewal values as plain strings, each behind a getter and setter that store and return
 * it unchanged. No parsing, range check or default is applied, so every field reads null until it
 * is set.
 */
package com.velvorio.module_zz.approve.mode;

public class LandlordRenewalApproval {

    /**
     * Every field here is a String rather than a number, so callers must parse it and handle null
     * or non-numeric text themselves.
     */
    private String renewalBeforePostponeDay;
    private String renewalJoepriceUpGt;
    private String renewalLimitDateLt;
    private String renewalPaymentGt;
    private String renewalTotalVacancyLt;
    /**
     * Unlike the other five fields, this one has no renewal prefix, but it is still just stored
     * and returned as given.
     */
    private String vacancyValue;

    public String getRenewalBeforePostponeDay() {
        return renewalBeforePostponeDay;
    }

    public void setRenewalBeforePostponeDay(String renewalBeforePostponeDay) {
        this.renewalBeforePostponeDay = renewalBeforePostponeDay;
    }

    public String getRenewalJoepriceUpGt() {
        return renewalJoepriceUpGt;
    }

    public void setRenewalJoepriceUpGt(String renewalJoepriceUpGt) {
        this.renewalJoepriceUpGt = renewalJoepriceUpGt;
    }

    public String getRenewalLimitDateLt() {
        return renewalLimitDateLt;
    }

    public void setRenewalLimitDateLt(String renewalLimitDateLt) {
        this.renewalLimitDateLt = renewalLimitDateLt;
    }

    public String getRenewalPaymentGt() {
        return renewalPaymentGt;
    }

    public void setRenewalPaymentGt(String renewalPaymentGt) {
        this.renewalPaymentGt = renewalPaymentGt;
    }

    public String getRenewalTotalVacancyLt() {
        return renewalTotalVacancyLt;
    }

    public void setRenewalTotalVacancyLt(String renewalTotalVacancyLt) {
        this.renewalTotalVacancyLt = renewalTotalVacancyLt;
    }

    public String getVacancyValue() {
        return vacancyValue;
    }

    /**
     * Any string is accepted, including null or an empty one, and it replaces the previous value
     * outright.
     */
    public void setVacancyValue(String vacancyValue) {
        this.vacancyValue = vacancyValue;
    }
}
