/*
 * Serializable detail record for one room's earnest. It holds tenant identity and contact details,
 * contract dates, the agreed rent and earnest, the earnest actually recorded, receipt, payment and
 * status codes with their display strings, validity, a remark, the salesman, and lists of other
 * costs, other deposits and hand entries. Fields are only read and written through getter and
 * setter pairs, with no checks. Every numeric field except eMoneyStatus is a primitive that
 * defaults to 0, while the strings and lists default to null.
 */
package com.velvorio.module_zz.model;

import com.velvorio.module_qtg.business.room.deposit.model.EarnestRoomHandVO;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so its stream identity is computed from the class shape and
 * changes whenever fields or accessors are edited.
 */
public class EarnestRoomVO implements Serializable {
    /**
     * The only boxed number in this class, so unlike the int and double fields it can hold null;
     * nothing here interprets its values.
     */
    private Integer eMoneyStatus;
    //应收定金
    private double appointEarnestMoney;
    //租金
    private double appointRentMoney;
    //合同结束时间
    private String contractEndTime;
    //合同开始时间
    private String contractStartTime;
    //租客身份证号
    private String customerIdCardNumber;
    //租客姓名
    private String customerName;
    //租客电话
    private String customerPhoneNumber;
    //押金ID
    private String earnestId;
    //押金金额
    private double earnestMoney;
    //收据状态
    private int earnestReceiptStatus;
    //状态
    private int earnestStatus;
    //状态名
    private String earnestStatusStr;
    //定金有效期
    private String earnestValidDuration;
    //小区id
    private String housingId;
    //身份证类型
    private int identityType;
    //身份证类型名
    private String identityTypeName;
    //使用状态名
    private String isUsedName;
    //有效期天数
    private int limitDay;
    //有效期月份
    private int limitMonth;
    //有效期年
    private int limitYear;
    //其他费用
    private List<TenantsOtherDetailsVO> otherCosts;
    //其他押金
    private List<TenantsOtherDetailsVO> otherDeposit;
    //支付押金日期
    private String payEarnestTime;
    //支付模式
    private int payModel;
    //交款状态
    private int payStatus;
    //支付方式
    private String payWay;
    //支付方式文字
    private String payWayStr;
    //付款类型
    private int paymentType;
    //付款类型名
    private String paymentTypeName;
    //收据ID
    private String receiptId;
    //备注
    private String remark;
    //房间id
    private String roomId;
    //经纪人id
    private String salesmanId;
    //经纪人名字
    private String salesmanName;
    //状态
    private String state;
    //租客性质
    private String tenantsNature;
    /**
     * Holds entries of type EarnestRoomHandVO from another package; it is null until setHandList
     * is called.
     */
    private List<EarnestRoomHandVO> handList;

    /**
     * The accessor is spelled Emoney while the field is eMoneyStatus, so bean introspection names
     * the property emoneyStatus, not eMoneyStatus.
     */
    public Integer getEmoneyStatus() {
        return eMoneyStatus;
    }

    /**
     * Writes the boxed field directly, so passing null clears the status.
     */
    public void setEmoneyStatus(Integer emoneyStatus) {
        eMoneyStatus = emoneyStatus;
    }

    /**
     * The agreed earnest is kept separately from earnestMoney. The class does not subtract or
     * compare the two, so no balance is derived here.
     */
    public double getAppointEarnestMoney() {
        return appointEarnestMoney;
    }

    public void setAppointEarnestMoney(double appointEarnestMoney) {
        this.appointEarnestMoney = appointEarnestMoney;
    }

    /**
     * Primitive double, so an unset rent reads as 0.0 and cannot be told apart from a real zero.
     */
    public double getAppointRentMoney() {
        return appointRentMoney;
    }

    public void setAppointRentMoney(double appointRentMoney) {
        this.appointRentMoney = appointRentMoney;
    }

    public String getContractEndTime() {
        return contractEndTime;
    }

