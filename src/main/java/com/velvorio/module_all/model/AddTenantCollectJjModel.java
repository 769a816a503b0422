/*
 * Extends the tenant collect model with earnest money, a service fee and its charging mode, lease
 * mode, renting price, sex and a cohabitant list, and keeps every base field.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_zz.model.TenantsCohabitDTO;

import java.util.List;

public class AddTenantCollectJjModel extends AddTenantCollectModel {
    /**
     * earnestMoney, service and leaseMode are boxed, so null means not given. serviceMode is an
     * int that defaults to 0, which is neither of its two listed modes.
     */
    private Double earnestMoney;//支付定金
    private Double service;//服务费
    private int serviceMode;//1  按月收取  2 一次性
    private Integer leaseMode;//死活租模式 1:死租；2：活租；3：月租；4：半月租；
    /**
     * Public with no accessors, so tools that look only at getter/setter pairs do not see it.
     */
    public double rentingPrice;
    private String sex;
    private List<TenantsCohabitDTO> cohabitList;// 合租人信息

    public Double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(Double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public Double getService() {
        return service;
    }

    public void setService(Double service) {
        this.service = service;
    }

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Integer getLeaseMode() {
        return leaseMode;
    }

    public void setLeaseMode(Integer leaseMode) {
        this.leaseMode = leaseMode;
    }
}
