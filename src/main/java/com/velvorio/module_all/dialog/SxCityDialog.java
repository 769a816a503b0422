/*
 * A one-column wheel picker over province, city and area items; selection and title handling come
 * from WheelSelectOneDialog, and each row is drawn as the item's name.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.ProvCityAreaVO;

public class SxCityDialog extends WheelSelectOneDialog<ProvCityAreaVO> {

    public SxCityDialog(OnSelectListener<ProvCityAreaVO> callback, String title) {
        super(callback, title);
    }

    @Override
    protected void bindData(TextView tvItem, ProvCityAreaVO item) {
        tvItem.setText(item.getName());
    }


}
