/*
 * Carries the figures for ending a housing lease as one serializable bean. It holds the housing id
 * and coded types, the termination date, stop dates for water, electricity and gas, a set of fee
 * amounts, refund amounts, and the amounts owed in each direction with the landlord, all as the
 * field comments name them. Every value goes in through its setter and comes out through its
 * getter unchanged. No field is checked or computed from another, so any totals must be filled in
 * by the caller.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * Implements Serializable with no custom readObject or writeObject. Default serialization
 * therefore writes every non-static field, and all of them are primitives or String, so no other
 * type has to be serializable.
 */
public class HousingCheckOutDTO  implements Serializable {
    /**
     * Default deserialization compares this value with the one in the stream. Changing it makes
     * earlier serialized instances fail with InvalidClassException. Keeping it while adding fields
     * lets old streams load, with the new fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 房源Id
     */
    private String housingId;

    /**
     * 周收款 月收款
     */
    private int businessType;

    /**
     *  解约时间
     */
    private String outTime;
    /**
     *  解约类型
     */
    private int outType;
    /**
     *  停水日期
     */
    private String waterStop;
    /**
     *  停电日期
     */
    private String electricStop;
    /**
     *  停气日期
     */
    private String gasStop;
    /**
     *  物管费交至 物管时间
     */
    private String manageTime;
    /**
     *  水费
     */
    private double waterMoney;
    /**
     *  电费
     */
    private double electricMoney;
    /**
     *  煤气费
     */
    private double gasMoney;

    /**
     *  物管费
     */

    private double manageMoney;
    /**
     *  垃圾费
     */

    private double garbageMoney;
    /**
     *  赔偿费用
     */

    private double compensateMoney;
    /**
     *  清洁费用
     */

    private double cleanMoney;
    /**
     *  待退房租
     */

    private double retreatMoney;
    /**
     *  扣款
     */
    private double deductionMoney;
    /**
     *  实退房租
     */
    private double realRetreatMoney;
    /**
     *  备注
     */
    private String remark;

    /**
     *  退还押金
     */
    private double backDepositMoney;
    /**
     *  退还租金
     */
    private double backRentsMoney;
    /**
     *  退还预付款
     */
    private double backAdvanceMoney;
    /**
     *  其他费用
     */
    private double otherFee;
    /**
     *  罚金
     */
    private double penaltyMoney;

    /**
     *  我应付房东款项
     */
    private double mePayHouseMoney;
    /**
     *  房东罚金
     */
    private double housePayPenaltyMone;
    /**
     *  房东应付我款项
     */
    private double housePayMeMoney;

    /**
     *  出售物品金额
     */
    private double sellingGoodMoney;

    /**
     * businessType is a plain int code with no range check. A fresh instance reports 0, which
     * cannot be told apart from an explicit 0.
     */
    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Null until set. No setter here depends on it being set first, so callers must check it
     * themselves.
     */
    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    /**
     * The termination time is kept as a raw String with no parsing or format check, so null, empty
     * or any text passes through unchanged.
     */
    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public int getOutType() {
        return outType;
    }

    public void setOutType(int outType) {
        this.outType = outType;
    }

    /**
     * waterStop, electricStop and gasStop are independent strings. None is compared with outTime
     * or with each other, so keeping the dates in order is up to the caller.
     */
    public String getWaterStop() {
        return waterStop;
    }

    public void setWaterStop(String waterStop) {
        this.waterStop = waterStop;
    }

    public String getElectricStop() {
        return electricStop;
    }

    public void setElectricStop(String electricStop) {
        this.electricStop = electricStop;
    }

    public String getGasStop() {
        return gasStop;
    }

    public void setGasStop(String gasStop) {
        this.gasStop = gasStop;
    }

    public String getManageTime() {
        return manageTime;
    }

    public void setManageTime(String manageTime) {
        this.manageTime = manageTime;
    }

    /**
     * Every money field is a double, which is binary floating point. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, so round amounts before displaying them or comparing them for equality.
     */
    public double getWaterMoney() {
        return waterMoney;
    }

