/*
 * Tenant fragment contract: child options by position, a tenant id result as a string, a boolean
 * data check, a data post and adapter list setup.
 */
package com.velvorio.module_all.listeners;

import java.util.List;

public interface AddTenantOtherFragmentConttroller {
    void setDefaultChildOptions(int position,List<String> list);

    void getChildOptions( int position);

    void setTenantsIdResult(String tenantId);

    boolean checkData();

    void eventPostData();

    void setAdapterList();
}
