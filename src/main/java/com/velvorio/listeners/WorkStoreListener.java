/*
 * Declares one callback that receives the selected ListStore entry.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.ListStore;

public interface WorkStoreListener {
    void onWorkStoreSelect(ListStore listStore);
}
