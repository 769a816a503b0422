/*
 * Holds a flat add-or-update tenant request in which tenant, lease, money and flag values sit side
 * by side, instead of in parts as in AddTenantParam. Amounts are doubles and codes are primitive
 * ints, so unset numbers read 0, except businessSource, which starts at 2. Some fields are public
 * with no accessors. mailAddress is public yet also has a getter and setter, so it can be changed
 * either way.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_zz.model.OtherInfosDTO;

import java.util.List;

/**
 * Every method is a plain getter or setter. Nothing here checks that leaseStarttime precedes
 * leaseEndtime or that the limit fields match the dates.
 */
public class AddUpdateTenantJjModel {
    public String mailAddress;//地址
    private String tenantsId;//租客ID
    private String salesmanId;//业务员ID
    private String housingId;//房源ID
    private String roomId;//房间ID
    private String tenantsName;//租客姓名
    private String leaseStarttime;//租期开始日期
    private String leaseEndtime;//租期结束日期
    private String entryTime;//租客入住日期
    /**
     * A primitive int, so an unset value is 0, which is outside the listed codes 1 to 8. Unlike in
     * AddTenantLease, there is no null to fall back from.
     */
    private int paymentMethod;//付款方式（1 押1付1；2押1付2；3押1付3；4押2付1；5押2付2；6月付；7半年付；8季度付）
    private int limitYear;//租期年数
    private int limitMonth;//租期月数
    private int limitDay;//租期天数
    /**
     * Money is held as double, so values such as 0.1 are binary approximations. Amounts taken from
     * the String fields of AddTenantLease need parsing before they go here.
     */
    private double rentingPrice;//房租(录入时也叫租金)
    private double depositMoney;//押金
    private String phone;//租客手机号
    /**
     * An int with 0 as its default, which is outside the listed codes. This differs from the
     * Integer idType in AddTenantInfo, which starts as null.
     */
    private int idType;//证件类型(1=身份证，2=护照，3=港澳通行证，4=回乡证，5=导入租客)
    private String idCard;//身份证号
    private String tenantNote;//租客备注
    /**
     * agencyFee is stored apart from agencyFeeTenants and agencyFeeLandlord, and no method here
     * sums or checks them. Setting the two split fees leaves agencyFee at its earlier value.
     */
    private double agencyFee;//中介费
    private double agencyFeeTenants;//租客中介费
    private double agencyFeeLandlord;//房主中介费
    private int businessType;//业务类型 1：新签 2:续签 3:换租
    /**
     * Starts at 2, so a request built without setBusinessSource still reports 2. getBusinessSource
     * returns 1 only after setBusinessSource(1).
     */
    private int businessSource = 2;//业务来源 1：招商 2：自招
    private String tenantsWechat;//租客微信
    private String urgentName;//紧急联系人
    private String urgentPhone;//紧急联系人电话
    private int isOnlinePay;//0 不选择线上签约（默认） 1选择是线上签约 如果无此字段则为老数据
    /**
     * isChangeTag, tenantEnsureMoney and hasDeposit are public fields with no accessors, so code
     * reaches them directly. All three start at 0.
     */
    public int isChangeTag;//是否改变签约方式 若更改MIS选择结果 则传参 若没有则不传
    public double tenantEnsureMoney;//租客保证金
    public int hasDeposit;//是否有欠款押金 0=没有 1=有
    /**
     * Held by reference: getOtherDeposit returns this same list, and setOtherDeposit stores the
     * caller's list as it is.
     */
    private List<OtherInfosDTO> otherDeposit;//其他押金list
    //各项费用单独输入金额的形式参数
    public List<OtherFee> otherFeeList;

    public double getAgencyFee() {
        return agencyFee;
    }

    public void setAgencyFee(double agencyFee) {
        this.agencyFee = agencyFee;
    }

    public int getBusinessSource() {
        return businessSource;
    }

    public void setBusinessSource(int businessSource) {
        this.businessSource = businessSource;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getLeaseEndtime() {
        return leaseEndtime;
    }

    public void setLeaseEndtime(String leaseEndtime) {
        this.leaseEndtime = leaseEndtime;
    }

    public String getLeaseStarttime() {
        return leaseStarttime;
    }

    public void setLeaseStarttime(String leaseStarttime) {
        this.leaseStarttime = leaseStarttime;
    }

    public int getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(int limitDay) {
        this.limitDay = limitDay;
    }

    public int getLimitMonth() {
        return limitMonth;
    }

    public void setLimitMonth(int limitMonth) {
        this.limitMonth = limitMonth;
    }

    public int getLimitYear() {
        return limitYear;
    }

    public void setLimitYear(int limitYear) {
        this.limitYear = limitYear;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getRentingPrice() {
        return rentingPrice;
    }

    public void setRentingPrice(double rentingPrice) {
        this.rentingPrice = rentingPrice;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getTenantNote() {
        return tenantNote;
    }

    public void setTenantNote(String tenantNote) {
        this.tenantNote = tenantNote;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public String getTenantsName() {
        return tenantsName;
    }

    public void setTenantsName(String tenantsName) {
        this.tenantsName = tenantsName;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    /**
     * Returns 0 until setIsOnlinePay is called, which the field comment treats as not choosing
     * online signing.
     */
    public int getIsOnlinePay() {
        return isOnlinePay;
    }

    public void setIsOnlinePay(int isOnlinePay) {
        this.isOnlinePay = isOnlinePay;
    }

    public double getAgencyFeeLandlord() {
        return agencyFeeLandlord;
    }

    public void setAgencyFeeLandlord(double agencyFeeLandlord) {
        this.agencyFeeLandlord = agencyFeeLandlord;
    }

    public double getAgencyFeeTenants() {
        return agencyFeeTenants;
    }

    public void setAgencyFeeTenants(double agencyFeeTenants) {
        this.agencyFeeTenants = agencyFeeTenants;
    }

    public String getUrgentPhone() {
        return urgentPhone;
    }

    public void setUrgentPhone(String urgentPhone) {
        this.urgentPhone = urgentPhone;
    }

    public String getTenantsWechat() {
        return tenantsWechat;
    }

    public void setTenantsWechat(String tenantsWechat) {
        this.tenantsWechat = tenantsWechat;
    }

    public String getUrgentName() {
        return urgentName;
    }

    public void setUrgentName(String urgentName) {
        this.urgentName = urgentName;
    }

    public List<OtherInfosDTO> getOtherDeposit() {
        return otherDeposit;
    }

    public void setOtherDeposit(List<OtherInfosDTO> otherDeposit) {
        this.otherDeposit = otherDeposit;
    }

}
