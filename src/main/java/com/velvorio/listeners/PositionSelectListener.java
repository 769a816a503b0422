/*
 * Selects a position and asks whether it is selected. Both methods take a
 * PositionListModel.Position.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.PositionListModel;

public interface PositionSelectListener {
    //职位选中
    void onPositonSelect(PositionListModel.Position position);

    //职位是否选中
    boolean isPositionSelect(PositionListModel.Position position);
}
