/*
 * A wheel dialog for choosing one DicNameVO entry, where each row shows the entry's name.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.DicNameVO;

public class ChannelDialog extends WheelSelectOneDialog<DicNameVO> {

    public ChannelDialog(OnSelectListener<DicNameVO> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView textView, DicNameVO dicListDTOT) {
        textView.setText(dicListDTOT.getName());
    }
}
