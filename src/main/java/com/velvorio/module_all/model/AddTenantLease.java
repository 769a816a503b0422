/*
 * Holds the lease part of an add-tenant form: lease dates and length, rent and deposit amounts,
 * payment and deposit-payment choices with their display names, service fee and mode, proxy
 * details, brokerage fees, billing settings and extra deposits. Amounts and dates are Strings and
 * choices are boxed Integer codes, so an unset value reads as null. The exception is
 * getPaymentMethod, which turns null into 0. AddTenantParam holds one of these as its
 * tenantsLeaseInfo part, and no method here computes one field from another.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_all.bean.AddTenantSetting;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable like AddTenantInfo. Serializing succeeds only if otherDepositList and its elements
 * are serializable.
 */
public class AddTenantLease implements Serializable {
    private String leaseStartTime;
    private String leaseEndTime;
    /**
     * limitYear, limitMonth and limitDay are stored apart from leaseStartTime and leaseEndTime. No
     * method here derives the length from the dates or checks that the two agree.
     */
    private Integer limitYear;
    private Integer limitMonth;
    private Integer limitDay;
    /**
     * 支付方式：1 押1付1；2押1付2；3押1付3；4押2付1；5押2付2；6月付；7半年付；8季度付
     */
    private Integer paymentMethod;
    /**
     * Stored separately from paymentMethod. Setting a code, say 3, leaves this name unchanged
     * until setPaymentMethodName is called.
     */
    private String paymentMethodName;
    //服务费
    private String serviceMoney;
    //收费方式类型 1按付款收费 2按月收费
    private Integer serviceMode;
    //代理人姓名
    private String proxyName;
    //代理人身份证
    private String proxyIdCard;
    //代理人手机号
    private String proxyPhone;
    //交割方式
    private Integer dealType;
    private String tenantsContractNatureName;

    /**
     * Java lets methods use fields declared later in the class, so these accessors work on
     * depositPayType and depositPayTypeName below.
     */
    public Integer getDepositPayType() {
        return depositPayType;
    }

    public void setDepositPayType(Integer depositPayType) {
        this.depositPayType = depositPayType;
    }

    public String getDepositPayTypeName() {
        return depositPayTypeName;
    }

    public void setDepositPayTypeName(String depositPayTypeName) {
        this.depositPayTypeName = depositPayTypeName;
    }

    //押金支付方式
    private Integer depositPayType;
    private String depositPayTypeName;
    //免押金结果
    private Integer depositPayFreeResult;
    /**
     * Each Name field here pairs with a numeric code and is set independently of it, so anyone
     * changing one must update the other.
     */
    private String depositPayFreeResultName;

    //租客联系人中介服务费返回
    private String tenantsBrokerageFee;
    //房主联系人中介服务费返回
    private String landlordBrokerageFee;

    public Integer getDepositPayFreeResult() {
        return depositPayFreeResult;
    }

    public void setDepositPayFreeResult(Integer depositPayFreeResult) {
        this.depositPayFreeResult = depositPayFreeResult;
    }

    public String getDepositPayFreeResultName() {
        return depositPayFreeResultName;
    }

    public void setDepositPayFreeResultName(String depositPayFreeResultName) {
        this.depositPayFreeResultName = depositPayFreeResultName;
    }

    public String getTenantsBrokerageFee() {
        return tenantsBrokerageFee;
    }

    public void setTenantsBrokerageFee(String tenantsBrokerageFee) {
        this.tenantsBrokerageFee = tenantsBrokerageFee;
    }

    public String getLandlordBrokerageFee() {
        return landlordBrokerageFee;
    }

    public void setLandlordBrokerageFee(String landlordBrokerageFee) {
        this.landlordBrokerageFee = landlordBrokerageFee;
    }

    public Integer getDealType() {
        return dealType;
    }

    public void setDealType(Integer dealType) {
        this.dealType = dealType;
    }

    public String getTenantsContractNatureName() {
        return tenantsContractNatureName;
    }

    public void setTenantsContractNatureName(String tenantsContractNatureName) {
        this.tenantsContractNatureName = tenantsContractNatureName;
    }

    //时间设置方式:1 自定义 2 整年 3 整季
    private Integer dateSetType;
    //提前多久生成账单
    private Integer advanceDay;
    //是否免押金
    private Integer isAlipayDepositFree;

    public Integer getDateSetType() {
        return dateSetType;
    }

