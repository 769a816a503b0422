/*
 * Wheel dialog for choosing one CardType, showing each entry's name; selection handling and the
 * current name are passed to WheelSelectOneDialog.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.CardType;

public class CardTypeDialog extends WheelSelectOneDialog<CardType> {
    public CardTypeDialog(OnSelectListener<CardType> onSelectListener, String currentName) {
        super(onSelectListener, currentName);
    }

    @Override
    protected void bindData(TextView tvContent, CardType currentEntry) {
        tvContent.setText(currentEntry.getName());
    }
}
