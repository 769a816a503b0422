/*
 * One recharge record: creation time as text, degreeNumber and money as doubles, and an int
 * rechargeType.
 */
package com.velvorio.module_zz.model;

public class WattRechargeRecordYundingVO {

    /**
     * createTime : string
     * degreeNumber : 0
     * money : 0
     * rechargeType : 0
     */

    private String createTime;
    /**
     * degreeNumber and money are binary doubles, so a value such as 0.1 is held approximately, and
     * sums over many records can drift by tiny fractions.
     */
    private double degreeNumber;
    private double money;
    private int rechargeType;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getDegreeNumber() {
        return degreeNumber;
    }

    public void setDegreeNumber(double degreeNumber) {
        this.degreeNumber = degreeNumber;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }
}
