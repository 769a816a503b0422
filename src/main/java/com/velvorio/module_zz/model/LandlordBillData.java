/*
 * Carries one bill payload: a list of LandlordBill entries, contract and vacancy lengths, prices,
 * deposit, and money totals, plus two lists of BillPayCost extras. Every member is a plain field
 * with a getter and setter, and no value is computed from another. Because the class is
 * Serializable, Java serialization of an instance also needs every element of bill, costOther and
 * payOther to be serializable; LandlordBill is.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class LandlordBillData implements Serializable {
    /**
     * trusteEndTime, hostingCreateTime and hostingEndTime are plain strings. This class never
     * parses, validates or orders them.
     */
    private String trusteEndTime;
    private String storeId;
    private String houseType;
    /**
     * Stored and returned by reference, so adding to the list from getBill() changes this object's
     * data directly. It stays null until set.
     */
    private List<LandlordBill> bill;
    private String hostingCreateTime;
    private String hostingEndTime;
    /**
     * The contract length is split across contractYear, contractMonth and contractDay, each
     * defaulting to 0. Nothing normalises them, so 14 months stays 14 rather than becoming 1 year
     * and 2 months.
     */
    private int contractYear;
    private int contractMonth;
    private int contractDay;
    /**
     * Amounts are doubles, so a sum such as 0.1 + 0.2 yields 0.30000000000000004. Round before
     * comparing or displaying.
     */
    private double joePrice;
    private double depositMoney;
    private int paymentMethod;
    /**
     * vacancyType sits beside the vacancyYear/Month/Day split, but the class does not tie the type
     * to which of those fields are filled.
     */
    private int vacancyType;
    private int vacancyYear;
    private int vacancyMonth;
    private int vacancyDay;
    private String housingId;
    private double payMoney;
    private double finalMoney;
    private double freeRentMoney;
    /**
     * A stored total, not derived from costOther. Replacing that list does not update this value,
     * so callers must keep the two in step.
     */
    private double totalOtherFee;
    /**
     * costOther and payOther are held by reference like bill, and stay null until set.
     */
    private List<BillPayCost> costOther;
    private List<BillPayCost> payOther;
    /**
     * Likewise a stored total that is independent of payOther.
     */
    private double totalPayOtherFee;


    public String getTrusteEndTime() {
        return trusteEndTime;
    }

    public void setTrusteEndTime(String trusteEndTime) {
        this.trusteEndTime = trusteEndTime;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public List<LandlordBill> getBill() {
        return bill;
    }

    public void setBill(List<LandlordBill> bill) {
        this.bill = bill;
    }

    public String getHostingCreateTime() {
        return hostingCreateTime;
    }

    public void setHostingCreateTime(String hostingCreateTime) {
        this.hostingCreateTime = hostingCreateTime;
    }

    public String getHostingEndTime() {
        return hostingEndTime;
    }

    public void setHostingEndTime(String hostingEndTime) {
        this.hostingEndTime = hostingEndTime;
    }

    public int getContractYear() {
        return contractYear;
    }

    public void setContractYear(int contractYear) {
        this.contractYear = contractYear;
    }

    public int getContractMonth() {
        return contractMonth;
    }

    public void setContractMonth(int contractMonth) {
        this.contractMonth = contractMonth;
    }

    public int getContractDay() {
        return contractDay;
    }

    public void setContractDay(int contractDay) {
        this.contractDay = contractDay;
    }

    public double getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(double joePrice) {
        this.joePrice = joePrice;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getVacancyType() {
        return vacancyType;
    }

    public void setVacancyType(int vacancyType) {
        this.vacancyType = vacancyType;
    }

    public int getVacancyYear() {
        return vacancyYear;
    }

    public void setVacancyYear(int vacancyYear) {
        this.vacancyYear = vacancyYear;
    }

    public int getVacancyMonth() {
        return vacancyMonth;
    }

    public void setVacancyMonth(int vacancyMonth) {
        this.vacancyMonth = vacancyMonth;
    }

    public int getVacancyDay() {
        return vacancyDay;
    }

    public void setVacancyDay(int vacancyDay) {
        this.vacancyDay = vacancyDay;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(double finalMoney) {
        this.finalMoney = finalMoney;
    }

    public double getFreeRentMoney() {
        return freeRentMoney;
    }

    public void setFreeRentMoney(double freeRentMoney) {
        this.freeRentMoney = freeRentMoney;
    }

    public double getTotalOtherFee() {
        return totalOtherFee;
    }

    public void setTotalOtherFee(double totalOtherFee) {
        this.totalOtherFee = totalOtherFee;
    }

    public List<BillPayCost> getCostOther() {
        return costOther;
    }

    public void setCostOther(List<BillPayCost> costOther) {
        this.costOther = costOther;
    }

    public List<BillPayCost> getPayOther() {
        return payOther;
    }

    public void setPayOther(List<BillPayCost> payOther) {
        this.payOther = payOther;
    }

    public double getTotalPayOtherFee() {
        return totalPayOtherFee;
    }

    public void setTotalPayOtherFee(double totalPayOtherFee) {
        this.totalPayOtherFee = totalPayOtherFee;
    }
}
