/*
 * Describes one finance record in a paged list: its amount, location and names, plus the state of
 * each approval step (audit, review, cashier and final audit), each with a person name, a time
 * and, for some steps, an introduction text. Fields recording who acted and when are read-only.
 * The step flags, status, paymentStatus, isRegectUpdate and the audit and review introductions
 * have setters, so a caller can change a record's approval state in place without touching the
 * names and times.
 */
package com.velvorio.module_zz.model;

public class FinancePageVO {
    /**
     * The primitive int fields here, from nature through businessType, read 0 when never filled,
     * so 0 cannot be told apart from a missing value.
     */
    private int nature;
    private int paymentStatus;
    private String classifyName;
    private String causeName;
    private String storeName;
    private String accountDate;
    /**
     * The amount is a double, unlike the String amounts in FinanceItemVO and FinanceRepeatDTO.
     */
    private double money;
    private String remark;
    private int isDelete;
    private int isRegectUpdate;
    private String rejectName;
    private String rejectRemark;
    private int status;
    /**
     * audit, review, cashier and finalAudit are Integer, so they stay null when unset, and
     * unboxing a null one into an int throws NullPointerException.
     */
    private Integer audit;
    private Integer review;
    private String auditIntroduction;
    private String reviewerIntroduction;
    private String id;
    private int businessType;
    private String classifyCode;
    private Integer cashier;
    private Integer finalAudit;
    private String propertyName;
    private String roomNumber;
    private String cashierName;
    private String createTime;
    private String methodName;
    private String account;
    private String auditorName;
    private String auditTime;
    private String reviewerName;
    private String reviewTime;
    private String cashierTime;
    private String finalAuditorName;
    private String finalAuditTime;
    private String finalAuditIntroduction;

    public int getNature() {
        return nature;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getCauseName() {
        return causeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAccountDate() {
        return accountDate;
    }

    public double getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsRegectUpdate() {
        return isRegectUpdate;
    }

    /**
     * Changes only the flag; rejectName and rejectRemark have no setters and keep whatever values
     * were filled in.
     */
    public void setIsRegectUpdate(int isRegectUpdate) {
        this.isRegectUpdate = isRegectUpdate;
    }

    public String getRejectName() {
        return rejectName;
    }

    public String getRejectRemark() {
        return rejectRemark;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Updates status alone; paymentStatus and the step flags are not touched.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getAudit() {
        return audit;
    }

    /**
     * Accepts null, which puts the step back into the unset state rather than setting it to 0.
     */
    public void setAudit(Integer audit) {
        this.audit = audit;
    }

    public Integer getReview() {
        return review;
    }

    public void setReview(Integer review) {
        this.review = review;
    }

    public String getAuditIntroduction() {
        return auditIntroduction;
    }

    /**
     * Overwrites the audit text, while auditorName and auditTime, which have no setters, keep
     * their filled values.
     */
    public void setAuditIntroduction(String auditIntroduction) {
        this.auditIntroduction = auditIntroduction;
    }

    public String getReviewerIntroduction() {
        return reviewerIntroduction;
    }

    public void setReviewerIntroduction(String reviewerIntroduction) {
        this.reviewerIntroduction = reviewerIntroduction;
    }

    public String getId() {
        return id;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getClassifyCode() {
        return classifyCode;
    }

    public Integer getCashier() {
        return cashier;
    }

    public void setCashier(Integer cashier) {
        this.cashier = cashier;
    }

    public Integer getFinalAudit() {
        return finalAudit;
    }

    public void setFinalAudit(Integer finalAudit) {
        this.finalAudit = finalAudit;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getCashierName() {
        return cashierName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getAccount() {
        return account;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public String getCashierTime() {
        return cashierTime;
    }

    public String getFinalAuditorName() {
        return finalAuditorName;
    }

    public String getFinalAuditTime() {
        return finalAuditTime;
    }

    public String getFinalAuditIntroduction() {
        return finalAuditIntroduction;
    }
}
