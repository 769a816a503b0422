/*
 * Pairs a boolean is-selected query with a select callback for each of two types, GroupingVO and
 * AllStoreVO, so one listener serves both groups and stores.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.AllStoreVO;
import com.velvorio.module_zz.model.GroupingVO;

public interface StoreGroupListener {
    boolean isGroupSelect(GroupingVO group);
    boolean isStoreSelect(AllStoreVO store);
    void groupSelect(GroupingVO group);
    void storeSelect(AllStoreVO store);
}
