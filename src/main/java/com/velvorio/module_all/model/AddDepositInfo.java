/*
 * Holds a set of deposit-setup values as a plain mutable bean. Every field is a String except
 * settleType, which is an int, and feeList and addService, which are lists of nested bean types
 * from AllLandlordSetting. Each field has a getter and setter that pass the value through
 * unchanged, so nothing here validates, trims or parses. Readers must parse numbers themselves and
 * handle null for anything never set.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_all.bean.AllLandlordSetting;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a fresh instance starts with every String and
 * list field null and settleType at 0.
 */
public class AddDepositInfo {
    private String houseId;
    private String companyId;
    private String beforePostpone;
    private String befPostpTime;
    private String hostingStartTime;
    /**
     * Contract length is split into year, month and day Strings that are stored independently;
     * nothing here keeps them consistent with hostingStartTime and hostingEndTime.
     */
    private String  contractYear;
    private String contractMonth;
    private String contractDay;
    private String hostingEndTime;
    private String joePrice;
    private String joeLowPrice;
    /**
     * Holds the caller's list reference itself: setFeeList stores it and getFeeList returns it
     * without copying, so edits made through either side are seen by both.
     */
    private List<AllLandlordSetting.ProductInstallBean.FeeBean> feeList;
    private String depositMoney;
    private String manageMode;
    private String manageScale;
    private String serviceMode;
    private String  serviceScale;
    private String paymentMethod;
    private String vacancyDay;


    /**
     * The vacancy fields are plain Strings, so "1" and "01" are stored and returned as distinct
     * texts; comparing them or doing arithmetic needs parsing first.
     */
    private String vacancyType;
    private String vacancyYear;
    private String vacancyMonth;
    private String miniMode;
    private String miniMonth;
    private String miniNdMoney;
    private String newMiniScale;
    private String ensureDays;
    private String miniMoney;              // 委托期内租金总额
    /**
     * Counts and money totals in this group are Strings too; for example, joining getNmsCnt()
     * values "2" and "3" with + gives "23", not 5, unless they are parsed first.
     */
    private String  nmsCnt;
    private String  nmsTotalMoney;
    private String  nmsLockMoney;
    private String  wmsCnt;
    private String  wmsLockMoney;
    private String  lockMoney;

    private List<AllLandlordSetting.ProductInstallBean.AddServiceBean> addService;

    private String preStoreManage;
    private String preStoreManageScale;
    private String ensureScale;
    private String tenantsPaymentMethod;  //租客缴费方式

    /**
     * The only primitive field, so unlike the rest it cannot be null and reads 0 until
     * setSettleType is called.
     */
    private int  settleType;
    private String  landlordBrokerageFee;
    private String fitmentScale;
    private String fitmentMoney;

    public String getLandlordBrokerageFee() {
        return landlordBrokerageFee;
    }

    public void setLandlordBrokerageFee(String landlordBrokerageFee) {
        this.landlordBrokerageFee = landlordBrokerageFee;
    }

    public String getNmsTotalMoney() {
        return nmsTotalMoney;
    }

    public void setNmsTotalMoney(String nmsTotalMoney) {
        this.nmsTotalMoney = nmsTotalMoney;
    }

    public String getNewMiniScale() {
        return newMiniScale;
    }

    public void setNewMiniScale(String newMiniScale) {
        this.newMiniScale = newMiniScale;
    }

    /**
     * Returns 0 on a fresh instance, which callers cannot tell apart from an explicit
     * setSettleType(0).
     */
    public int getSettleType() {
        return settleType;
    }

    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    public String getFitmentMoney() {
        return fitmentMoney;
    }

    public void setFitmentMoney(String fitmentMoney) {
        this.fitmentMoney = fitmentMoney;
    }

    public String getMiniNdMoney() {
        return miniNdMoney;
    }

    public void setMiniNdMoney(String miniNdMoney) {
        this.miniNdMoney = miniNdMoney;
    }

    public String getFitmentScale() {
        return fitmentScale;
    }

    public void setFitmentScale(String fitmentScale) {
        this.fitmentScale = fitmentScale;
    }

    /**
     * Every accessor pair below follows the same pass-through form: the setter assigns the
     * argument as given, null or empty included, and the getter returns the field as stored.
     */
    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getBeforePostpone() {
        return beforePostpone;
    }

    public void setBeforePostpone(String beforePostpone) {
        this.beforePostpone = beforePostpone;
    }

    public String getBefPostpTime() {
        return befPostpTime;
    }

