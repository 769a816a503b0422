/*
 * Carries one check-out record for an approval screen as read-only text: refund and fee amounts,
 * meter stop values, the check-out nature as a name, and a remark. Callers only read it through
 * getters, and nothing in the class computes or checks a total.
 */
package com.velvorio.module_qtg.approve.mode;

/**
 * A landlord check-out awaiting approval: its amounts, meter readings, nature and remark.
 */
public class QtgCheckOutHousingApprovalVO {
    /**
     * Every amount is a String, so it reaches the screen as received; any sum or comparison needs
     * the caller to parse it and handle null or non-numeric text.
     */
    private String backAdvanceMoney;
    private String backDepositMoney;
    private String backRentsMoney;
    private String cleanMoney;
    private String compensateMoney;
    private String deductionMoney;
    private String electricMoney;
    private String electricStop;
    private String garbageMoney;
    private String gasMoney;
    private String gasStop;
    private String manageMoney;
    private String manageTime;
    private String otherFee;
    private String outTypeName;
    private String realRetreatMoney;
    private String remark;
    private String retreatMoney;
    private String sellingGoodMoney;
    private String waterMoney;
    /**
     * The three stop values sit beside their money fields as separate strings; no link between a
     * reading and its charge is computed here.
     */
    private String waterStop;

    /**
     * Only getters exist and no constructor takes values, so the fields are set only by
     * reflection; on a plain new instance every getter returns null.
     */
    public String getBackAdvanceMoney() {
        return backAdvanceMoney;
    }

    public String getBackDepositMoney() {
        return backDepositMoney;
    }

    public String getBackRentsMoney() {
        return backRentsMoney;
    }

    public String getCleanMoney() {
        return cleanMoney;
    }

    public String getCompensateMoney() {
        return compensateMoney;
    }

    public String getDeductionMoney() {
        return deductionMoney;
    }

    public String getElectricMoney() {
        return electricMoney;
    }

    public String getElectricStop() {
        return electricStop;
    }

    public String getGarbageMoney() {
        return garbageMoney;
    }

    public String getGasMoney() {
        return gasMoney;
    }

    public String getGasStop() {
        return gasStop;
    }

    public String getManageMoney() {
        return manageMoney;
    }

    public String getManageTime() {
        return manageTime;
    }

    public String getOtherFee() {
        return otherFee;
    }

    public String getOutTypeName() {
        return outTypeName;
    }

    public String getRealRetreatMoney() {
        return realRetreatMoney;
    }

    public String getRemark() {
        return remark;
    }

    public String getRetreatMoney() {
        return retreatMoney;
    }

    public String getSellingGoodMoney() {
        return sellingGoodMoney;
    }

    public String getWaterMoney() {
        return waterMoney;
    }

    public String getWaterStop() {
        return waterStop;
    }
}
