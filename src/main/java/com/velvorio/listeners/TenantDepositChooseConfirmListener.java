/*
 * Declares two confirm callbacks over TenantChildOption lists: one takes only a list, the other
 * also receives chosen id/name strings.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.TenantChildOption;

import java.util.List;

public interface TenantDepositChooseConfirmListener {
    void onDefaultChildOptionConfirm(List<TenantChildOption> chooseFromList);

    void onChildOptionConfirm(List<TenantChildOption> childOptionList, List<String> idNameListChoose);
}
