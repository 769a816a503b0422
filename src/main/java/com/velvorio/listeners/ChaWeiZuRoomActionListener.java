/*
 * Row actions for a list of ChaWeiZuRoom items. Each receives the position and the room; the lock
 * callback also takes a lock detail id, and the landlord action takes a ListLandRoomButton.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.ChaWeiZuRoom;
import com.velvorio.module_zz.model.ListLandRoomButton;

public interface ChaWeiZuRoomActionListener {
    void toDetail(int position, ChaWeiZuRoom room);

    // 跳转照片视频页面
    void toImageVideo(int position, ChaWeiZuRoom room);

    // 跳转锁页面
    void toIvLock(int position, ChaWeiZuRoom room, String lockDetailId);

    void doLandlordAction(int position, ChaWeiZuRoom room, ListLandRoomButton buttons);

}
