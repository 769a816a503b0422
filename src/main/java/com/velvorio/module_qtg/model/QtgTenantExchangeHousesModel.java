/*
 * Extends TenantExchangeHousesModel with one extra field, agentIncomeInfo, an AddTenantIncomeModel
 * kept alongside the inherited state; it is null until setAgentIncomeInfo is called.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.AddTenantIncomeModel;
import com.velvorio.module_zz.model.TenantExchangeHousesModel;

public class QtgTenantExchangeHousesModel extends TenantExchangeHousesModel {
    private AddTenantIncomeModel agentIncomeInfo;

    public AddTenantIncomeModel getAgentIncomeInfo() {
        return agentIncomeInfo;
    }

    public void setAgentIncomeInfo(AddTenantIncomeModel agentIncomeInfo) {
        this.agentIncomeInfo = agentIncomeInfo;
    }
}
