/*
 * Holds one arrears entry as a serializable bean of int, double and String fields, each reached
 * through a matching getter and setter that only reads or assigns. The numeric fields are
 * primitives, so a value that is never set stays 0 or 0.0 rather than null, and an absent value
 * cannot be told from a real zero. The notes after each field show sample key-value pairs.
 * FinanceDetail embeds one instance under arrearsVO.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 欠费单
 */
public class FinanceArrearsVO implements Serializable {

    /**
     * A fixed stream version keeps instances written with Java serialization readable after
     * recompiling, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private int arrearSource;//"arrearSource": 5,
    private String arrearSourceName;//"arrearSourceName": "按月收款",

    /**
     * The amount is a binary double, so decimal sums are approximate: 0.1 + 0.2 gives
     * 0.30000000000000004. Round totals before display or equality checks.
     */
    private double arrearMoney;//"arrearMoney

    /**
     * Identity comes as three parts: a numeric code, its display name and a separate value. The
     * setters do not keep them in step, so code that fills one must fill the others.
     */
    private int arrearIdentity;//"arrearIdentity": 1,
    private String arrearIdentityName;//"arrearIdentityName": "租金欠费",
    private int arrearIdentityVal;//"arrearIdentityVal": 1,

    /**
     * The setter accepts any int for this flag, not only the 1 shown in the sample.
     */
    private int isArrearIdentity;//"isArrearIdentity": 1,

    /**
     * Type follows the same code, name and value form as identity, with the name spelled
     * arrearTypeMame in both the field and its accessors. The three setters are independent here
     * too.
     */
    private int arrearType;//"arrearType": 1,
    private String arrearTypeMame;//"arrearTypeMame": "工单欠费",
    private int arrearTypeVal;//"arrearTypeVal": 1,

    /**
     * The repayment time is kept as raw text, and nothing here parses it or checks its format.
     */
    private String repayTime;//"repayTime

    private String arrearNote;

    private String cityId;//           "cityId": "cn",//?
    private String storeId;//           "storeId": "1",//?

    /**
     * The source ids stay strings. The sample sourceRhId has twenty digits, which is beyond the
     * range of long (max 9223372036854775807), so parsing it as a number would overflow.
     */
    private String sourceRhId;//           "sourceRhId": "17111547344847655522",
    private String sourceBusinessId;//           "sourceBusinessId": "111123456789",
    private String sourceArrearId;//           "sourceArrearId": "dsjflicnalicnicdmcwep",
    private String sourceArrearName;//           "sourceArrearName": "22",
    /**
     * businessType has no sample note and, as a primitive, reads 0 until set.
     */
    private int businessType;
    private String companyId;

    private String financeId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getArrearSource() {
        return arrearSource;
    }

    public void setArrearSource(int arrearSource) {
        this.arrearSource = arrearSource;
    }

    public String getArrearSourceName() {
        return arrearSourceName;
    }

    public void setArrearSourceName(String arrearSourceName) {
        this.arrearSourceName = arrearSourceName;
    }

    public double getArrearMoney() {
        return arrearMoney;
    }

    public void setArrearMoney(double arrearMoney) {
        this.arrearMoney = arrearMoney;
    }

    public int getArrearIdentity() {
        return arrearIdentity;
    }

    public void setArrearIdentity(int arrearIdentity) {
        this.arrearIdentity = arrearIdentity;
    }

    public String getArrearIdentityName() {
        return arrearIdentityName;
    }

    public void setArrearIdentityName(String arrearIdentityName) {
        this.arrearIdentityName = arrearIdentityName;
    }

    public int getArrearIdentityVal() {
        return arrearIdentityVal;
    }

    public void setArrearIdentityVal(int arrearIdentityVal) {
        this.arrearIdentityVal = arrearIdentityVal;
    }

    public int getIsArrearIdentity() {
        return isArrearIdentity;
    }

    public void setIsArrearIdentity(int isArrearIdentity) {
        this.isArrearIdentity = isArrearIdentity;
    }

    public int getArrearType() {
        return arrearType;
    }

    public void setArrearType(int arrearType) {
        this.arrearType = arrearType;
    }

    public String getArrearTypeMame() {
        return arrearTypeMame;
    }

    public void setArrearTypeMame(String arrearTypeMame) {
        this.arrearTypeMame = arrearTypeMame;
    }

    public int getArrearTypeVal() {
        return arrearTypeVal;
    }

    public void setArrearTypeVal(int arrearTypeVal) {
        this.arrearTypeVal = arrearTypeVal;
    }

    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    public String getArrearNote() {
        return arrearNote;
    }

    public void setArrearNote(String arrearNote) {
        this.arrearNote = arrearNote;
    }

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

    public String getFinanceId() {
        return financeId;
    }

    public void setFinanceId(String financeId) {
        this.financeId = financeId;
    }
}
