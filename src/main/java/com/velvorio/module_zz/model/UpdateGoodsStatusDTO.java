/*
 * Serializable request record for changing an asset's status. It pairs the record id with money
 * amounts, integer payment and finance flags, and a nested BusinessFinanceDTO, all set and read
 * without any checks.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 类描述：资产状态变更，送修，转让，出售
 */
public class UpdateGoodsStatusDTO implements Serializable {

    /**
     * A fixed serialVersionUID; serializing also fails if finance holds an object that is not
     * Serializable.
     */
    private static final long serialVersionUID = -3224972133806469201L;

    private String recordId;

    /**
     * Amounts are binary doubles, so values such as 0.1 are not exact and can show rounding error
     * when added.
     */
    private double money;                 //资产金额
    private double arrearsMoney;          //未付款金额
    /**
     * Primitive flags default to 0 when never set.
     */
    private int payStatus;                //资产款项是否支付
    private int isFinance;               //是否已将资产生成往来账
    private BusinessFinanceDTO finance;   //财务信息

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getArrearsMoney() {
        return arrearsMoney;
    }

    public void setArrearsMoney(double arrearsMoney) {
        this.arrearsMoney = arrearsMoney;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getIsFinance() {
        return isFinance;
    }

    public void setIsFinance(int isFinance) {
        this.isFinance = isFinance;
    }

    public BusinessFinanceDTO getFinance() {
        return finance;
    }

    public void setFinance(BusinessFinanceDTO finance) {
        this.finance = finance;
    }
}
