/*
 * Read-only snapshot for prefilling an edit: customer identity, room and housing ids, contract
 * dates and length, payment choices, earnest amounts, salesman, remark and two lists of
 * TenantChildOption extras. Every field has a getter and none has a setter, so values arrive only
 * through reflective filling. Numeric codes such as payModel, payWay, isPay and paymentType read 0
 * when absent; strings and lists read null.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class UpdateBeforeVO {
    /**
     * Nested earnest details; this is null when absent, so check it before dereferencing.
     */
    private EarnestBeforeVO earnestBeforeVO;
    private int payModel;
    private String tenantsNature;
    private String customerName;
    private int payWay;
    /**
     * Boxed, unlike the other codes, so a missing identity type is null rather than 0;
     * identityTypeName holds its text separately.
     */
    private Integer identityType;
    private String identityTypeName;
    private String customerIdCardNumber;
    private String customerPhoneNumber;
    private int isPay;
    private String housingId;
    private String roomId;
    private String contractStartTime;
    /**
     * Contract length is kept as separate year, month and day counts next to the start and end
     * text. Nothing here derives one from the others, so they can disagree if filled
     * inconsistently.
     */
    private int limitYear;
    private int limitMonth;
    private int limitDay;
    private String contractEndTime;
    private String paymentTypeName;
    private int paymentType;
    /**
     * appointRentMoney and appointEarnestMoney are doubles that read 0.0 when absent, while
     * earnestMoney below is text and must be parsed before comparing.
     */
    private double appointRentMoney;
    private double appointEarnestMoney;
    /**
     * The getters for otherDeposit and otherCosts return the stored lists themselves, so changes a
     * caller makes show up in this object; either list may be null.
     */
    private List<TenantChildOption> otherDeposit;
    private String earnestMoney;
    private String earnestValidDuration;
    private String salesmanName;
    private String salesmanId;
    private String earnestId;
    private List<TenantChildOption> otherCosts;
    private String remark;

    public EarnestBeforeVO getEarnestBeforeVO() {
        return earnestBeforeVO;
    }

    public int getPayModel() {
        return payModel;
    }

    public String getTenantsNature() {
        return tenantsNature;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getPayWay() {
        return payWay;
    }

    public Integer getIdentityType() {
        return identityType;
    }

    public String getIdentityTypeName() {
        return identityTypeName;
    }

    public String getCustomerIdCardNumber() {
        return customerIdCardNumber;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getHousingId() {
        return housingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getContractStartTime() {
        return contractStartTime;
    }

    public int getLimitYear() {
        return limitYear;
    }

    public int getLimitMonth() {
        return limitMonth;
    }

    public int getLimitDay() {
        return limitDay;
    }

    public String getContractEndTime() {
        return contractEndTime;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public double getAppointRentMoney() {
        return appointRentMoney;
    }

    public double getAppointEarnestMoney() {
        return appointEarnestMoney;
    }

    public List<TenantChildOption> getOtherDeposit() {
        return otherDeposit;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public String getEarnestValidDuration() {
        return earnestValidDuration;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public String getEarnestId() {
        return earnestId;
    }

    public List<TenantChildOption> getOtherCosts() {
        return otherCosts;
    }

    public String getRemark() {
        return remark;
    }
}
