/*
 * One prepaid entry for the mini mode: payment time, year, start and end, a day or month count, an
 * amount and a vacancy flag, all public and Serializable.
 */
package com.velvorio.module_qtg.model;

import java.io.Serializable;

public class QtgMiniDetail implements Serializable {
    public String paymentTime;  // 预存成功付款时间
    public String year; // 年度
    public String start; // 开始日期
    public String end; // 结束日期
    public Integer day;//代租成功后续天度
    public Integer month;//代租成功后续月度
    public double money;// 预存成功预存金额
    public int isVacancy;
    /**
     * Declaring the five-argument constructor removes the implicit one, so this empty constructor
     * keeps no-argument creation possible.
     */
    public QtgMiniDetail(){}
    /**
     * Leaves paymentTime and day null and isVacancy 0.
     */
    public QtgMiniDetail(String year, String start, String end, Integer month, double money) {
        this.year = year;
        this.start = start;
        this.end = end;
        this.month = month;
        this.money = money;
    }
}
