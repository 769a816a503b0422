/*
 * Carries one check-out record for an approval screen as read-only text: refund and fee amounts,
 * meter stop values and the check-out nature as a name. Nothing here computes or checks totals.
 */
package com.velvorio.module_zz.approve.mode;

/**
 * A landlord check-out awaiting approval: its amounts, meter readings and nature.
 */
public class CheckOutHousingApprovalVO {
    /**
     * All amounts are Strings and pass through as received; adding them needs parsing, and the
     * caller must handle a null or non-numeric value.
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
    private String retreatMoney;
    private String waterMoney;
    /**
     * Each stop value sits beside its money field as a separate string; no link between a reading
     * and its charge is computed.
     */
    private String waterStop;

    /**
     * With only getters and no constructor taking values, the fields are written only by
     * reflection, and a plain new instance returns null from every getter.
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

    public String getRetreatMoney() {
        return retreatMoney;
    }

    public String getWaterMoney() {
        return waterMoney;
    }

    public String getWaterStop() {
        return waterStop;
    }
}
