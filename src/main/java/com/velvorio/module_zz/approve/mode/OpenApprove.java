/*
 * Gathers settings for ten approval checks, each stored as a String value paired with a long id,
 * along with an init flag, a numeric remind type and a list of integer flags. Every accessor only
 * stores or returns its own field, and no method ties a check string to its id or validates either
 * one. Until the setters run, the strings and flags are null, the ids and remindType are 0, and
 * init is false.
 */
package com.velvorio.module_zz.approve.mode;

import java.util.List;

public class OpenApprove {

    /**
     * Each check is a String followed by its long id, for delivery, earnest in and out, housing,
     * housing out and renewal, tenants, tenants out and renewal, and vouchers. Setting one half of
     * a pair leaves the other half unchanged.
     */
    private String approvalDeliveryCheck;
    /**
     * The ids are primitive longs, so an id that was never set reads 0, and this class cannot tell
     * that apart from a stored id of 0.
     */
    private long approvalDeliveryCheckId;
    private String approvalEarnestInCheck;
    private long approvalEarnestInCheckId;
    private String approvalEarnestOutCheck;
    private long approvalEarnestOutCheckId;
    private String approvalHousingCheck;
    private long approvalHousingCheckId;
    private String approvalHousingOutCheck;
    private long approvalHousingOutCheckId;
    private String approvalHousingRenewalCheck;
    private long approvalHousingRenewalCheckId;
    private String approvalTenantsCheck;
    private long approvalTenantsCheckId;
    private String approvalTenantsOutCheck;
    private long approvalTenantsOutCheckId;
    private String approvalTenantsRenewalCheck;
    private long approvalTenantsRenewalCheckId;
    /**
     * This pair has no in, out or renewal variants, unlike the earnest, housing and tenants
     * checks.
     */
    private String approvalVouchersCheck;
    private long approvalVouchersCheckId;
    /**
     * Being a primitive boolean, init defaults to false and can never be null.
     */
    private boolean init;
    /**
     * remindType is a long, not a String like the check values, so it defaults to 0 and needs no
     * parsing.
     */
    private long remindType;
    /**
     * flags is the only collection here. It is null until setFlags is called, so callers must
     * check it before iterating.
     */
    private List<Integer> flags;

    public String getApprovalDeliveryCheck() {
        return approvalDeliveryCheck;
    }

    public void setApprovalDeliveryCheck(String approvalDeliveryCheck) {
        this.approvalDeliveryCheck = approvalDeliveryCheck;
    }

    /**
     * Each id getter returns the primitive value directly, so no null check is needed, but 0 may
     * mean either unset or an actual id of 0.
     */
    public long getApprovalDeliveryCheckId() {
        return approvalDeliveryCheckId;
    }

    public void setApprovalDeliveryCheckId(long approvalDeliveryCheckId) {
        this.approvalDeliveryCheckId = approvalDeliveryCheckId;
    }

    public String getApprovalEarnestInCheck() {
        return approvalEarnestInCheck;
    }

    public void setApprovalEarnestInCheck(String approvalEarnestInCheck) {
        this.approvalEarnestInCheck = approvalEarnestInCheck;
    }

    public long getApprovalEarnestInCheckId() {
        return approvalEarnestInCheckId;
    }

    public void setApprovalEarnestInCheckId(long approvalEarnestInCheckId) {
        this.approvalEarnestInCheckId = approvalEarnestInCheckId;
    }

    public String getApprovalEarnestOutCheck() {
        return approvalEarnestOutCheck;
    }

    public void setApprovalEarnestOutCheck(String approvalEarnestOutCheck) {
        this.approvalEarnestOutCheck = approvalEarnestOutCheck;
    }

    public long getApprovalEarnestOutCheckId() {
        return approvalEarnestOutCheckId;
    }

    public void setApprovalEarnestOutCheckId(long approvalEarnestOutCheckId) {
        this.approvalEarnestOutCheckId = approvalEarnestOutCheckId;
    }

    public String getApprovalHousingCheck() {
        return approvalHousingCheck;
    }

    public void setApprovalHousingCheck(String approvalHousingCheck) {
        this.approvalHousingCheck = approvalHousingCheck;
    }

