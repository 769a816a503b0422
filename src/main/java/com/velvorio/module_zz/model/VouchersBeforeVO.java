/*
 * Holds vouchers data: a nullable lease price, housing, room and tenant ids, a business type, a
 * list of DicVO and a list of TenantsIncomeVO. It has only accessors, and both lists pass through
 * by reference.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class VouchersBeforeVO {


    /**
     * Boxed Double, null when absent; arithmetic on it unboxes and throws NullPointerException if
     * it is null.
     */
    private Double leasePrice;
    private String housingId;
    private String roomId;
    private String tenantsId;

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    /**
     * Declared after the accessors that use it; Java allows fields anywhere in the class body, so
     * the order has no effect.
     */
    private Integer businessType;
    private List<DicVO> dicList;
    /**
     * Both lists are returned and stored as the same references, with no copy.
     */
    private List<TenantsIncomeVO> incomeList;

    public Double getLeasePrice() {
        return leasePrice;
    }

    public void setLeasePrice(Double leasePrice) {
        this.leasePrice = leasePrice;
    }

    public List<DicVO> getDicList() {
        return dicList;
    }

    public void setDicList(List<DicVO> dicList) {
        this.dicList = dicList;
    }

    public List<TenantsIncomeVO> getIncomeList() {
        return incomeList;
    }

    public void setIncomeList(List<TenantsIncomeVO> incomeList) {
        this.incomeList = incomeList;
    }
}
