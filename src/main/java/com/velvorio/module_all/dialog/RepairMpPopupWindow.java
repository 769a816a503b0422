/*
 * Drop-down that lists WholeHousingDoorVO entries through the given adapter, limited to the given
 * width and maximum height.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;

import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.WholeHousingDoorVO;

/**
 * 维修登记 门牌号列表
 */
public class RepairMpPopupWindow extends CustomSelectOnePopupWindow<WholeHousingDoorVO> {

    public RepairMpPopupWindow(Context context, RBaseAdapter<WholeHousingDoorVO> datas, int mWidth, int maxHeight) {
        super(context, datas, mWidth, maxHeight);
    }
}
