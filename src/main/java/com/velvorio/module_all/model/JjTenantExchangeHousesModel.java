/*
 * Adds one field to TenantExchangeHousesModel: an AddTenantIncomeModel for agent income, null
 * until setAgentIncomeInfo is called.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_zz.model.AddTenantIncomeModel;

/**
 * Description: 机构版扩展
 */
public class JjTenantExchangeHousesModel  extends TenantExchangeHousesModel {
    private AddTenantIncomeModel agentIncomeInfo;//经纪人收益信息

    public AddTenantIncomeModel getAgentIncomeInfo() {
        return agentIncomeInfo;
    }

    public void setAgentIncomeInfo(AddTenantIncomeModel agentIncomeInfo) {
        this.agentIncomeInfo = agentIncomeInfo;
    }
}
