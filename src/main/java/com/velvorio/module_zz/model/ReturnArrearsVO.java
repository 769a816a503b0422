/*
 * Holds one arrears record with its repayment details: amounts owed, paid and remaining, status
 * and business-type codes, ids for the housing, room and source records, dates kept as strings,
 * and the repaying operator. It only stores and returns values, and no logic links the amounts, so
 * surplusArrearMoney is not recomputed when arrearMoney or realPayMoney changes. Unlike several of
 * the neighbouring models, it does not implement Serializable. Fields start at 0 or null until
 * set.
 */
package com.velvorio.module_zz.model;

/**
 * Class Description: 返回欠款信息 model
 */

public class ReturnArrearsVO{
    /**
     * address : 丝路
     * arrearMoney : 200.0
     * arrearNote : 关于是思路
     * arrearStatus : 2
     * arrearTime : 2018-10-17
     * arrearsId : 287
     * businessType : 5
     * housingId : 1000873753
     * isMakeFinance : 1
     * name : 北京丝路
     * realPayMoney : 200.0
     * repayOperatorId : string
     * repayOperatorName : string
     * repayOperatorTime : string
     * repayTime : 2018-10-17
     * roomId : string
     * sourceArrearId : string
     * sourceBusinessId : string
     * sourceRhId : string
     * surplusArrearMoney : 0.0
     */

    private String address;
    /**
     * Amounts here are doubles; the example pairs arrearMoney 200.0 and realPayMoney 200.0 with
     * surplusArrearMoney 0.0, but the class stores each value exactly as given.
     */
    private double arrearMoney;
    private String arrearNote;//拖欠原因
    /**
     * Integer code: the example above shows 2 and the model example shows 1, and no mapping from
     * code to text lives in this class.
     */
    private int arrearStatus;
    /**
     * Dates such as arrearTime and repayTime are plain strings, in year-month-day form in the
     * examples, and nothing here parses them.
     */
    private String arrearTime;
    /**
     * A String id, so values such as 287 or longer numeric ids are kept as text.
     */
    private String arrearsId;
    /**
     * businessType is an int code; the examples use 2 and 5, and their meanings are not defined
     * here.
     */
    private int businessType;
    private String housingId;
    /**
     * Int flag with example value 1, stored independently of any finance data.
     */
    private int isMakeFinance;
    private String name;//住客姓名
    private double realPayMoney;//实际回款
    /**
     * repayOperatorId has no inline note; in the model example the operator fields arrive as empty
     * strings rather than null.
     */
    private String repayOperatorId;
    private String repayOperatorName;//操作人姓名
    private String repayOperatorTime;//操作时间
    private String repayTime;//还款日期
    /**
     * In the model example roomId is empty while housingId is set, so the two are not required
     * together here.
     */
    private String roomId;
    private String sourceArrearId;
    private String sourceBusinessId;
    private String sourceRhId;
    private double surplusArrearMoney;

    public String getArrearsId() {
        return arrearsId;
    }

    public void setArrearsId(String arrearsId) {
        this.arrearsId = arrearsId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getSourceRhId() {
        return sourceRhId;
    }

    public void setSourceRhId(String sourceRhId) {
        this.sourceRhId = sourceRhId;
    }

    public String getSourceBusinessId() {
        return sourceBusinessId;
    }

    public void setSourceBusinessId(String sourceBusinessId) {
        this.sourceBusinessId = sourceBusinessId;
    }

    public String getSourceArrearId() {
        return sourceArrearId;
    }

    public void setSourceArrearId(String sourceArrearId) {
        this.sourceArrearId = sourceArrearId;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public double getArrearMoney() {
        return arrearMoney;
    }

    public void setArrearMoney(double arrearMoney) {
        this.arrearMoney = arrearMoney;
    }

    public double getSurplusArrearMoney() {
        return surplusArrearMoney;
    }

    public void setSurplusArrearMoney(double surplusArrearMoney) {
        this.surplusArrearMoney = surplusArrearMoney;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public int getIsMakeFinance() {
        return isMakeFinance;
    }

    public void setIsMakeFinance(int isMakeFinance) {
        this.isMakeFinance = isMakeFinance;
    }

    public String getRepayOperatorId() {
        return repayOperatorId;
    }

    public void setRepayOperatorId(String repayOperatorId) {
        this.repayOperatorId = repayOperatorId;
    }

    public String getRepayOperatorName() {
        return repayOperatorName;
    }

    public void setRepayOperatorName(String repayOperatorName) {
        this.repayOperatorName = repayOperatorName;
    }

    public String getRepayOperatorTime() {
        return repayOperatorTime;
    }

    public void setRepayOperatorTime(String repayOperatorTime) {
        this.repayOperatorTime = repayOperatorTime;
    }

    public String getArrearNote() {
        return arrearNote;
    }

    public void setArrearNote(String arrearNote) {
        this.arrearNote = arrearNote;
    }

    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    public String getArrearTime() {
        return arrearTime;
    }

    public void setArrearTime(String arrearTime) {
        this.arrearTime = arrearTime;
    }

    public int getArrearStatus() {
        return arrearStatus;
    }

    public void setArrearStatus(int arrearStatus) {
        this.arrearStatus = arrearStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
