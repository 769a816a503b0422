/*
 * Specializes WheelSelectOneDialog for city entries, passing the select listener and title to the
 * base class and labelling each row's TextView with the city's name.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.AddTenantPricePlCityModel;

/**
 * 选择城市Dialog
 */
public class SelectCityDialog extends WheelSelectOneDialog<AddTenantPricePlCityModel.DataDTO> {

    public SelectCityDialog(OnSelectListener<AddTenantPricePlCityModel.DataDTO> onSelectListener, String title) {
        super(onSelectListener, title);
    }


    @Override
    protected void bindData(TextView textView, AddTenantPricePlCityModel.DataDTO dataDTO) {
        textView.setText(dataDTO.getName());
    }
}
