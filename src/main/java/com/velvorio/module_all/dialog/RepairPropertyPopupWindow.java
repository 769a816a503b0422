/*
 * Drop-down that lists WholeHousingPropertyVO.DataDTO entries through the given adapter, limited
 * to the given width and maximum height.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;

import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.WholeHousingPropertyVO;

/**
 * 维修登记 房屋列表
 */
public class RepairPropertyPopupWindow extends CustomSelectOnePopupWindow<WholeHousingPropertyVO.DataDTO> {
    public RepairPropertyPopupWindow(Context context, RBaseAdapter<WholeHousingPropertyVO.DataDTO> datas, int mWidth, int maxHeight) {
        super(context, datas, mWidth, maxHeight);
    }
}
