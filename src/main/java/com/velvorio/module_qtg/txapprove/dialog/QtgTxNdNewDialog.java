/*
 * Wheel picker over MiniVO.Mini periods: each row shows only the start and end joined by 至, with
 * no vacancy marker.
 */
package com.velvorio.module_qtg.txapprove.dialog;

import android.widget.TextView;

import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_qtg.txapprove.model.MiniVO;

public class QtgTxNdNewDialog extends WheelSelectOneDialog<MiniVO.Mini> {


    public QtgTxNdNewDialog(OnSelectListener<MiniVO.Mini> selectListener, String title) {
        super(selectListener, title);
    }


    @Override
    protected void bindData(TextView textView, MiniVO.Mini t) {
        textView.setText(t.getStart() + "至" + t.getEnd() );
    }
}
