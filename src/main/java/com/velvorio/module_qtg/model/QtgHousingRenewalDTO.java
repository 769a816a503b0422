/*
 * Holds the values of a housing renewal as a Serializable transfer object: contract length,
 * deposit and price, vacancy settings, salesman and note, management settings, mini-mode settings
 * and a list of QtgMiniDetail prepaid entries. Some fields are public and read directly, and
 * several of those (joePriceLeast, dayManage, dayManageMode and the new-prefixed strings) have no
 * accessor. The rest are private behind getters and setters. Nothing here validates or derives a
 * value; each accessor only stores or returns its field.
 */
package com.velvorio.module_qtg.model;

import java.io.Serializable;
import java.util.List;

public class QtgHousingRenewalDTO implements Serializable {

    /**
     * fitmentScale and fitmentMoney are boxed Double, so null stays distinct from 0.0. Unboxing a
     * null into a double at a call site throws NullPointerException.
     */
    public Double fitmentScale;// 分期预约装修门店提成
    /**
     * The day-management and new-prefixed values are kept as text, not numbers, so callers parse
     * them before doing arithmetic.
     */
    public String dayManage;// 按日管理预约模式 (天)
    public String dayManageMode;// 按日管理预约模式 (日度)
    public String newManageMoney;// 周、月管理门店提成(预约)
    public String newManageScale;// 周、月管理门店提成(比例)
    public String newMiniScale;// 小房东预约小房东收益比例(当前修改值)
    public String newPrepaidMoney;
    public Double fitmentMoney;// 一次性预约装修门店提成
    /**
     * Primitive double with no accessor; it reads 0.0 until assigned.
     */
    public double joePriceLeast;
    private String housingId;
    private String hostingEndTime;
    private String renewalNote;
    private String hostingCreateTime;
    private int contractYear;
    private int contractMonth;
    private int contractDay;
    private double depositMoney;
    private double joePrice;
    private int vacancyType;
    private int vacancyValues;
    private int vacancyYear;
    private int vacancyMonth;
    private int vacancyDay;
    private String salesmanId;
    /**
     * A String here, unlike the double miniMoney in QtgDelayHousingVO. Parsing it with
     * Double.parseDouble throws NumberFormatException on empty or non-numeric text.
     */
    public String miniMoney; // 小房东预约预存金额
    public int miniMode; // 小房东预约代租模式
    /**
     * Null until set. QtgMiniDetail is Serializable, so the entries can be serialized along with
     * this object as long as the List implementation is too.
     */
    public List<QtgMiniDetail> mini;// 小房东代租成功后预存金额(预约代租模式)
    public int miniMonth;//代租模式的月度
    /**
     * Public int that also has a getter and setter, so it can be read either way.
     */
    public int payMode; // 付款模式
    public Double getFitmentScale() {
        return fitmentScale;
    }
    public void setFitmentScale(Double fitmentScale) {
        this.fitmentScale = fitmentScale;
    }
    public Double getFitmentMoney() {
        return fitmentMoney;
    }

    public void setFitmentMoney(Double fitmentMoney) {
        this.fitmentMoney = fitmentMoney;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public int getMiniMode() {
        return miniMode;
    }

    public void setMiniMode(int miniMode) {
        this.miniMode = miniMode;
    }

    public int getMiniMonth() {
        return miniMonth;
    }

    public void setMiniMonth(int miniMonth) {
        this.miniMonth = miniMonth;
    }

    public String getMiniMoney() {
        return miniMoney;
    }

    public void setMiniMoney(String miniMoney) {
        this.miniMoney = miniMoney;
    }

    public List<QtgMiniDetail> getMini() {
        return mini;
    }

    public void setMini(List<QtgMiniDetail> mini) {
        this.mini = mini;
    }

    public int getContractDay() {
        return contractDay;
    }

    public void setContractDay(int contractDay) {
        this.contractDay = contractDay;
    }

    public int getContractMonth() {
        return contractMonth;
    }

    public void setContractMonth(int contractMonth) {
        this.contractMonth = contractMonth;
    }

    public int getContractYear() {
        return contractYear;
    }

    public void setContractYear(int contractYear) {
        this.contractYear = contractYear;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(double depositMoney) {
        this.depositMoney = depositMoney;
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

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public double getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(double joePrice) {
        this.joePrice = joePrice;
    }

    public int getManage() {
        return manage;
    }

    public void setManage(int manage) {
        this.manage = manage;
    }

    public int getManageMode() {
        return manageMode;
    }

    public void setManageMode(int manageMode) {
        this.manageMode = manageMode;
    }

    /**
     * These fields are declared after their accessors, which Java allows. As ints they default to
     * 0, whereas QtgDelayHousingVO keeps manage and manageMode as Strings.
     */
    private int manage;
    private int manageMode;

    public String getRenewalNote() {
        return renewalNote;
    }

    public void setRenewalNote(String renewalNote) {
        this.renewalNote = renewalNote;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public int getVacancyDay() {
        return vacancyDay;
    }

    public void setVacancyDay(int vacancyDay) {
        this.vacancyDay = vacancyDay;
    }

    public int getVacancyMonth() {
        return vacancyMonth;
    }

    public void setVacancyMonth(int vacancyMonth) {
        this.vacancyMonth = vacancyMonth;
    }

    public int getVacancyType() {
        return vacancyType;
    }

    public void setVacancyType(int vacancyType) {
        this.vacancyType = vacancyType;
    }

    public int getVacancyValues() {
        return vacancyValues;
    }

    public void setVacancyValues(int vacancyValues) {
        this.vacancyValues = vacancyValues;
    }

    public int getVacancyYear() {
        return vacancyYear;
    }

    public void setVacancyYear(int vacancyYear) {
        this.vacancyYear = vacancyYear;
    }


}
