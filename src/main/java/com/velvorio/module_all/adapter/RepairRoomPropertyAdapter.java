/*
 * Lists WholeHousingPropertyVO.DataDTO properties as striped rows of address name and house area
 * name.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.WholeHousingPropertyVO;

import java.util.List;

public class RepairRoomPropertyAdapter extends RBaseAdapter<WholeHousingPropertyVO.DataDTO> {
    public RepairRoomPropertyAdapter(int layoutResId, List<WholeHousingPropertyVO.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WholeHousingPropertyVO.DataDTO item) {
        helper.setText(R.id.tv_name, item.getPropertyAdrrName());
        // Unlike the door and room adapters, tv_area stays visible here and shows the area name;
        // position 0 is white, 1 light grey, and so on.
        helper.setText(R.id.tv_area, item.getHouseAreaName());
        helper.setBackgroundColor(R.id.bg, Color.parseColor(helper.getLayoutPosition() % 2 == 0 ? "#ffffff" : "#F7F8FA"));
    }
}