    public long getApprovalHousingCheckId() {
        return approvalHousingCheckId;
    }

    public void setApprovalHousingCheckId(long approvalHousingCheckId) {
        this.approvalHousingCheckId = approvalHousingCheckId;
    }

    public String getApprovalHousingOutCheck() {
        return approvalHousingOutCheck;
    }

    public void setApprovalHousingOutCheck(String approvalHousingOutCheck) {
        this.approvalHousingOutCheck = approvalHousingOutCheck;
    }

    public long getApprovalHousingOutCheckId() {
        return approvalHousingOutCheckId;
    }

    public void setApprovalHousingOutCheckId(long approvalHousingOutCheckId) {
        this.approvalHousingOutCheckId = approvalHousingOutCheckId;
    }

    public String getApprovalHousingRenewalCheck() {
        return approvalHousingRenewalCheck;
    }

    public void setApprovalHousingRenewalCheck(String approvalHousingRenewalCheck) {
        this.approvalHousingRenewalCheck = approvalHousingRenewalCheck;
    }

    public long getApprovalHousingRenewalCheckId() {
        return approvalHousingRenewalCheckId;
    }

    public void setApprovalHousingRenewalCheckId(long approvalHousingRenewalCheckId) {
        this.approvalHousingRenewalCheckId = approvalHousingRenewalCheckId;
    }

    public String getApprovalTenantsCheck() {
        return approvalTenantsCheck;
    }

    public void setApprovalTenantsCheck(String approvalTenantsCheck) {
        this.approvalTenantsCheck = approvalTenantsCheck;
    }

    public long getApprovalTenantsCheckId() {
        return approvalTenantsCheckId;
    }

    public void setApprovalTenantsCheckId(long approvalTenantsCheckId) {
        this.approvalTenantsCheckId = approvalTenantsCheckId;
    }

    public String getApprovalTenantsOutCheck() {
        return approvalTenantsOutCheck;
    }

    public void setApprovalTenantsOutCheck(String approvalTenantsOutCheck) {
        this.approvalTenantsOutCheck = approvalTenantsOutCheck;
    }

    public long getApprovalTenantsOutCheckId() {
        return approvalTenantsOutCheckId;
    }

    public void setApprovalTenantsOutCheckId(long approvalTenantsOutCheckId) {
        this.approvalTenantsOutCheckId = approvalTenantsOutCheckId;
    }

    public String getApprovalTenantsRenewalCheck() {
        return approvalTenantsRenewalCheck;
    }

    public void setApprovalTenantsRenewalCheck(String approvalTenantsRenewalCheck) {
        this.approvalTenantsRenewalCheck = approvalTenantsRenewalCheck;
    }

    public long getApprovalTenantsRenewalCheckId() {
        return approvalTenantsRenewalCheckId;
    }

    public void setApprovalTenantsRenewalCheckId(long approvalTenantsRenewalCheckId) {
        this.approvalTenantsRenewalCheckId = approvalTenantsRenewalCheckId;
    }

    public String getApprovalVouchersCheck() {
        return approvalVouchersCheck;
    }

    public void setApprovalVouchersCheck(String approvalVouchersCheck) {
        this.approvalVouchersCheck = approvalVouchersCheck;
    }

    public long getApprovalVouchersCheckId() {
        return approvalVouchersCheckId;
    }

    public void setApprovalVouchersCheckId(long approvalVouchersCheckId) {
        this.approvalVouchersCheckId = approvalVouchersCheckId;
    }

    /**
     * The getter uses the is prefix because the field is a primitive boolean, which differs from
     * the get prefix on every other accessor.
     */
    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public long getRemindType() {
        return remindType;
    }

    public void setRemindType(long remindType) {
        this.remindType = remindType;
    }

    /**
     * This returns the stored list itself, not a copy, so changes made through the result alter
     * this object's flags.
     */
    public List<Integer> getFlags() {
        return flags;
    }

    /**
     * The given reference is kept without copying, so later changes to the caller's list show
     * through getFlags, and passing null clears the flags.
     */
    public void setFlags(List<Integer> flags) {
        this.flags = flags;
    }

}
