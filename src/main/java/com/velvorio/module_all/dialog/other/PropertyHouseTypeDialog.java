/*
 * Adapts the single-choice wheel dialog to LandlordSettings.ChildDic items. The listener and title
 * go straight to the parent, and each wheel row shows the item's name.
 */
package com.velvorio.module_all.dialog.other;

import android.widget.TextView;

import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.model.LandlordSettings;

public class PropertyHouseTypeDialog extends WheelSelectOneDialog<LandlordSettings.ChildDic> {

    public PropertyHouseTypeDialog(OnSelectListener<LandlordSettings.ChildDic> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView tv, LandlordSettings.ChildDic childDic) {
        tv.setText(childDic.getName());
    }
}
