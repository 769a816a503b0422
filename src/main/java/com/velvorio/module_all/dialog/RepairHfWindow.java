/*
 * Drop-down that lists strings through the RBaseAdapter passed in, at the given width.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;

import com.velvorio.module_all.adapter.RBaseAdapter;

/**
 * 维修回访下拉框
 */
public class RepairHfWindow extends CustomSelectOnePopupWindow<String> {
    public RepairHfWindow(Context context, RBaseAdapter<String> datas, int mWidth) {
        super(context, datas, mWidth);
    }
}
