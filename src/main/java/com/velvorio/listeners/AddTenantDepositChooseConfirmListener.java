/*
 * Confirms TenantChildOption choices. One callback passes the options with a list of names; the
 * default variant passes only the options.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.TenantChildOption;

import java.util.List;

public interface AddTenantDepositChooseConfirmListener {


    void onChildOptionConfirm(List<TenantChildOption> list, List<String> name);
    void onDefaultChildOptionConfirm(List<TenantChildOption> list);
}
