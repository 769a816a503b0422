/*
 * Deletes a LandlordSettings.ChildOption identified by both a position and a child position.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.LandlordSettings;

public interface ChildOptionChangeListener {

    void  delete(int position,int childPosition,LandlordSettings.ChildOption option);
}
