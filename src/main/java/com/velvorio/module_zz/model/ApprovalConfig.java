/*
 * Holds a flat set of approval settings as public mutable fields with no accessors, so callers
 * read and write them directly. Most settings come as a check value plus a matching id, and every
 * field is a nullable reference.
 */
package com.velvorio.module_zz.model;

/**
 * 审批配置实体
 */
public class ApprovalConfig {
    public String approvalDeliveryCheck;
    public String approvalDeliveryCheckId;
    public String approvalEarnestInCheck;
    public String approvalEarnestInCheckId;
    public String approvalEarnestOutCheck;
    /**
     * This id and the vouchers id are typed Object, unlike their String siblings, so a caller
     * needs a cast before using either as text.
     */
    public Object approvalEarnestOutCheckId;
    public String approvalHousingCheck;
    public String approvalHousingCheckId;
    public String approvalHousingOutCheck;
    public String approvalHousingOutCheckId;
    public String approvalHousingRenewalCheck;
    public String approvalHousingRenewalCheckId;
    public String approvalTenantsCheck;
    public String approvalTenantsCheckId;
    public String approvalTenantsOutCheck;
    public String approvalTenantsOutCheckId;
    public String approvalTenantsRenewalCheck;
    public String approvalTenantsRenewalCheckId;
    public String approvalVouchersCheck;
    public Object approvalVouchersCheckId;
    public Object flags;
    public Boolean init;
    public Boolean isSaveSetLog;
    public Boolean isSynch;
    public Object remindType;
}
