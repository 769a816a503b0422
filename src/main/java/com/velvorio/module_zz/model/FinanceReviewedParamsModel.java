/*
 * Holds filter values for querying finance records: date range and date type, store, property,
 * housing and door, account, method, nature, classify, cause, and the audit, review and final
 * audit states. Every field has a getter but no setter, so values arrive only by reflection or
 * from within the class.
 */
package com.velvorio.module_zz.model;

public class FinanceReviewedParamsModel extends BaseModel {
    /**
     * isBill is the only Integer field, so it is null when absent, and unboxing it to an int
     * without a null check throws NullPointerException.
     */
    private Integer isBill;
    private String accountId;
    /**
     * The step states, nature and businessType are Strings here. FinancePageVO holds audit, review
     * and finalAudit as Integer and nature and businessType as int, so comparing across the two
     * needs conversion.
     */
    private String audit;
    private String cause;
    private String classify;
    private String codeType;
    private String dateType;
    private String doorNumber;
    private String endDate;
    private String fast;
    private String housingId;
    private String method;
    private String nature;
    private String propertyId;
    private String remark;
    private String review;
    private String startDate;
    private String storeIdStr;
    private String userId;
    private String userIdType;
    private String finalAudit;
    private String businessType;

    public Integer getIsBill() {
        return isBill;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAudit() {
        return audit;
    }

    public String getCause() {
        return cause;
    }

    public String getClassify() {
        return classify;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getDateType() {
        return dateType;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFast() {
        return fast;
    }

    public String getHousingId() {
        return housingId;
    }

    public String getMethod() {
        return method;
    }

    public String getNature() {
        return nature;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getRemark() {
        return remark;
    }

    public String getReview() {
        return review;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStoreIdStr() {
        return storeIdStr;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIdType() {
        return userIdType;
    }

    public String getFinalAudit() {
        return finalAudit;
    }

    public String getBusinessType() {
        return businessType;
    }
}
