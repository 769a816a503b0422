/*
 * Tenant collection contract: user list loading, then check, update and add steps that each take
 * an AddTenantCollectModel, plus argument-free save and sublease-save steps.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.AddTenantCollectModel;

public interface AddTenantCollectActivityConttroller {
    void getUserList();
    void checkTenants(AddTenantCollectModel addTenantCollectModel);
    void saveData();
    void update(AddTenantCollectModel addTenantCollectModel);
    void subleaseSave();
    void add(AddTenantCollectModel addTenantCollectModel);
}
