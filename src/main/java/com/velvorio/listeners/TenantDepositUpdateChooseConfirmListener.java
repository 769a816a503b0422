/*
 * Declares two confirm callbacks over TenantChildOption lists: a default-list confirm, and one
 * that also receives chosen id/name strings.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.TenantChildOption;

import java.util.List;

public interface TenantDepositUpdateChooseConfirmListener {
    void onDefaultChildOptionConfirm(List<TenantChildOption> chooseFromList);

    void onChildOptionConfirm(List<TenantChildOption> childOptionList, List<String> idNameListChoose);
}
