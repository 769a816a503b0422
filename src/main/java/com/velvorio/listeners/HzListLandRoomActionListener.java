/*
 * Row actions for a list of HzListLandRoom items. Each receives the position and the room; the
 * lock callback also takes a lock detail id, and the landlord action takes a ListLandRoomButton.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.HzListLandRoom;
import com.velvorio.module_zz.model.ListLandRoomButton;

public interface HzListLandRoomActionListener {
    void toDetail(int position, HzListLandRoom room);

    // 跳转照片视频页面
    void toImageVideo(int position, HzListLandRoom room);

    // 跳转锁页面
    void toIvLock(int position, HzListLandRoom room, String lockDetailId);

    void doLandlordAction(int position, HzListLandRoom room, ListLandRoomButton buttons);

}
