/*
 * Single-choice wheel dialog over DeliveryTemplateDataVO items that passes the listener and title
 * on to WheelSelectOneDialog.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.DeliveryTemplateDataVO;

public class GoodsTypeDialog extends WheelSelectOneDialog<DeliveryTemplateDataVO>{

    public GoodsTypeDialog(OnSelectListener<DeliveryTemplateDataVO> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    /**
     * Each row's text is set to the item's name.
     */
    @Override
    protected void bindData(TextView textView, DeliveryTemplateDataVO item) {
        textView.setText(item.getName());
    }
}
