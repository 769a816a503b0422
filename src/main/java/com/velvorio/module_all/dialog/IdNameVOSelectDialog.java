/*
 * Adapts the one-item wheel selector to IdNameVO values by showing each row as the item's name,
 * passing the listener and title to the base class.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.IdNameVO;

public class IdNameVOSelectDialog extends WheelSelectOneDialog<IdNameVO> {


    public IdNameVOSelectDialog(OnSelectListener<IdNameVO> selectListener, String title) {
        super(selectListener, title);
    }

    @Override
    protected void bindData(TextView tv, IdNameVO item) {
        tv.setText(item.getName());
    }
}
