/*
 * select receives a LandlordSettings.ChildOption, and isSelected reports whether a given option is
 * chosen.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.LandlordSettings;

public interface ChildOptionsSelectLisener {
    void select(LandlordSettings.ChildOption option);
    boolean isSelected(LandlordSettings.ChildOption option);
}
