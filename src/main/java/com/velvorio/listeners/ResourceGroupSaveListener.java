/*
 * Passes the list of chosen HousingResourceGroup items to save.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.HousingResourceGroup;

import java.util.List;

public interface ResourceGroupSaveListener {
    void onGroupsSave(List<HousingResourceGroup> groupList);
}