    public void setContractEndTime(String contractEndTime) {
        this.contractEndTime = contractEndTime;
    }

    public String getContractStartTime() {
        return contractStartTime;
    }

    public void setContractStartTime(String contractStartTime) {
        this.contractStartTime = contractStartTime;
    }

    public String getCustomerIdCardNumber() {
        return customerIdCardNumber;
    }

    public void setCustomerIdCardNumber(String customerIdCardNumber) {
        this.customerIdCardNumber = customerIdCardNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        this.customerPhoneNumber = customerPhoneNumber;
    }

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }

    public double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public String getEarnestValidDuration() {
        return earnestValidDuration;
    }

    public void setEarnestValidDuration(String earnestValidDuration) {
        this.earnestValidDuration = earnestValidDuration;
    }

    /**
     * identityType and identityTypeName are set independently, so the code and its display name
     * can disagree if only one of them is updated.
     */
    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public String getIdentityTypeName() {
        return identityTypeName;
    }

    public void setIdentityTypeName(String identityTypeName) {
        this.identityTypeName = identityTypeName;
    }

    /**
     * The three limit fields default to 0 and are not linked to earnestValidDuration, which is a
     * separate string.
     */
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

    public String getPayEarnestTime() {
        return payEarnestTime;
    }

    public void setPayEarnestTime(String payEarnestTime) {
        this.payEarnestTime = payEarnestTime;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    /**
     * payWay is itself a string, while payWayStr holds its display text. The two are set
     * separately and nothing keeps them in step.
     */
    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPayWayStr() {
        return payWayStr;
    }

    public void setPayWayStr(String payWayStr) {
        this.payWayStr = payWayStr;
    }

    /**
     * Numeric payment type; paymentTypeName carries its label and is filled in separately.
     */
    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getTenantsNature() {
        return tenantsNature;
    }

    public void setTenantsNature(String tenantsNature) {
        this.tenantsNature = tenantsNature;
    }

    public int getEarnestReceiptStatus() {
        return earnestReceiptStatus;
    }

    public void setEarnestReceiptStatus(int earnestReceiptStatus) {
        this.earnestReceiptStatus = earnestReceiptStatus;
    }

    /**
     * Numeric status paired with earnestStatusStr for display; an unset status reads as 0.
     */
    public int getEarnestStatus() {
        return earnestStatus;
    }

    public void setEarnestStatus(int earnestStatus) {
        this.earnestStatus = earnestStatus;
    }

    public String getEarnestStatusStr() {
        return earnestStatusStr;
    }

    public void setEarnestStatusStr(String earnestStatusStr) {
        this.earnestStatusStr = earnestStatusStr;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    /**
     * Only the display name of the used state is kept here; this class has no numeric isUsed
     * field.
     */
    public String getIsUsedName() {
        return isUsedName;
    }

    public void setIsUsedName(String isUsedName) {
        this.isUsedName = isUsedName;
    }

    /**
     * payStatus is separate from payModel and paymentType; all three are ints that default to 0.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    /**
     * state is a free string held apart from the int earnestStatus and its string form.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object; it
     * is null if never set.
     */
    public List<TenantsOtherDetailsVO> getOtherCosts() {
        return otherCosts;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getOtherCosts.
     */
    public void setOtherCosts(List<TenantsOtherDetailsVO> otherCosts) {
        this.otherCosts = otherCosts;
    }

    /**
     * Shares the stored list in the same way as getOtherCosts: it is returned as is and may be
     * null.
     */
    public List<TenantsOtherDetailsVO> getOtherDeposit() {
        return otherDeposit;
    }

    public void setOtherDeposit(List<TenantsOtherDetailsVO> otherDeposit) {
        this.otherDeposit = otherDeposit;
    }

    /**
     * Returns the stored hand list directly, so callers share it with this object.
     */
    public List<EarnestRoomHandVO> getHandList() {
        return handList;
    }

    public void setHandList(List<EarnestRoomHandVO> handList) {
        this.handList = handList;
    }
}
