/*
 * Serializable request for changing a bill's payment state: sourceId, payStatus, an isFinance
 * flag, debt ids, two amounts, a refund time and an attached BusinessFinanceDTO. isFinance and
 * debtIds can only be set; the other fields can be both set and read.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class UpdateBillStatusDTO implements Serializable {
    private String sourceId;
    private int payStatus;
    private int isFinance;
    /**
     * Stores the caller's list reference as given, so later changes to that list are carried
     * along; passing null leaves it unset.
     */
    private List<String> debtIds;
    /**
     * money and debtMoney are primitive doubles, so 0.0 stands for both unset and a real zero, and
     * the two cannot be told apart.
     */
    private double money;
    private double debtMoney;
    private String refundTime;
    private BusinessFinanceDTO finance;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setIsFinance(int isFinance) {
        this.isFinance = isFinance;
    }

    public void setDebtIds(List<String> debtIds) {
        this.debtIds = debtIds;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getDebtMoney() {
        return debtMoney;
    }

    public void setDebtMoney(double debtMoney) {
        this.debtMoney = debtMoney;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public BusinessFinanceDTO getFinance() {
        return finance;
    }

    public void setFinance(BusinessFinanceDTO finance) {
        this.finance = finance;
    }
}
