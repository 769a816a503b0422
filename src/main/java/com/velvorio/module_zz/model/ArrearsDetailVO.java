/*
 * Holds one arrear's details as a serializable bean of independent fields, with plain getters and
 * setters and no logic. Several facts are stored twice, once as display text and once as an int.
 * The class never keeps those two forms in step, and it never keeps the three money amounts in
 * step either. Money is held as double, and every time is an unparsed String.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 获取租客欠费信息实体
 */
public class ArrearsDetailVO  implements Serializable {
    /**
     * With a fixed id, the JVM does not recompute it after compatible field changes, so older
     * serialized instances stay readable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * All id fields are nullable Strings, stored as given with no format or presence check.
     */
    private String sourceRhId; //源房屋ID
    private String sourceBusinessId; //源业务ID
    private String sourceArrearId; //源欠费ID
    private String sourceArrearName; //源欠费名称
    private String arrearsId; //欠费ID
    private String companyId; //公司ID
    private String financeId; //财务ID
    private String cityId; //城市ID
    private String storeId; //店铺ID

    /**
     * 业务类型
     */
    private int businessType;

    /**
     * 欠费来源
     */
    private String arrearSource;
    /**
     * 欠费来源（用于比较）
     */
    private int arrearSourceNum;

    /**
     * 欠费金额
     */
    private double arrearMoney;

    /**
     * 已支付金额
     */
    private double realPayMoney;

    /**
     * 欠费剩余金额
     */
    private double surplusArrearMoney;

    /**
     * 欠费业务
     */
    private String arrearIdentity;

    /**
     * 欠费业务（用于比较）
     */
    private int arrearIdentityNum;

    /**
     * 欠费业务（用于比较）  val
     */
    private int arrearIdentityVal;

    /**
     * 欠费业务（用于比较）  type
     */
    private int arrearType;

    /**
     * 欠费业务（用于比较）  type name
     */
    private String arrearTypeName;

    /**
     * 欠费业务（用于比较）  type val
     */
    private int arrearTypeVal;

    /**
     * 欠费时间
     */
    private String arrearTime;

    /**
     * 应收时间
     */
    private String repayTime;

    /**
     * 欠费状态
     */
    private int arrearStatus;

    /**
     * 欠费状态
     */
    private String arrearStatusName;

    /**
     * 更新人
     */
    private String updateName;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 剩余天数
     */
    private String surplusTime;

    /**
     * 坏账类型
     */
    private String baddebtReason;


    /**
     * 注释
     */
    private String arrearNote;

    public String getArrearsId() {
        return arrearsId;
    }

    public void setArrearsId(String arrearsId) {
        this.arrearsId = arrearsId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * The int fields, such as this one, read 0 when never set, so 0 cannot be told apart from an
     * unset value.
     */
    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getArrearSource() {
        return arrearSource;
    }

    public void setArrearSource(String arrearSource) {
        this.arrearSource = arrearSource;
    }

    /**
     * This int is set independently of the arrearSource String; changing one leaves the other as
     * it was.
     */
    public int getArrearSourceNum() {
        return arrearSourceNum;
    }

    public void setArrearSourceNum(int arrearSourceNum) {
        this.arrearSourceNum = arrearSourceNum;
    }

    /**
     * Money is a binary double, so a sum like 0.1 + 0.2 gives 0.30000000000000004 and needs
     * rounding before display or an equality test.
     */
    public double getArrearMoney() {
        return arrearMoney;
    }

    public void setArrearMoney(double arrearMoney) {
        this.arrearMoney = arrearMoney;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public double getSurplusArrearMoney() {
        return surplusArrearMoney;
    }

    /**
     * No check ties this value to arrearMoney and realPayMoney: 100 owed and 30 paid does not make
     * it 70 unless the caller sets 70.
     */
    public void setSurplusArrearMoney(double surplusArrearMoney) {
        this.surplusArrearMoney = surplusArrearMoney;
    }

    public String getArrearIdentity() {
        return arrearIdentity;
    }

    public void setArrearIdentity(String arrearIdentity) {
        this.arrearIdentity = arrearIdentity;
    }

    /**
     * arrearIdentityNum and arrearIdentityVal are two separate ints beside the String
     * arrearIdentity, and each is set on its own.
     */
    public int getArrearIdentityNum() {
        return arrearIdentityNum;
    }

    public void setArrearIdentityNum(int arrearIdentityNum) {
        this.arrearIdentityNum = arrearIdentityNum;
    }

    public int getArrearIdentityVal() {
        return arrearIdentityVal;
    }

    public void setArrearIdentityVal(int arrearIdentityVal) {
        this.arrearIdentityVal = arrearIdentityVal;
    }

    /**
     * arrearType, arrearTypeName and arrearTypeVal form a similar trio, with no link between them
     * enforced here.
     */
    public int getArrearType() {
        return arrearType;
    }

    public void setArrearType(int arrearType) {
        this.arrearType = arrearType;
    }

    public String getArrearTypeName() {
        return arrearTypeName;
    }

    public void setArrearTypeName(String arrearTypeName) {
        this.arrearTypeName = arrearTypeName;
    }

    public int getArrearTypeVal() {
        return arrearTypeVal;
    }

    public void setArrearTypeVal(int arrearTypeVal) {
        this.arrearTypeVal = arrearTypeVal;
    }

    /**
     * Times are kept as raw Strings with no format check, so ordering them as text only works if
     * every value uses the same zero-padded layout.
     */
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

    /**
     * The status int and the status name are stored apart; setting one leaves the other unchanged.
     */
    public int getArrearStatus() {
        return arrearStatus;
    }

    public void setArrearStatus(int arrearStatus) {
        this.arrearStatus = arrearStatus;
    }

    public String getArrearStatusName() {
        return arrearStatusName;
    }

    public void setArrearStatusName(String arrearStatusName) {
        this.arrearStatusName = arrearStatusName;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Remaining days are held as a String, not a number, so callers must parse the value before
     * doing arithmetic with it.
     */
    public String getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(String surplusTime) {
        this.surplusTime = surplusTime;
    }

    public String getBaddebtReason() {
        return baddebtReason;
    }

    public void setBaddebtReason(String baddebtReason) {
        this.baddebtReason = baddebtReason;
    }

    public String getArrearNote() {
        return arrearNote;
    }

    public void setArrearNote(String arrearNote) {
        this.arrearNote = arrearNote;
    }

    /**
     * The cityId and storeId accessors sit after the others but behave the same way, returning
     * null until set.
     */
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * The source accessors return whatever the caller stored; nothing derives them from arrearsId
     * or from the other ids.
     */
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

    public String getSourceArrearName() {
        return sourceArrearName;
    }

    public void setSourceArrearName(String sourceArrearName) {
        this.sourceArrearName = sourceArrearName;
    }

    /**
     * financeId is returned unchanged, and is null until set.
     */
    public String getFinanceId() {
        return financeId;
    }

    public void setFinanceId(String financeId) {
        this.financeId = financeId;
    }
}
