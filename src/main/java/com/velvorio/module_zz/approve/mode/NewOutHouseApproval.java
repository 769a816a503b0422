/*
 * Holds ten approval values as strings, each behind a getter and setter that store and return it
 * unchanged. None has an initial value, so all read null until set. The class does no parsing,
 * validation or cross-checking between fields, so any link between related values, such as the two
 * tdate fields or the two limtDate fields, has to be kept by the caller.
 */
package com.velvorio.module_zz.approve.mode;

public class NewOutHouseApproval {

    /**
     * Values are kept as text even where they look numeric, so any arithmetic on them needs
     * parsing by the caller.
     */
    private String advanceDay;
    private String ageGt;
    private String depositLt;
    private String leaseStarttimeDelay;
    /**
     * This field is independent of limtDateLt, so setting one leaves the other untouched and the
     * two may hold any combination.
     */
    private String limtDateGtNotAdd;
    private String limtDateLt;
    private String paymentLt;
    private String rentLt;
    /**
     * tdateGtHdate and tdateLtHdate are two separate strings, and nothing here stops both from
     * being set at once.
     */
    private String tdateGtHdate;
    private String tdateLtHdate;

    public String getAdvanceDay() {
        return advanceDay;
    }

    public void setAdvanceDay(String advanceDay) {
        this.advanceDay = advanceDay;
    }

    public String getAgeGt() {
        return ageGt;
    }

    public void setAgeGt(String ageGt) {
        this.ageGt = ageGt;
    }

    public String getDepositLt() {
        return depositLt;
    }

    public void setDepositLt(String depositLt) {
        this.depositLt = depositLt;
    }

    public String getLeaseStarttimeDelay() {
        return leaseStarttimeDelay;
    }

    public void setLeaseStarttimeDelay(String leaseStarttimeDelay) {
        this.leaseStarttimeDelay = leaseStarttimeDelay;
    }

    public String getLimtDateGtNotAdd() {
        return limtDateGtNotAdd;
    }

    public void setLimtDateGtNotAdd(String limtDateGtNotAdd) {
        this.limtDateGtNotAdd = limtDateGtNotAdd;
    }

    public String getLimtDateLt() {
        return limtDateLt;
    }

    public void setLimtDateLt(String limtDateLt) {
        this.limtDateLt = limtDateLt;
    }

    public String getPaymentLt() {
        return paymentLt;
    }

    public void setPaymentLt(String paymentLt) {
        this.paymentLt = paymentLt;
    }

    public String getRentLt() {
        return rentLt;
    }

    public void setRentLt(String rentLt) {
        this.rentLt = rentLt;
    }

    public String getTdateGtHdate() {
        return tdateGtHdate;
    }

    public void setTdateGtHdate(String tdateGtHdate) {
        this.tdateGtHdate = tdateGtHdate;
    }

    public String getTdateLtHdate() {
        return tdateLtHdate;
    }

    public void setTdateLtHdate(String tdateLtHdate) {
        this.tdateLtHdate = tdateLtHdate;
    }
}
