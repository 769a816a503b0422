/*
 * Groups what is gathered when a tenant is added: an earnest-money amount, a title, creator,
 * salesman and helper details, a dictionary list, and two nested models. It holds no logic; every
 * field is null until its setter runs, and each getter hands back exactly the object stored.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_zz.model.DicVO;
import com.velvorio.module_zz.model.TenantSubleaseModel;

import java.util.List;

/**
 * Description:机构带看添加租客时收集粘贴板信息
 */
public class JjAddTenantCollectStickyModel {
    /**
     * Boxed, so null means no amount was entered; unboxing it before setEarnestMoney runs throws
     * NullPointerException.
     */
    private Double earnestMoney;//合同诚意金
    private String title;  //  信息标题
    private String createrId; //经纪人/租客ID
    private String salesmanName;//和该租房源有关联的员工
    private String createrName;//经纪人姓名
    private String helperName;//求租信息发布者中介姓名
    /**
     * The list reference is kept as passed, so later changes to that list are seen here.
     */
    private List<DicVO> dicList;//配置表数据
    private TenantSubleaseModel tenantSubleaseModel;
    /**
     * Typed as JjTenantExchangeHousesModel, so the stored value also carries agentIncomeInfo, and
     * a plain TenantExchangeHousesModel cannot be set here.
     */
    private JjTenantExchangeHousesModel tenantExchangeHousesModel;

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

    public JjTenantExchangeHousesModel getTenantExchangeHousesModel() {
        return tenantExchangeHousesModel;
    }

    public void setTenantExchangeHousesModel(JjTenantExchangeHousesModel tenantExchangeHousesModel) {
        this.tenantExchangeHousesModel = tenantExchangeHousesModel;
    }
}
