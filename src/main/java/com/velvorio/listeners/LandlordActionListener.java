/*
 * Callback that runs the action of one pressed ListLandlordButton.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.ListLandlordButton;

public interface LandlordActionListener {
    void doLandlordAction(ListLandlordButton button);
}
