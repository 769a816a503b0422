/*
 * Mirrors the tenant collection contract with AddTenantDepositCollectModel: user list loading, an
 * argument-free save, and update and add steps that each take the model.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.AddTenantDepositCollectModel;

public interface AddTenantDepositCollectActivityConttroller {
    void getUserList();
    void saveData();
    void update(AddTenantDepositCollectModel addTenantCollectModel);
    void add(AddTenantDepositCollectModel addTenantCollectModel);
}
