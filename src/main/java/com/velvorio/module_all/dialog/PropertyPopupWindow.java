/*
 * CustomSelectOnePopupWindow fixed to PropertiesModel.Property that adds nothing of its own; the
 * caller supplies the row adapter and the width.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;

import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_zz.model.PropertiesModel;

public class PropertyPopupWindow extends CustomSelectOnePopupWindow<PropertiesModel.Property> {


    public PropertyPopupWindow(Context context, BaseReclerAdapter<PropertiesModel.Property> adapter, int width) {
        super(context, adapter, width);
    }
}
