/*
 * Labels each property in a one-item wheel picker by its address name, passing the listener and
 * title straight to the base dialog.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.WholeHousingProperty;

public class WholeHousingPropertySelectDialog extends WheelSelectOneDialog<WholeHousingProperty> {
    public WholeHousingPropertySelectDialog(OnSelectListener<WholeHousingProperty> listener, String title) {
        super(listener, title);
    }
    @Override
    protected void bindData(TextView itemView, WholeHousingProperty bean) {
        itemView.setText(bean.getPropertyAdrrName());
    }
}
