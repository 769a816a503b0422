/*
 * Collects the values of one renewal: lease dates and price, deposit, payment method, limit year,
 * month and day, advance-day and date-setting options, a note, housing, room, tenant and salesman
 * identifiers, and lists of increase, irregular payment and other cost entries. Most fields are
 * private with plain getters and setters, but payMode, lowprice, rentingPrice and joePriceLeast
 * are public fields with no accessors and are read and written directly. Money values come in
 * mixed types: depositMoney and leasePrice are strings, oldDepositMoney is an Integer and the
 * public prices are Doubles, so a caller comparing them must convert first.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.IncrInfosDTO;
import com.velvorio.module_zz.model.OtherCostsDTO;
import com.velvorio.module_zz.model.TenantsIrregularPayInfoDTO;

import java.util.List;

public class QtgAgentTenantsRenewalDTO {
    /**
     * serviceMode and payMode are primitive ints, so they default to 0 instead of null. Unlike the
     * boxed fields, they cannot tell an unset value from an explicit 0.
     */
    private int serviceMode;
    private Integer addType;
    private Integer advanceDay;
    private Integer businessType;
    private Integer dateSetType;
    /**
     * depositMoney and leasePrice hold amounts as text, and parsing them is left to the caller.
     * For example, Double.parseDouble("1500.5") gives 1500.5, and non-numeric text throws
     * NumberFormatException.
     */
    private String depositMoney;
    private String housingId;
    /**
     * The three lists are stored and returned by reference and are null until set.
     */
    private List<IncrInfosDTO> incrInfos;
    private List<TenantsIrregularPayInfoDTO> irregularPayinfos;
    private String leaseEndtime;
    private String leasePrice;
    private String leaseStarttime;
    /**
     * limitYear, limitMonth and limitDay are separate boxed Integers, with no check that they
     * agree with leaseStarttime and leaseEndtime.
     */
    private Integer limitDay;
    private Integer limitMonth;
    private Integer limitYear;
    /**
     * oldDepositMoney is an Integer while depositMoney is a String, so a fractional part cannot be
     * kept in oldDepositMoney.
     */
    private Integer oldDepositMoney;
    private List<OtherCostsDTO> otherCosts;
    private Integer paymentMethod;
    private String renewalNote;
    private String roomId;
    private String salesmanId;
    private String tenantsId;
    public int payMode;
    /**
     * lowprice, rentingPrice and joePriceLeast are public boxed Doubles. They start null, and
     * unboxing them while null throws.
     */
    public Double lowprice;
    public Double rentingPrice;
    public Double joePriceLeast;
    /**
     * service is a String kept separately from the int serviceMode, and nothing here keeps the two
     * in step.
     */
    private String service;

    public Integer getAddType() {
        return addType;
    }

    public void setAddType(Integer addType) {
        this.addType = addType;
    }

    public Integer getAdvanceDay() {
        return advanceDay;
    }

    public void setAdvanceDay(Integer advanceDay) {
        this.advanceDay = advanceDay;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Integer getDateSetType() {
        return dateSetType;
    }

    public void setDateSetType(Integer dateSetType) {
        this.dateSetType = dateSetType;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getLeaseEndtime() {
        return leaseEndtime;
    }

    public void setLeaseEndtime(String leaseEndtime) {
        this.leaseEndtime = leaseEndtime;
    }

    public String getLeasePrice() {
        return leasePrice;
    }

    public void setLeasePrice(String leasePrice) {
        this.leasePrice = leasePrice;
    }

    public String getLeaseStarttime() {
        return leaseStarttime;
    }

    public void setLeaseStarttime(String leaseStarttime) {
        this.leaseStarttime = leaseStarttime;
    }

    public Integer getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(Integer limitDay) {
        this.limitDay = limitDay;
    }

    public Integer getLimitMonth() {
        return limitMonth;
    }

    public void setLimitMonth(Integer limitMonth) {
        this.limitMonth = limitMonth;
    }

    public Integer getLimitYear() {
        return limitYear;
    }

    public void setLimitYear(Integer limitYear) {
        this.limitYear = limitYear;
    }

    public Integer getOldDepositMoney() {
        return oldDepositMoney;
    }

    public void setOldDepositMoney(Integer oldDepositMoney) {
        this.oldDepositMoney = oldDepositMoney;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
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

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public String getRenewalNote() {
        return renewalNote;
    }

    public void setRenewalNote(String renewalNote) {
        this.renewalNote = renewalNote;
    }

    public List<IncrInfosDTO> getIncrInfos() {
        return incrInfos;
    }

    public void setIncrInfos(List<IncrInfosDTO> incrInfos) {
        this.incrInfos = incrInfos;
    }

    public List<TenantsIrregularPayInfoDTO> getIrregularPayinfos() {
        return irregularPayinfos;
    }

    public void setIrregularPayinfos(List<TenantsIrregularPayInfoDTO> irregularPayinfos) {
        this.irregularPayinfos = irregularPayinfos;
    }

    public List<OtherCostsDTO> getOtherCosts() {
        return otherCosts;
    }

    public void setOtherCosts(List<OtherCostsDTO> otherCosts) {
        this.otherCosts = otherCosts;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public int getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(int serviceMode) {
        this.serviceMode = serviceMode;
    }
}
