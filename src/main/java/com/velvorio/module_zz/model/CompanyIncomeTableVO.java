/*
 * Holds one row of a company income table: collection date, contract type, debt, final, pay, real
 * and other amounts, validity dates, deposit flag, overdue value, pay count, payer id and name,
 * status, and a boolean isShowClick that starts false. Numeric fields are primitives, so any value
 * never set reads as 0, while strings read as null. Each accessor only reads or writes its own
 * field, and nothing computes or checks amounts. The class does not implement Serializable.
 */
package com.velvorio.module_zz.model;

public class CompanyIncomeTableVO {
    private String collectionDate;
    private int contractType;
    private double debtMoney;
    private String endValidDate;
    private double finalMoney;
    private String id;
    /**
     * Uses an int flag rather than a boolean, and any value is stored.
     */
    private int isDeposit;
    private double otherCost;
    private int overdue;
    private int payCount;
    private double payMoney;
    private String payName;
    private int payStatus;
    private String payerId;
    private double realMoney;
    private String realPayDate;
    /**
     * Dates stay strings with no parsing, so a startValidDate later than endValidDate is accepted.
     */
    private String startValidDate;
    /**
     * Its accessors are isShowClick and setShowClick, so JavaBeans-style tools see a property
     * named showClick, not isShowClick.
     */
    private boolean isShowClick=false;

    public String getCollectionDate() {
        return collectionDate;
    }

    public void setCollectionDate(String collectionDate) {
        this.collectionDate = collectionDate;
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public double getDebtMoney() {
        return debtMoney;
    }

    public void setDebtMoney(double debtMoney) {
        this.debtMoney = debtMoney;
    }

    public String getEndValidDate() {
        return endValidDate;
    }

    public void setEndValidDate(String endValidDate) {
        this.endValidDate = endValidDate;
    }

    public double getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(double finalMoney) {
        this.finalMoney = finalMoney;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public double getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(double otherCost) {
        this.otherCost = otherCost;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public int getPayStatus() {
        return payStatus;
    }

    /**
     * Stores any int; no set of allowed status codes is checked.
     */
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public String getRealPayDate() {
        return realPayDate;
    }

    public void setRealPayDate(String realPayDate) {
        this.realPayDate = realPayDate;
    }

    public String getStartValidDate() {
        return startValidDate;
    }

    public void setStartValidDate(String startValidDate) {
        this.startValidDate = startValidDate;
    }

    public boolean isShowClick() {
        return isShowClick;
    }

    /**
     * The parameter name differs from the field, so the assignment reaches isShowClick without a
     * this. prefix.
     */
    public void setShowClick(boolean showClick) {
        isShowClick = showClick;
    }
}
