/*
 * Passes the list of chosen HousingResourceStore items to save.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.HousingResourceStore;

import java.util.List;

public interface ResourceStoreSaveListener {
     void onStoresSave(List<HousingResourceStore> stores);
}
