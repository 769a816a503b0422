/*
 * Select a group or store and ask whether one is selected. A store can be selected with or without
 * a list position.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.Group;
import com.velvorio.module_zz.model.Store;

public interface LandlordStoreListener {
    public void groupSelect(Group group);
    /**
     * Lets adapters draw the checked state without holding selection state themselves.
     */
    public boolean isGroupSelect(Group group);
    public void storeSelect(Store store);
    public void storeSelect(Store store, int position);
    public boolean isStoreSelect(Store store);
}
