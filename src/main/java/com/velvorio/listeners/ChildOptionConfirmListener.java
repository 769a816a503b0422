/*
 * Confirms the chosen LandlordSettings.ChildOption items, along with their name strings and an int
 * position.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.LandlordSettings;

import java.util.List;

public interface ChildOptionConfirmListener {
    void onChildOptionConfirm(List<LandlordSettings.ChildOption> list, List<String> name,int position);
}