    public void setWaterMoney(double waterMoney) {
        this.waterMoney = waterMoney;
    }

    public double getElectricMoney() {
        return electricMoney;
    }

    public void setElectricMoney(double electricMoney) {
        this.electricMoney = electricMoney;
    }

    public double getGasMoney() {
        return gasMoney;
    }

    public void setGasMoney(double gasMoney) {
        this.gasMoney = gasMoney;
    }

    public double getManageMoney() {
        return manageMoney;
    }

    public void setManageMoney(double manageMoney) {
        this.manageMoney = manageMoney;
    }

    public double getGarbageMoney() {
        return garbageMoney;
    }

    public void setGarbageMoney(double garbageMoney) {
        this.garbageMoney = garbageMoney;
    }

    public double getCompensateMoney() {
        return compensateMoney;
    }

    public void setCompensateMoney(double compensateMoney) {
        this.compensateMoney = compensateMoney;
    }

    public double getCleanMoney() {
        return cleanMoney;
    }

    public void setCleanMoney(double cleanMoney) {
        this.cleanMoney = cleanMoney;
    }

    /**
     * retreatMoney, deductionMoney and realRetreatMoney are stored separately. Setting retreat to
     * 1000 and deduction to 200 leaves realRetreatMoney at 0.0 until its own setter is called with
     * 800.
     */
    public double getRetreatMoney() {
        return retreatMoney;
    }

    public void setRetreatMoney(double retreatMoney) {
        this.retreatMoney = retreatMoney;
    }

    public double getDeductionMoney() {
        return deductionMoney;
    }

    public void setDeductionMoney(double deductionMoney) {
        this.deductionMoney = deductionMoney;
    }

    public double getRealRetreatMoney() {
        return realRetreatMoney;
    }

    public void setRealRetreatMoney(double realRetreatMoney) {
        this.realRetreatMoney = realRetreatMoney;
    }

    /**
     * Free text with no length limit; null until set.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getBackDepositMoney() {
        return backDepositMoney;
    }

    public void setBackDepositMoney(double backDepositMoney) {
        this.backDepositMoney = backDepositMoney;
    }

    public double getBackRentsMoney() {
        return backRentsMoney;
    }

    public void setBackRentsMoney(double backRentsMoney) {
        this.backRentsMoney = backRentsMoney;
    }

    public double getBackAdvanceMoney() {
        return backAdvanceMoney;
    }

    public void setBackAdvanceMoney(double backAdvanceMoney) {
        this.backAdvanceMoney = backAdvanceMoney;
    }

    public double getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(double otherFee) {
        this.otherFee = otherFee;
    }

    public double getPenaltyMoney() {
        return penaltyMoney;
    }

    public void setPenaltyMoney(double penaltyMoney) {
        this.penaltyMoney = penaltyMoney;
    }

    public double getMePayHouseMoney() {
        return mePayHouseMoney;
    }

    public void setMePayHouseMoney(double mePayHouseMoney) {
        this.mePayHouseMoney = mePayHouseMoney;
    }

    /**
     * Bean tools build the property name from this getter and its setter, giving
     * housePayPenaltyMone. Renaming the field without both accessors, or the reverse, changes or
     * splits that property.
     */
    public double getHousePayPenaltyMone() {
        return housePayPenaltyMone;
    }

    public void setHousePayPenaltyMone(double housePayPenaltyMone) {
        this.housePayPenaltyMone = housePayPenaltyMone;
    }

    public double getHousePayMeMoney() {
        return housePayMeMoney;
    }

    public void setHousePayMeMoney(double housePayMeMoney) {
        this.housePayMeMoney = housePayMeMoney;
    }

    /**
     * Starts at 0.0 like every other double here, so 0.0 can mean either "not set" or "nothing was
     * sold".
     */
    public double getSellingGoodMoney() {
        return sellingGoodMoney;
    }

    public void setSellingGoodMoney(double sellingGoodMoney) {
        this.sellingGoodMoney = sellingGoodMoney;
    }
}
