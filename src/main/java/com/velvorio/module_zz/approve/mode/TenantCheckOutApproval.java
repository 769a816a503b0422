/*
 * Holds eight check-out approval values as strings, each behind a getter and setter that store and
 * return it unchanged. All start as null. The class does no parsing or comparison, so the Gt and
 * Lt suffixes only name the values, and callers must interpret them.
 */
package com.velvorio.module_zz.approve.mode;

public class TenantCheckOutApproval {

    /**
     * backOtherGt and backRentGt are separate from the three violate-prefixed values below, and
     * setting one group leaves the other unchanged.
     */
    private String backOtherGt;
    private String backRentGt;
    /**
     * The pic, fee and energy values are kept as text like the amounts, so a numeric reading needs
     * parsing by the caller.
     */
    private String checkOutPicLt;
    private String cleaningFeeLt;
    private String energyPicLt;
    /**
     * These three violate values mirror backRentGt and backOtherGt, with a deposit value added,
     * and each is stored on its own with no link to the others.
     */
    private String violateBackDepositGt;
    private String violateBackOtherGt;
    private String violateBackRentGt;

    public String getBackOtherGt() {
        return backOtherGt;
    }

    public void setBackOtherGt(String backOtherGt) {
        this.backOtherGt = backOtherGt;
    }

    public String getBackRentGt() {
        return backRentGt;
    }

    public void setBackRentGt(String backRentGt) {
        this.backRentGt = backRentGt;
    }

    public String getCheckOutPicLt() {
        return checkOutPicLt;
    }

    public void setCheckOutPicLt(String checkOutPicLt) {
        this.checkOutPicLt = checkOutPicLt;
    }

    public String getCleaningFeeLt() {
        return cleaningFeeLt;
    }

    public void setCleaningFeeLt(String cleaningFeeLt) {
        this.cleaningFeeLt = cleaningFeeLt;
    }

    public String getEnergyPicLt() {
        return energyPicLt;
    }

    public void setEnergyPicLt(String energyPicLt) {
        this.energyPicLt = energyPicLt;
    }

    public String getViolateBackDepositGt() {
        return violateBackDepositGt;
    }

    public void setViolateBackDepositGt(String violateBackDepositGt) {
        this.violateBackDepositGt = violateBackDepositGt;
    }

    public String getViolateBackOtherGt() {
        return violateBackOtherGt;
    }

    public void setViolateBackOtherGt(String violateBackOtherGt) {
        this.violateBackOtherGt = violateBackOtherGt;
    }

    public String getViolateBackRentGt() {
        return violateBackRentGt;
    }

    public void setViolateBackRentGt(String violateBackRentGt) {
        this.violateBackRentGt = violateBackRentGt;
    }
}
