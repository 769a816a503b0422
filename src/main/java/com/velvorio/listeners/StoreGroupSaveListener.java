/*
 * Saves an AllStoreVO together with its GroupingVO group.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.AllStoreVO;
import com.velvorio.module_zz.model.GroupingVO;

public interface StoreGroupSaveListener {
    public void storeGrouoSave(AllStoreVO storeVO, GroupingVO vo);
}
