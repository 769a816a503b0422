/*
 * Wheel picker dialog that lists goods items by name for one goods row. It keeps that row's
 * position and holder so its confirm control can hand the chosen item back through the action's
 * onFlavorSelect.
 */
package com.velvorio.module_qtg.activity.hz.good;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.model.HousingGoodsVO;

public class QtgHousingGoodsVODialog extends WheelSelectOneDialog<HousingGoodsVO> {
    private QtgAddGoodsAction addGoodsAction;
    private int position;
    private QtgHZAddGoodsViewHolder viewHolder;

    public QtgHousingGoodsVODialog(OnSelectListener<HousingGoodsVO> onSelectListener, String title, QtgAddGoodsAction addGoodsAction, int position, QtgHZAddGoodsViewHolder viewHolder) {
        super(onSelectListener, title);
        this.addGoodsAction = addGoodsAction;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    protected void bindData(TextView textView, HousingGoodsVO housingGoodsVO) {
        textView.setText(housingGoodsVO.getGoodsName());
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        // Attached after the base class binds the view; dismiss runs before the null check, so the
        // dialog closes whether or not an item was chosen, and only a real choice is passed on.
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
