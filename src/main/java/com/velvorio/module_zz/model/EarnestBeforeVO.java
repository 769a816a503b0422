/*
 * Holds data about a room and its hosting, salesman, tenant limits, deposits and pricing as a
 * Serializable bean with one getter and setter per field. Most values are Strings, including ones
 * that look like times and amounts, so any date or number handling happens in callers. The ints
 * and the single double start at 0, lists and objects at null, and each accessor stores or returns
 * the reference unchanged, so lists handed out are shared with this object. Serializing needs any
 * non-null TenantChildOption, DicVO and PricingVO instances to be Serializable too.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class EarnestBeforeVO implements Serializable {
    private String roomNumber;
    /**
     * Times are kept as Strings in whatever format the producer wrote; nothing in this class
     * parses them.
     */
    private String hostingCreateTime;
    private String hostingEndTime;
    /**
     * Like serviceCost and defaultDeposit, this is a String, so a numeric comparison needs parsing
     * first.
     */
    private String contractSecurity;
    private String salesmanId;
    private String salesmanName;
    private String notThanSet;
    private String tenantsEtc;
    /**
     * tenantsEtc is a single String while this is a list; the class does not keep the two in step.
     */
    private List<String> tenantsEtcValue;
    /**
     * costList and otherDeposit share the element type TenantChildOption but are separate lists.
     */
    private List<TenantChildOption> costList;
    private List<DicVO> dicList;
    private List<TenantChildOption> otherDeposit;
    private String serviceCost;
    /**
     * tenantsEndLt and tenantsEndHt are independent Strings with no ordering check between them.
     */
    private String tenantsEndLt;
    private String tenantsEndHt;
    private String serviceType;
    private String notThanEetDay;
    private String doorNumber;
    private String defaultDeposit;
    /**
     * The only double field; 0.0 on a new instance, so an unset price reads the same as a zero
     * price.
     */
    private double joePrice;
    private String houseAreaName;
    private PricingVO pricingInfo;
    private String propertyAdrrName;
    private String building;
    private String lowPricingNoIn;
    /**
     * pricingType, paymentMethod and depositScale are ints, so an absent value reads as 0.
     */
    private int pricingType;
    private int paymentMethod;
    private String unitName;
    /**
     * Stored as an int, so a fractional scale cannot be held here.
     */
    private int depositScale;


    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getContractSecurity() {
        return contractSecurity;
    }

    public void setContractSecurity(String contractSecurity) {
        this.contractSecurity = contractSecurity;
    }

    public String getDefaultDeposit() {
        return defaultDeposit;
    }

    public void setDefaultDeposit(String defaultDeposit) {
        this.defaultDeposit = defaultDeposit;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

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

    public String getHouseAreaName() {
        return houseAreaName;
    }

    public void setHouseAreaName(String houseAreaName) {
        this.houseAreaName = houseAreaName;
    }

    public double getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(double joePrice) {
        this.joePrice = joePrice;
    }

    public String getLowPricingNoIn() {
        return lowPricingNoIn;
    }

    public void setLowPricingNoIn(String lowPricingNoIn) {
        this.lowPricingNoIn = lowPricingNoIn;
    }

    public String getNotThanEetDay() {
        return notThanEetDay;
    }

    public void setNotThanEetDay(String notThanEetDay) {
        this.notThanEetDay = notThanEetDay;
    }

    public String getNotThanSet() {
        return notThanSet;
    }

    public void setNotThanSet(String notThanSet) {
        this.notThanSet = notThanSet;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public PricingVO getPricingInfo() {
        return pricingInfo;
    }

    public void setPricingInfo(PricingVO pricingInfo) {
        this.pricingInfo = pricingInfo;
    }

    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public String getPropertyAdrrName() {
        return propertyAdrrName;
    }

    public void setPropertyAdrrName(String propertyAdrrName) {
        this.propertyAdrrName = propertyAdrrName;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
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

    public String getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(String serviceCost) {
        this.serviceCost = serviceCost;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getTenantsEndHt() {
        return tenantsEndHt;
    }

    public void setTenantsEndHt(String tenantsEndHt) {
        this.tenantsEndHt = tenantsEndHt;
    }

    public String getTenantsEndLt() {
        return tenantsEndLt;
    }

    public void setTenantsEndLt(String tenantsEndLt) {
        this.tenantsEndLt = tenantsEndLt;
    }

    public String getTenantsEtc() {
        return tenantsEtc;
    }

    public void setTenantsEtc(String tenantsEtc) {
        this.tenantsEtc = tenantsEtc;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Returns the stored list itself; adding to it changes this object's cost list.
     */
    public List<TenantChildOption> getCostList() {
        return costList;
    }

    public void setCostList(List<TenantChildOption> costList) {
        this.costList = costList;
    }

    public List<DicVO> getDicList() {
        return dicList;
    }

    public void setDicList(List<DicVO> dicList) {
        this.dicList = dicList;
    }

    public List<TenantChildOption> getOtherDeposit() {
        return otherDeposit;
    }

    public void setOtherDeposit(List<TenantChildOption> otherDeposit) {
        this.otherDeposit = otherDeposit;
    }

    /**
     * Returns the list directly; it is null until setTenantsEtcValue runs.
     */
    public List<String> getTenantsEtcValue() {
        return tenantsEtcValue;
    }

    public void setTenantsEtcValue(List<String> tenantsEtcValue) {
        this.tenantsEtcValue = tenantsEtcValue;
    }

    public int getDepositScale() {
        return depositScale;
    }

    /**
     * Accepts any int; no range is enforced here.
     */
    public void setDepositScale(int depositScale) {
        this.depositScale = depositScale;
    }
}
