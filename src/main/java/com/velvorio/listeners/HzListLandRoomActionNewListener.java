/*
 * Row actions for a list of FocusRoomTableVO items. Each receives the position and the room; the
 * lock callback also takes a lock detail id, and the landlord action takes a ListLandRoomButton.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.FocusRoomTableVO;
import com.velvorio.module_zz.model.ListLandRoomButton;

public interface HzListLandRoomActionNewListener {
    void toDetail(int position, FocusRoomTableVO room);

    // 跳转照片视频页面
    void toImageVideo(int position, FocusRoomTableVO room);

    // 跳转锁页面
    void toIvLock(int position, FocusRoomTableVO room, String lockDetailId);

    void doLandlordAction(int position, FocusRoomTableVO room, ListLandRoomButton buttons);

}
