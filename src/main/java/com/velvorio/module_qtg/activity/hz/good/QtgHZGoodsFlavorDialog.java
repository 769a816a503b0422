/*
 * Wheel picker dialog that lists goods sources by name for one goods row. It remembers that row's
 * position and holder so its confirm control can report the choice for the right row through
 * QtgAddGoodsAction.onFlavorSelect.
 */
package com.velvorio.module_qtg.activity.hz.good;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.model.GoodsFlavor;

public class QtgHZGoodsFlavorDialog extends WheelSelectOneDialog<GoodsFlavor> {
    private QtgAddGoodsAction addGoodsAction;
    private int position;
    private QtgHZAddGoodsViewHolder viewHolder;

    public QtgHZGoodsFlavorDialog(OnSelectListener<GoodsFlavor> onSelectListener, String title, QtgAddGoodsAction addGoodsAction, int position, QtgHZAddGoodsViewHolder viewHolder) {
        super(onSelectListener, title);
        this.addGoodsAction = addGoodsAction;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    protected void bindData(TextView textView, GoodsFlavor goodsFlavor) {
        textView.setText(goodsFlavor.getName());
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        // Installed after the base view binding; the dialog closes first, so it also closes when
        // nothing has been picked.
        v.findViewById(R.id.rl_xx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (getChoosed() == null) {//未选择则不回调
                    return;
                }
                addGoodsAction.onFlavorSelect(position, viewHolder, getChoosed());
            }
        });
    }
}
