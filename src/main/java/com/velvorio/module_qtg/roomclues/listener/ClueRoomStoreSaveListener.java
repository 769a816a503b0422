/*
 * Callback with two methods: one receives a store and group pair, the other a string id.
 */
package com.velvorio.module_qtg.roomclues.listener;

import com.velvorio.module_qtg.model.IdNameDataVo;

public interface ClueRoomStoreSaveListener {
    void storeGrouoSave(IdNameDataVo store, IdNameDataVo group);

    void getGroupData(String id);
}
