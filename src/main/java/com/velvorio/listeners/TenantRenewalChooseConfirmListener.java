/*
 * Declares two confirm callbacks over ChildOption lists: a default-list confirm, and one that also
 * receives chosen id/name strings.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.ChildOption;

import java.util.List;

public interface TenantRenewalChooseConfirmListener {
    void onDefaultChildOptionConfirm(List<ChildOption> chooseFromList);

    void onChildOptionConfirm(List<ChildOption> childOptionList, List<String> idNameListChoose);
}
