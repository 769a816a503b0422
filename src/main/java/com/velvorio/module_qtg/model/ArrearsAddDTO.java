/*
 * Carries the fields for registering an arrear record: where the debt comes from, the fee type,
 * the source record and room ids, who owes, the amount, a note, and the debt and repayment times.
 * Every field is private behind a plain getter and setter with no checks. Codes, money and times
 * pass through exactly as given, so validation is left to the code that receives them.
 */
package com.velvorio.module_qtg.model;

public class ArrearsAddDTO {
    //欠费来源 （1 宿舍 2 长租公寓 4 短租公寓 5星视界-幽徽 6星视界-好住 7 托管代招 8 二房东 9 住+帮办卡 10 孵化器 11 社区活动中心 12 移动浴塔）
    private Integer businessType;

    //明细 费用类型 （1 租金 2 押金 3 物业费 4 保洁费 5 利息 6 取暖费 7 宽带费 8 水费 9 电费 10 杂费 11 违约金）
    //大项 费用类型  （12租赁定金、13租赁转当月租金、14租赁租金、15租赁保证金、16物业费、17空调费、18供暖费、19电费、20水费、21燃气费、22供暖费、23供热费、24其它）
    private Integer arrearTypeVal;

    //欠费房号登记 fin_house_record  finHouseRecord.getArrearId()
    private String sourceArrearId;
    /**
     * The owing person's name and phone are free strings with no format check here.
     */
    private String sourceArrearName;
    private String sourceArrearPhone;
    //租押收房源ID zs_landlord_housing表
    private String sourceRhId;
    /**
     * The room id sits beside the housing source id above; both are opaque strings.
     */
    private String sourceRoomId;

    //欠费身份 【1房东，2租户】
    private Integer arrearIdentityVal;
    //金额
    private String arrearMoney;
    //备注
    private String arrearNote;
    //欠款时间
    private String arrearTime;
    /**
     * Like the arrear time, the repayment time is a plain string, so its date format is whatever
     * the sender and receiver agree on.
     */
    private String repayTime;
    //房屋收支账单 financeAccount.getFinanceId()
    private String financeId;


    public Integer getArrearIdentityVal() {
        return arrearIdentityVal;
    }

    public void setArrearIdentityVal(Integer arrearIdentityVal) {
        this.arrearIdentityVal = arrearIdentityVal;
    }

    public String getArrearMoney() {
        return arrearMoney;
    }

    /**
     * The amount is stored as text, so decimals survive exactly as entered, but nothing here
     * confirms the text is a number.
     */
    public void setArrearMoney(String arrearMoney) {
        this.arrearMoney = arrearMoney;
    }

    public String getArrearNote() {
        return arrearNote;
    }

    public void setArrearNote(String arrearNote) {
        this.arrearNote = arrearNote;
    }

    public Integer getArrearTypeVal() {
        return arrearTypeVal;
    }

    public void setArrearTypeVal(Integer arrearTypeVal) {
        this.arrearTypeVal = arrearTypeVal;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getFinanceId() {
        return financeId;
    }

    public void setFinanceId(String financeId) {
        this.financeId = financeId;
    }

    public String getArrearTime() {
        return arrearTime;
    }

    public void setArrearTime(String arrearTime) {
        this.arrearTime = arrearTime;
    }

    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    public String getSourceArrearId() {
        return sourceArrearId;
    }

    public void setSourceArrearId(String sourceArrearId) {
        this.sourceArrearId = sourceArrearId;
    }

    public String getSourceArrearName() {
        return sourceArrearName;
    }

    public void setSourceArrearName(String sourceArrearName) {
        this.sourceArrearName = sourceArrearName;
    }

    public String getSourceArrearPhone() {
        return sourceArrearPhone;
    }

    public void setSourceArrearPhone(String sourceArrearPhone) {
        this.sourceArrearPhone = sourceArrearPhone;
    }

    public String getSourceRhId() {
        return sourceRhId;
    }

    public void setSourceRhId(String sourceRhId) {
        this.sourceRhId = sourceRhId;
    }

    public String getSourceRoomId() {
        return sourceRoomId;
    }

    public void setSourceRoomId(String sourceRoomId) {
        this.sourceRoomId = sourceRoomId;
    }
}
