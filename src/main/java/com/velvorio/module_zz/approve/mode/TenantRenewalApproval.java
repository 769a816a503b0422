/*
 * Holds seven tenant renewal values as strings, each behind a getter and setter that store and
 * return it unchanged. All read null until set. Nothing here parses, validates or relates the
 * fields to each other, so paired values such as the two tdate fields can hold any combination.
 */
package com.velvorio.module_zz.approve.mode;

public class TenantRenewalApproval {

    /**
     * Every value is text even where it looks like a day count or an amount, so callers must parse
     * it and handle null.
     */
    private String renewalAdvanceDay;
    /**
     * renewalLimtDateGtNotAdd and renewalLimtDateLt are independent fields, and setting one does
     * not change or clear the other.
     */
    private String renewalLimtDateGtNotAdd;
    private String renewalLimtDateLt;
    private String renewalPaymentLt;
    private String renewalRentUpLt;
    /**
     * renewalTdateGtHdate and renewalTdateLtHdate are stored separately, and this class does
     * nothing to stop both from being set at once.
     */
    private String renewalTdateGtHdate;
    private String renewalTdateLtHdate;

    public String getRenewalAdvanceDay() {
        return renewalAdvanceDay;
    }

    public void setRenewalAdvanceDay(String renewalAdvanceDay) {
        this.renewalAdvanceDay = renewalAdvanceDay;
    }

    public String getRenewalLimtDateGtNotAdd() {
        return renewalLimtDateGtNotAdd;
    }

    public void setRenewalLimtDateGtNotAdd(String renewalLimtDateGtNotAdd) {
        this.renewalLimtDateGtNotAdd = renewalLimtDateGtNotAdd;
    }

    public String getRenewalLimtDateLt() {
        return renewalLimtDateLt;
    }

    public void setRenewalLimtDateLt(String renewalLimtDateLt) {
        this.renewalLimtDateLt = renewalLimtDateLt;
    }

    public String getRenewalPaymentLt() {
        return renewalPaymentLt;
    }

    public void setRenewalPaymentLt(String renewalPaymentLt) {
        this.renewalPaymentLt = renewalPaymentLt;
    }

    public String getRenewalRentUpLt() {
        return renewalRentUpLt;
    }

    public void setRenewalRentUpLt(String renewalRentUpLt) {
        this.renewalRentUpLt = renewalRentUpLt;
    }

    public String getRenewalTdateGtHdate() {
        return renewalTdateGtHdate;
    }

    public void setRenewalTdateGtHdate(String renewalTdateGtHdate) {
        this.renewalTdateGtHdate = renewalTdateGtHdate;
    }

    public String getRenewalTdateLtHdate() {
        return renewalTdateLtHdate;
    }

    public void setRenewalTdateLtHdate(String renewalTdateLtHdate) {
        this.renewalTdateLtHdate = renewalTdateLtHdate;
    }
}
