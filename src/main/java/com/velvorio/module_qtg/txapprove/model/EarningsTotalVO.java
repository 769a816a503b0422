/*
 * Aggregate holder of seven summary values plus voList, a list of AgentEarningsVO rows; it only
 * stores what is set, and nothing here computes total from the other amounts or from the rows.
 */
package com.velvorio.module_qtg.txapprove.model;

import java.util.List;

public class EarningsTotalVO {

    private Double cash;
    private Double landlord;
    private Double manage;
    private Double mini;
    /**
     * payMode is the one Integer among the summary fields, and this class assigns its values no
     * meaning.
     */
    private Integer payMode;
    private Double service;
    private Double total;
    /**
     * setVoList keeps the given list reference, so adding to that list later changes what
     * getVoList returns; an unset list is null, not empty.
     */
    private List<AgentEarningsVO> voList;

    public Double getCash() {
        return cash;
    }

    public void setCash(Double cash) {
        this.cash = cash;
    }

    public Double getLandlord() {
        return landlord;
    }

    public void setLandlord(Double landlord) {
        this.landlord = landlord;
    }

    public Double getManage() {
        return manage;
    }

    public void setManage(Double manage) {
        this.manage = manage;
    }

    public Double getMini() {
        return mini;
    }

    public void setMini(Double mini) {
        this.mini = mini;
    }

    public Integer getPayMode() {
        return payMode;
    }

    public void setPayMode(Integer payMode) {
        this.payMode = payMode;
    }

    public Double getService() {
        return service;
    }

    public void setService(Double service) {
        this.service = service;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public List<AgentEarningsVO> getVoList() {
        return voList;
    }

    public void setVoList(List<AgentEarningsVO> voList) {
        this.voList = voList;
    }

}
