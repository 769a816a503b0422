/*
 * Wheel picker over AgentMiniVO periods: each row shows the start and end joined by 至, with a
 * 【免租期】 suffix added only when isVacancy equals 1.
 */
package com.velvorio.module_qtg.txapprove.dialog;

import android.widget.TextView;

import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_qtg.txapprove.model.AgentMiniVO;

public class QtgTxNdDialog extends WheelSelectOneDialog<AgentMiniVO> {


    public QtgTxNdDialog(OnSelectListener<AgentMiniVO> selectListener, String title) {
        super(selectListener, title);
    }


    @Override
    protected void bindData(TextView textView, AgentMiniVO t) {
        textView.setText(t.getStart() + "至" + t.getEnd() + (t.getIsVacancy()==1?"【免租期】":""));
    }
}
