/*
 * Single-method callback that receives a list position, its clue row and the ListLandRoomButton
 * involved.
 */
package com.velvorio.module_qtg.roomclues.listener;

import com.velvorio.module_qtg.model.CustomerCluesTableVO;
import com.velvorio.module_zz.model.ListLandRoomButton;

public interface QtgRoomClueListener {
    void doLandlordAction(int position, CustomerCluesTableVO item, ListLandRoomButton listLandRoomButton);
}
