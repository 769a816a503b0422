/*
 * Row actions for rooms in a nested list, like JzListLandRoomActionListener. Each callback also
 * passes a sub position, so an item inside a group can be found.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.FocusRoomTableVO;
import com.velvorio.module_zz.model.ListLandRoomButton;

public interface JzListLandRoomNewActionListener {
    /**
     * The first index is the outer row and subPosition is the inner item.
     */
    void doLandlordAction(int cpostion,int subPosition,FocusRoomTableVO item, ListLandRoomButton button);
    void toDetail(int position, int subPostion,FocusRoomTableVO landlord);
    void toImageVideo(int position,int subPostion, FocusRoomTableVO landlord);
    void toIvLock(int position,int subPostion, FocusRoomTableVO landlord, String face);
}
