/*
 * Contract for a room list: setButtonsDataC returns a list of ListLandRoomButton built from a
 * text, a status and a roomId, setActionListener receives a ListLandRoom list, and getTime formats
 * a Date. The other members take a roomId, a status with a ListLandRoom model, an int tab type, a
 * model alone, or nothing.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.ListLandRoom;
import com.velvorio.module_zz.model.ListLandRoomButton;

import java.util.Date;
import java.util.List;

public interface LandroomListFragmentController {
    void getAppTotal();
    void getLandlords();
    void findStore();
    /**
     * 冻结
     */
    void checkFreeze(String roomId);
    /**
     * 根据type设置加载的TextView
     */
    void setTextViewTab(int type);
    void getRoomDetails(String status, String roomId);
    void setIvLockClick(String status, ListLandRoom model);
    List<ListLandRoomButton> setButtonsDataC(String text, String status, String roomId);
    void setActionListener(List<ListLandRoom> rooms);
    String getTime(Date date);
    void initAdapter();
    void selAccount(ListLandRoom model);
}
