/*
 * Two callbacks with identical arguments (a ChildOption list, a list of names and a position), one
 * for a confirmed choice and one for the default.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.LandlordSettings;

import java.util.List;

public interface FullRentChildOptionConfirmListener {

    void onChildOptionConfirm(List<LandlordSettings.ChildOption> list, List<String> name, int position);

    void onChildOptionDefault(List<LandlordSettings.ChildOption> list, List<String> name, int position);
}
