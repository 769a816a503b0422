/*
 * Callback that runs the action of a single pressed ListLandRoomButton.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.ListLandRoomButton;

public interface LandRoomActionListener {
    void doLandlordAction(ListLandRoomButton button);
}
