/*
 * Row actions for a ListLandRoom list: button press, detail, image or video, and lock. Each gets
 * the row position and the room.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.ListLandRoom;
import com.velvorio.module_zz.model.ListLandRoomButton;

public interface ListLandRoomActionListener {
    void doLandlordAction(int cpostion,ListLandRoom landlord, ListLandRoomButton button);
    void toDetail(int position, ListLandRoom landlord);
    void toImageVideo(int position, ListLandRoom landlord);
    void toIvLock(int position, ListLandRoom landlord, String face);
}
