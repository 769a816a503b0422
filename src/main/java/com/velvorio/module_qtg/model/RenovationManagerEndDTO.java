/*
 * Plain holder for a batch, a business type, a finish time, a count and several ids, with getter
 * and setter pairs and no logic; unlike the other classes here it does not extend BaseModel.
 */
package com.velvorio.module_qtg.model;

/**
 * Id types are mixed: expenditureMethodId is an Integer while the reason and type ids are Strings,
 * so callers have to pass each in its own type.
 */
public class RenovationManagerEndDTO {

    /**
     * 批次
     */
    private String batch;

    /**
     * 业务类型
     */
    private Integer businessType;

    /**
     * 最后一项完成时间
     */
    private String allFinishTime;

    /**
     * 计入次数
     */
    private String countRenovation;

    /**
     * 支出方式id
     */
    private Integer expenditureMethodId;

    /**
     * 支出原因id
     */
    private String expenditureReasonId;

    /**
     * 费用类型id
     */
    private String expenditureTypeId;

    /**
     * The finish time is a raw string; nothing here parses or checks its format.
     */
    public String getAllFinishTime() {
        return allFinishTime;
    }

    public void setAllFinishTime(String allFinishTime) {
        this.allFinishTime = allFinishTime;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    /**
     * The count comes back as a String, not a number, so arithmetic needs parsing first.
     */
    public String getCountRenovation() {
        return countRenovation;
    }

    public void setCountRenovation(String countRenovation) {
        this.countRenovation = countRenovation;
    }

    public Integer getExpenditureMethodId() {
        return expenditureMethodId;
    }

    public void setExpenditureMethodId(Integer expenditureMethodId) {
        this.expenditureMethodId = expenditureMethodId;
    }

    public String getExpenditureReasonId() {
        return expenditureReasonId;
    }

    public void setExpenditureReasonId(String expenditureReasonId) {
        this.expenditureReasonId = expenditureReasonId;
    }

    public String getExpenditureTypeId() {
        return expenditureTypeId;
    }

    public void setExpenditureTypeId(String expenditureTypeId) {
        this.expenditureTypeId = expenditureTypeId;
    }

    /**
     * 房源id
     */
    private String housingId;

    /**
     * housingId is declared after the other accessors; field order has no effect on behaviour.
     */
    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }
}
