/*
 * Single-choice wheel dialog for ZiDianTypeBean.DataDTO items; the parent handles selection, and
 * this class only renders each row with the item's name.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_all.bean.ZiDianTypeBean;

public class FenpeiFangXingDialog extends WheelSelectOneDialog<ZiDianTypeBean.DataDTO> {
    public FenpeiFangXingDialog(OnSelectListener<ZiDianTypeBean.DataDTO> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView textView, ZiDianTypeBean.DataDTO dataDTO) {
        textView.setText(dataDTO.getName());
    }

}
