/*
 * Confirms the chosen TenantsCheckOptionVO items, passed together with a list of name strings.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.TenantsCheckOptionVO;

import java.util.List;

public interface CheckOutOptionsChooseConfirmListener {

    void onChildOptionConfirm(List<TenantsCheckOptionVO> list, List<String> name);
}
