/*
 * Bundles several values into one object: creator id and name, helper and salesman names, a title,
 * an earnest money amount, a DicVO list, and nested QtgTenantExchangeHousesModel and
 * TenantSubleaseModel objects. Accessors store and return references as given, so the nested
 * objects and the list are shared with the caller. It declares no superclass and is not
 * Serializable.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.DicVO;
import com.velvorio.module_zz.model.TenantSubleaseModel;

import java.util.List;

public class QtgAddTenantCollectStickyModel {


    private String createrId;
    private String createrName;
    /**
     * dicList is null until set, so callers iterating it need a null check.
     */
    private List<DicVO> dicList;
    /**
     * earnestMoney is a boxed Double, so unboxing it while unset throws a NullPointerException.
     */
    private Double earnestMoney;
    private String helperName;
    private String salesmanName;
    /**
     * Both nested models start null and are set independently. Nothing here requires either one to
     * be present.
     */
    private QtgTenantExchangeHousesModel tenantExchangeHousesModel;
    private TenantSubleaseModel tenantSubleaseModel;
    private String title;

    public Double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(Double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public String getHelperName() {
        return helperName;
    }

    public void setHelperName(String helperName) {
        this.helperName = helperName;
    }

    public List<DicVO> getDicList() {
        return dicList;
    }

    public void setDicList(List<DicVO> dicList) {
        this.dicList = dicList;
    }

    public TenantSubleaseModel getTenantSubleaseModel() {
        return tenantSubleaseModel;
    }

    public void setTenantSubleaseModel(TenantSubleaseModel tenantSubleaseModel) {
        this.tenantSubleaseModel = tenantSubleaseModel;
    }

    public QtgTenantExchangeHousesModel getTenantExchangeHousesModel() {
        return tenantExchangeHousesModel;
    }

    public void setTenantExchangeHousesModel(QtgTenantExchangeHousesModel tenantExchangeHousesModel) {
        this.tenantExchangeHousesModel = tenantExchangeHousesModel;
    }
}
