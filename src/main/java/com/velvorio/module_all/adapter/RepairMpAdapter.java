/*
 * Lists WholeHousingDoorVO doors as striped rows whose name is a composed address with a
 * business-type tag, while the tv_area text is hidden.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.WholeHousingDoorVO;

import java.util.List;

public class RepairMpAdapter extends RBaseAdapter<WholeHousingDoorVO> {
    public RepairMpAdapter(int layoutResId, List<WholeHousingDoorVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WholeHousingDoorVO item) {
        helper.setText(R.id.tv_name, setTitle(item));
        helper.setGone(R.id.tv_area,true);
        helper.setBackgroundColor(R.id.bg, Color.parseColor(helper.getLayoutPosition() % 2 == 0 ? "#ffffff" : "#F7F8FA"));
    }

    private String setTitle(WholeHousingDoorVO property) {
        // Each part is added only when non-empty, then a tag for type 1, 2 or 3. E.g. building 5,
        // unit 2, door 301, type 2 gives '5幢2单元301【整租】'; with nothing set and type 4 the name
        // stays empty.
        String title = TextUtils.isEmpty(property.getBuilding()) ? "" : property.getBuilding() + "幢";
        if (!TextUtils.isEmpty(property.getUnitName()))
            title += property.getUnitName() + "单元";
        if (!TextUtils.isEmpty(property.getDoorNumber()))
            title += property.getDoorNumber();
        if (property.getBusinessType() == 1) {
            title += "【集中】";
        } else if (property.getBusinessType() == 2) {
            title += "【整租】";
        } else if (property.getBusinessType() == 3) {
            title += "【合租】";
        }
        return title;
    }
}
