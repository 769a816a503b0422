/*
 * Carries the data for renewing a hosting agreement. It holds a lease length split into years,
 * months and days; a deposit and unit price; a listing flag and listing price; a payment-method
 * code; hosting start and end date strings; an advance-extension setting; an abnormal-vacancy
 * type, length and item list; property-fee settings; a salesman id; an extension type and value;
 * and two lists of landlord-borne costs. Only plain accessors are present, and no length, date or
 * amount is derived from another field.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class HousingRenewalDTO  implements Serializable {
    /**
     * Fixed at 1L. Changing it makes previously serialized renewals unreadable.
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
     * 租期 年
     */
    private int contractYear;
    /**
     * 租期 月
     */
    private int contractMonth;
    /**
     * 租期 天
     */
    private int contractDay;

    /***
     *  押金
     */
    private double depositMoney;
    /**
     * 租约单价
     */
    private double  joePrice;
    /**
     * 是否挂牌 0 否 1 是
     */
    private int addAppoint;
    /**
     * 挂牌价
     */
    private String addValues;

    /**
     * 付款方式
     */
    private int paymentMethod;

    /**
     * 托管创建日期
     */
    private String hostingCreateTime;
    /**
     * 托管结束日期
     */
    private String hostingEndTime;

    /**
     * 续约备注
     */
    private String renewalNote;
    /**
     * 提前多少展期 0 不提前
     */
    private int beforePostpone;
    /**
     * 提前展期时间
     */
    private int befPostpTime;

    /**
     * 非正常空置类型 1 无合格租客 2 施工/微装
     */
    private int vacancyType;
    /**
     * 空置时长
     */
    private int vacancyYear;
    /**
     * vacancyYear, vacancyMonth and vacancyDay together give a vacancy length. They are never
     * normalized, so 0 years, 14 months stays as (0, 14, 0).
     */
    private int vacancyMonth;
    private int vacancyDay;
    /**
     * 非正常空置清单
     */
    private List<LanlordVacancyDTO> vacancyValues;
    /**
     * 是否含物业费
     */
    private int isPropertyFee;

    /**
     * 物业金额 物业费
     */
    private double propertyFee;
    /**
     * 业务员
     */
    private String salesmanId;
    /**
     * 房东承担公摊款项
     */
    private List<LandlordPayOtherCostDTO> payOtherCost;
    /**
     * 展期类型
     */
    private int  extendType;
    /**
     * 展期带入其它费用字段
     */
    private String  extendValue;
    /**
     * 展期其他承担费用
     */
    private List<LandlordPayOtherCostDTO> otherPayCost;

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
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

    public int getVacancyType() {
        return vacancyType;
    }

    public void setVacancyType(int vacancyType) {
        this.vacancyType = vacancyType;
    }

    /**
     * Documented as 0 or 1, but stored as an int, so other values are accepted unchanged.
     */
    public int getAddAppoint() {
        return addAppoint;
    }

    public void setAddAppoint(int addAppoint) {
        this.addAppoint = addAppoint;
    }

    /**
     * The listing price is kept as a String, unlike joePrice and depositMoney, so no numeric
     * parsing or rounding happens here.
     */
    public String getAddValues() {
        return addValues;
    }

    public void setAddValues(String addValues) {
        this.addValues = addValues;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public double getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(double joePrice) {
        this.joePrice = joePrice;
    }

    /**
     * contractYear, contractMonth and contractDay are stored as given. For example, 1 year and 15
     * days is (1, 0, 15), and nothing converts this into an end date or checks it against
     * hostingEndTime.
     */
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

    /**
     * Per its field comment, 0 means no advance. befPostpTime is a separate int that is not
     * cleared or checked when this is 0.
     */
    public int getBeforePostpone() {
        return beforePostpone;
    }

    public void setBeforePostpone(int beforePostpone) {
        this.beforePostpone = beforePostpone;
    }

    public int getBefPostpTime() {
        return befPostpTime;
    }

    public void setBefPostpTime(int befPostpTime) {
        this.befPostpTime = befPostpTime;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(double depositMoney) {
        this.depositMoney = depositMoney;
    }

    /**
     * hostingCreateTime and hostingEndTime are unparsed strings; their order is not checked.
     */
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

    public String getRenewalNote() {
        return renewalNote;
    }

    public void setRenewalNote(String renewalNote) {
        this.renewalNote = renewalNote;
    }

    /**
     * extendType is an int code with no allowed range, 0 by default. extendValue, next, is free
     * text that is not interpreted here.
     */
    public int getExtendType() {
        return extendType;
    }

    public void setExtendType(int extendType) {
        this.extendType = extendType;
    }

    public String getExtendValue() {
        return extendValue;
    }

    public void setExtendValue(String extendValue) {
        this.extendValue = extendValue;
    }

    /**
     * isPropertyFee is an int flag. propertyFee is stored independently and is kept even when the
     * flag is 0.
     */
    public int getIsPropertyFee() {
        return isPropertyFee;
    }

    public void setIsPropertyFee(int isPropertyFee) {
        this.isPropertyFee = isPropertyFee;
    }

    public double getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(double propertyFee) {
        this.propertyFee = propertyFee;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    /**
     * Returns the stored list reference. Default serialization of this object also writes this
     * list and its elements.
     */
    public List<LanlordVacancyDTO> getVacancyValues() {
        return vacancyValues;
    }

    public void setVacancyValues(List<LanlordVacancyDTO> vacancyValues) {
        this.vacancyValues = vacancyValues;
    }

    /**
     * payOtherCost and otherPayCost share an element type but are distinct fields. Setting one
     * leaves the other untouched, and both are null until set.
     */
    public List<LandlordPayOtherCostDTO> getPayOtherCost() {
        return payOtherCost;
    }

    public void setPayOtherCost(List<LandlordPayOtherCostDTO> payOtherCost) {
        this.payOtherCost = payOtherCost;
    }

    public List<LandlordPayOtherCostDTO> getOtherPayCost() {
        return otherPayCost;
    }

    public void setOtherPayCost(List<LandlordPayOtherCostDTO> otherPayCost) {
        this.otherPayCost = otherPayCost;
    }
}
