/*
 * Arrear detail screen contract: view lookup, an actions bubble, delete and change dialogs,
 * deletion, saving an ArrearsEditDTO, data loading and display. Its time-picker factory takes a
 * boolean flag beside the listener, unlike the one-argument picker factories elsewhere in this
 * package.
 */
package com.velvorio.module_all.listeners;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.ArrearsEditDTO;

public interface ArrearDetailActivityController {
    void findViews();
    void showActionsBubble();
    void showDeleteDialog();
    void deleteArrear();
    void showChangeDialog();
    void saveArrear(ArrearsEditDTO arrear);
    TimePickerView initCustomTimePicker(PickTimeSetListener listener,boolean whether);
    void getData();
    void showData();
}
