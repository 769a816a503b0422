/*
 * Contract a list uses to report actions on one row; every method gets the row position and its
 * CxRoomListLandlord, and doLandlordAction also receives the ListLandRoomButton that was tapped.
 */
package com.velvorio.module_zz.business.cxroom.listener;

import com.velvorio.module_zz.business.cxroom.model.CxRoomListLandlord;
import com.velvorio.module_zz.model.ListLandRoomButton;

public interface CxRoomListLandlordActionListener {
    void doLandlordAction(int postion,CxRoomListLandlord model, ListLandRoomButton landRoomButton);
    void toDetail(int postion, CxRoomListLandlord model);
    void setLock(int postion,CxRoomListLandlord model);
    /** 视频检查 */
    void toImageVideo(int postion,CxRoomListLandlord model);
    /** 播放视频 */
    void playVideo(int position, CxRoomListLandlord model);
}
