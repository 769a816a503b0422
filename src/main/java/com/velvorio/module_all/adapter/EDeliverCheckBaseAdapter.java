/*
 * Shows DeliveryDataVO rows read-only, with the name and the performance text. The text colour
 * marks "正常" (normal) apart from any other value, and performance must be non-null.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;

import com.velvorio.R;
import com.velvorio.module_zz.model.DeliveryDataVO;

import java.util.List;

public class EDeliverCheckBaseAdapter extends RBaseAdapter<DeliveryDataVO> {

    public EDeliverCheckBaseAdapter(int layoutResId, List<DeliveryDataVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, DeliveryDataVO dataVO) {
        helper.setText(R.id.title_tv, dataVO.getName());
        if(dataVO.getPerformance().equals("正常")){
            helper.setTextColor(R.id.cz_tv, Color.parseColor("#3665C0"));
        }else {
            helper.setTextColor(R.id.cz_tv, Color.parseColor("#FF6767"));
        }
        helper.setText(R.id.cz_tv, dataVO.getPerformance());
    }
}