    public void setBefPostpTime(String befPostpTime) {
        this.befPostpTime = befPostpTime;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getHostingStartTime() {
        return hostingStartTime;
    }

    public void setHostingStartTime(String hostingStartTime) {
        this.hostingStartTime = hostingStartTime;
    }

    /**
     * Returns the text exactly as set; no default of "0" is substituted when the value was never
     * assigned.
     */
    public String getContractYear() {
        return contractYear;
    }

    public void setContractYear(String contractYear) {
        this.contractYear = contractYear;
    }

    public String getContractMonth() {
        return contractMonth;
    }

    public void setContractMonth(String contractMonth) {
        this.contractMonth = contractMonth;
    }

    public String getContractDay() {
        return contractDay;
    }

    public void setContractDay(String contractDay) {
        this.contractDay = contractDay;
    }

    public String getHostingEndTime() {
        return hostingEndTime;
    }

    public void setHostingEndTime(String hostingEndTime) {
        this.hostingEndTime = hostingEndTime;
    }

    public String getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(String joePrice) {
        this.joePrice = joePrice;
    }

    public String getJoeLowPrice() {
        return joeLowPrice;
    }

    public void setJoeLowPrice(String joeLowPrice) {
        this.joeLowPrice = joeLowPrice;
    }

    public String getVacancyType() {
        return vacancyType;
    }

    public void setVacancyType(String vacancyType) {
        this.vacancyType = vacancyType;
    }

    public String getVacancyYear() {
        return vacancyYear;
    }

    public void setVacancyYear(String vacancyYear) {
        this.vacancyYear = vacancyYear;
    }

    public String getVacancyMonth() {
        return vacancyMonth;
    }

    public void setVacancyMonth(String vacancyMonth) {
        this.vacancyMonth = vacancyMonth;
    }

    public String getVacancyDay() {
        return vacancyDay;
    }

    public void setVacancyDay(String vacancyDay) {
        this.vacancyDay = vacancyDay;
    }

    public String getMiniMode() {
        return miniMode;
    }

    public void setMiniMode(String miniMode) {
        this.miniMode = miniMode;
    }

    public String getMiniMonth() {
        return miniMonth;
    }

    public void setMiniMonth(String miniMonth) {
        this.miniMonth = miniMonth;
    }

    public String getMiniMoney() {
        return miniMoney;
    }

    public void setMiniMoney(String miniMoney) {
        this.miniMoney = miniMoney;
    }

    /**
     * Returns the stored list reference, which is null if setFeeList was never called; iterating
     * it without a check would throw NullPointerException.
     */
    public List<AllLandlordSetting.ProductInstallBean.FeeBean> getFeeList() {
        return feeList;
    }

    public void setFeeList(List<AllLandlordSetting.ProductInstallBean.FeeBean> feeList) {
        this.feeList = feeList;
    }

    /**
     * depositMoney is a String, so an empty string set here stays empty rather than becoming zero.
     */
    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getManageScale() {
        return manageScale;
    }

    public void setManageScale(String manageScale) {
        this.manageScale = manageScale;
    }

    public String getManageMode() {
        return manageMode;
    }

    public void setManageMode(String manageMode) {
        this.manageMode = manageMode;
    }

    public String getServiceScale() {
        return serviceScale;
    }

    public void setServiceScale(String serviceScale) {
        this.serviceScale = serviceScale;
    }

    public String getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public String getNmsCnt() {
        return nmsCnt;
    }

    public void setNmsCnt(String nmsCnt) {
        this.nmsCnt = nmsCnt;
    }

    public String getWmsCnt() {
        return wmsCnt;
    }

    public void setWmsCnt(String wmsCnt) {
        this.wmsCnt = wmsCnt;
    }

    public String getNmsLockMoney() {
        return nmsLockMoney;
    }

    public void setNmsLockMoney(String nmsLockMoney) {
        this.nmsLockMoney = nmsLockMoney;
    }

    public String getWmsLockMoney() {
        return wmsLockMoney;
    }

    public void setWmsLockMoney(String wmsLockMoney) {
        this.wmsLockMoney = wmsLockMoney;
    }

    /**
     * lockMoney is kept apart from nmsLockMoney and wmsLockMoney; no method here derives one from
     * the others, so a caller that sets the parts must also set it.
     */
    public String getLockMoney() {
        return lockMoney;
    }

    public void setLockMoney(String lockMoney) {
        this.lockMoney = lockMoney;
    }

    public List<AllLandlordSetting.ProductInstallBean.AddServiceBean> getAddService() {
        return addService;
    }

    /**
     * Stores the given list reference as it is; passing null clears it, and later changes to the
     * caller's list show up through getAddService.
     */
    public void setAddService(List<AllLandlordSetting.ProductInstallBean.AddServiceBean> addService) {
        this.addService = addService;
    }

    public String getPreStoreManage() {
        return preStoreManage;
    }

    public void setPreStoreManage(String preStoreManage) {
        this.preStoreManage = preStoreManage;
    }

    public String getPreStoreManageScale() {
        return preStoreManageScale;
    }

    public void setPreStoreManageScale(String preStoreManageScale) {
        this.preStoreManageScale = preStoreManageScale;
    }

    /**
     * ensureScale and ensureDays are independent Strings; neither setter updates the other.
     */
    public String getEnsureScale() {
        return ensureScale;
    }

    public void setEnsureScale(String ensureScale) {
        this.ensureScale = ensureScale;
    }

    public String getEnsureDays() {
        return ensureDays;
    }

    public void setEnsureDays(String ensureDays) {
        this.ensureDays = ensureDays;
    }

    public String getTenantsPaymentMethod() {
        return tenantsPaymentMethod;
    }

    /**
     * Like every setter here it returns void and cannot be chained, so each field has to be set in
     * its own statement.
     */
    public void setTenantsPaymentMethod(String tenantsPaymentMethod) {
        this.tenantsPaymentMethod = tenantsPaymentMethod;
    }
}
