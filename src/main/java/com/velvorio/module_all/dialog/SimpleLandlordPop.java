/*
 * Single-choice popup of SimpleLandlord entries; its behaviour comes from
 * CustomSelectOnePopupWindow and the adapter supplied by the caller.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;

import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_zz.model.SimpleLandlord;

public class SimpleLandlordPop extends CustomSelectOnePopupWindow<SimpleLandlord> {

    public SimpleLandlordPop(Context mContext, BaseReclerAdapter<SimpleLandlord> adapter) {
        super(mContext, adapter);
    }


}
