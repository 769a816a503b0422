/*
 * Row actions for a list of FocusRoomTableVO rooms. The button action, detail, image or video, and
 * lock actions each get the row position and the room.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.FocusRoomTableVO;
import com.velvorio.module_zz.model.ListLandRoomButton;

public interface JzListLandRoomActionListener {
    /**
     * Carries the ListLandRoomButton that was pressed, so one callback serves every button in the
     * row.
     */
    void doLandlordAction(int cpostion,FocusRoomTableVO item, ListLandRoomButton button);
    void toDetail(int position, FocusRoomTableVO landlord);
    void toImageVideo(int position, FocusRoomTableVO landlord);
    void toIvLock(int position, FocusRoomTableVO landlord, String face);
}
