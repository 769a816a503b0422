/*
 * Saves a store with its group, or asks for a store's group data.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.Group;
import com.velvorio.module_zz.model.Store;

/**
 * Asks for the group data that belongs to the given store id.
 */
public interface LandlordStoreSaveListener {
    public void storeGrouoSave(Store store,Group group);
    public void getGroupData(String store_id);
}