    /**
     * Takes an int while the field is Integer, so once set, dateSetType can't return to null
     * through this setter, and a null Integer argument throws on unboxing. advanceDay, the limit
     * fields, isOnlinePay and serviceMode follow the same pattern.
     */
    public void setDateSetType(int dateSetType) {
        this.dateSetType = dateSetType;
    }

    public Integer getAdvanceDay() {
        return advanceDay;
    }

    public void setAdvanceDay(int advanceDay) {
        this.advanceDay = advanceDay;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public Integer getIsAlipayDepositFree() {
        return isAlipayDepositFree;
    }

    /**
     * Takes an Integer, so unlike the int setters this one can store null and clear the field.
     * setHasDeposit, setDealType and the deposit setters work the same way.
     */
    public void setIsAlipayDepositFree(Integer isAlipayDepositFree) {
        this.isAlipayDepositFree = isAlipayDepositFree;
    }

    public String getProxyName() {
        return proxyName;
    }

    public void setProxyName(String proxyName) {
        this.proxyName = proxyName;
    }

    public String getProxyIdCard() {
        return proxyIdCard;
    }

    public void setProxyIdCard(String proxyIdCard) {
        this.proxyIdCard = proxyIdCard;
    }

    public String getProxyPhone() {
        return proxyPhone;
    }

    public void setProxyPhone(String proxyPhone) {
        this.proxyPhone = proxyPhone;
    }

    public String getLeaseStartTime() {
        return leaseStartTime;
    }

    public void setLeaseStartTime(String leaseStartTime) {
        this.leaseStartTime = leaseStartTime;
    }

    public String getLeaseEndTime() {
        return leaseEndTime;
    }

    public void setLeaseEndTime(String leaseEndTime) {
        this.leaseEndTime = leaseEndTime;
    }

    public Integer getLimitYear() {
        return limitYear;
    }

    public void setLimitYear(int limitYear) {
        this.limitYear = limitYear;
    }

    public Integer getLimitMonth() {
        return limitMonth;
    }

    public void setLimitMonth(int limitMonth) {
        this.limitMonth = limitMonth;
    }

    public Integer getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(int limitDay) {
        this.limitDay = limitDay;
    }

    /**
     * Unboxes paymentMethod, so this returns 0 until setPaymentMethod has been
     * called.
     */
    public int getPaymentMethod() {
        // When paymentMethod is null, the ternary yields 0 instead of unboxing null, which would
        // throw NullPointerException. The listed codes run from 1 to 8, so a result of 0 means no
        // method was set.
        return paymentMethod == null ? 0 : paymentMethod;
    }

    /**
     * After setPaymentMethod(0) the getter returns 0, the same as when nothing was set, so a 0
     * can't tell the two cases apart.
     */
    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * leasePrice, leasePricingMoney and leasePriceLow are plain Strings, and no method here
     * compares the price against the low bound.
     */
    private String leasePrice;
    private String leasePricingMoney;
    private String leasePriceLow;
    private String paymentType;
    private String depositMoney;
    /**
     * Items use the nested OtherDepositListBean type from AddTenantSetting, and the getter returns
     * this same list object.
     */
    private List<AddTenantSetting.DataBean.OtherDepositListBean> otherDepositList;
    //是否线上签约
    private Integer isOnlinePay;
    //是否有欠款押金 0否1是
    private Integer hasDeposit;

    public String getLeasePrice() {
        return leasePrice;
    }

    public void setLeasePrice(String leasePrice) {
        this.leasePrice = leasePrice;
    }

    public String getLeasePricingMoney() {
        return leasePricingMoney;
    }

    public void setLeasePricingMoney(String leasePricingMoney) {
        this.leasePricingMoney = leasePricingMoney;
    }

    public String getLeasePriceLow() {
        return leasePriceLow;
    }

    public void setLeasePriceLow(String leasePriceLow) {
        this.leasePriceLow = leasePriceLow;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public List<AddTenantSetting.DataBean.OtherDepositListBean> getOtherDepositList() {
        return otherDepositList;
    }

    public void setOtherDepositList(List<AddTenantSetting.DataBean.OtherDepositListBean> otherDepositList) {
        this.otherDepositList = otherDepositList;
    }

    public Integer getIsOnlinePay() {
        return isOnlinePay;
    }

    public void setIsOnlinePay(int isOnlinePay) {
        this.isOnlinePay = isOnlinePay;
    }

    public Integer getHasDeposit() {
        return hasDeposit;
    }

    public void setHasDeposit(Integer hasDeposit) {
        this.hasDeposit = hasDeposit;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public Integer getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(int serviceMode) {
        this.serviceMode = serviceMode;
    }
}
