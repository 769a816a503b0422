/*
 * Lists FinanceJointRoomVO rooms as striped rows that show only the room number.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.FinanceJointRoomVO;

import java.util.List;

public class RepairRoomNumAdapter extends RBaseAdapter<FinanceJointRoomVO> {
    public RepairRoomNumAdapter(int layoutResId, List<FinanceJointRoomVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceJointRoomVO item) {
        helper.setText(R.id.tv_name, item.getRoomNumber());
        // tv_area is hidden so the row shows the name alone; even positions are white and odd ones
        // light grey.
        helper.setGone(R.id.tv_area,true);
        helper.setBackgroundColor(R.id.bg, Color.parseColor(helper.getLayoutPosition() % 2 == 0 ? "#ffffff" : "#F7F8FA"));
    }
}
