/*
 * Extends the tenant-and-lease bean with six more values: a service amount and mode, a list of
 * cohabiting entries, a lease mode, a sex string and an earnest amount. It inherits Serializable
 * and every parent field and accessor, and like the parent it only stores what it is given.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AddTenantCollectQtgModel extends AddTenantCollectModel {


    public Double getService() {
        return service;
    }

    public void setService(Double service) {
        this.service = service;
    }

    /**
     * These amounts are boxed Doubles that stay null until set, unlike the parent's public
     * primitive prices.
     */
    private Double service;

    public int getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(int serviceMode) {
        this.serviceMode = serviceMode;
    }

    public List<TenantsCohabitDTO> getCohabitList() {
        return cohabitList;
    }

    public void setCohabitList(List<TenantsCohabitDTO> cohabitList) {
        this.cohabitList = cohabitList;
    }

    /**
     * As a primitive int, serviceMode defaults to 0 and cannot be null, so an unset mode reads the
     * same as an explicit 0.
     */
    private int serviceMode;

    private List<TenantsCohabitDTO> cohabitList;


    public Integer getLeaseMode() {
        return leaseMode;
    }

    public void setLeaseMode(Integer leaseMode) {
        this.leaseMode = leaseMode;
    }

    private Integer leaseMode;
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    private String sex;

    public Double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(Double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    private Double earnestMoney;
}
