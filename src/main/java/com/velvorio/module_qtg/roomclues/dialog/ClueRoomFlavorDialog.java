/*
 * Shows DicNameVO items in the inherited single-choice wheel dialog, labelling each row with the
 * item's name; the listener and title go to the base dialog unchanged.
 */
package com.velvorio.module_qtg.roomclues.dialog;

import android.widget.TextView;

import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.model.DicNameVO;

public class ClueRoomFlavorDialog extends WheelSelectOneDialog<DicNameVO> {

    public ClueRoomFlavorDialog(OnSelectListener<DicNameVO> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView textView, DicNameVO childDic) {
        textView.setText(childDic.getName());
    }
}
