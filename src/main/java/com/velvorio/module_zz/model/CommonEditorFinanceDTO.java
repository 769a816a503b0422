/*
 * Collects the values for a finance submission: pay status, business and source type codes,
 * source, room and housing ids, a debt amount, main and service money, a refund time, and lists of
 * arrears, earnest and voucher entries. It is filled through setters. Within the class only
 * payStatus and sourceId can be read back, so the other fields are set for whatever reads the
 * whole object.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class CommonEditorFinanceDTO implements Serializable {
    /**
     * Primitive, so it reads 0 until setPayStatus is called, as do businessType and sourceType.
     */
    private int payStatus;
    private String sourceId;
    private List<ArrearsByFinanceDTO> arrearsList;
    private int businessType;
    /**
     * Boxed Double, so an unset amount stays null rather than 0.0; the same holds for money and
     * serviceMoney, and callers that unbox them must check for null first.
     */
    private Double debtMoney;
    private String refundTime;
    private List<EarnestByFinanceDTO> earnestList;
    private String roomId;
    private String housingId;
    private Double money;
    private int sourceType;
    private List<VouchersByFinanceDTO> vouchersList;
    private Double serviceMoney;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setArrearsList(List<ArrearsByFinanceDTO> arrearsList) {
        this.arrearsList = arrearsList;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setDebtMoney(Double debtMoney) {
        this.debtMoney = debtMoney;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setEarnestList(List<EarnestByFinanceDTO> earnestList) {
        this.earnestList = earnestList;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setVouchersList(List<VouchersByFinanceDTO> vouchersList) {
        this.vouchersList = vouchersList;
    }

    public void setServiceMoney(Double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }
}
