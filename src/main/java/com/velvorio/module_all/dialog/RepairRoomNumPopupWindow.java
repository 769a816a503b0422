/*
 * Drop-down that lists FinanceJointRoomVO entries through the given adapter, limited to the given
 * width and maximum height.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;

import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.FinanceJointRoomVO;

/**
 * 维修登记 房号列表
 */
public class RepairRoomNumPopupWindow extends CustomSelectOnePopupWindow<FinanceJointRoomVO> {
    public RepairRoomNumPopupWindow(Context context, RBaseAdapter<FinanceJointRoomVO> datas, int mWidth, int maxHeight) {
        super(context, datas, mWidth, maxHeight);
    }
}
