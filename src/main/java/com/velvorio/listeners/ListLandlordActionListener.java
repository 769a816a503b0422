/*
 * Row actions for a ListLandlord list: button press, detail, media, lock and video playback. Most
 * of them carry the row position.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.ListLandlord;
import com.velvorio.module_zz.model.ListLandlordButton;

public interface ListLandlordActionListener {
    void doLandlordAction(int cpostion,ListLandlord landlord, ListLandlordButton button);
    void toDetail(int position, ListLandlord landlord);
    void toImageVideo(int position, ListLandlord landlord);
    /**
     * Takes an int type instead of a row position, unlike the other callbacks here.
     */
    void setLock(int type, ListLandlord landlord);
    void playVideo( int position,ListLandlord landlord);
}
