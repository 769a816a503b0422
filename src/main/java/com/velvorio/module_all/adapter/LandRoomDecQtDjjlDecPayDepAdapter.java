/*
 * Binds each item into a row showing its name and its value rounded to two decimals, with no unit
 * appended.
 */
package com.velvorio.module_all.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.TenantsOtherDetailsVO;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class LandRoomDecQtDjjlDecPayDepAdapter extends RBaseAdapter<TenantsOtherDetailsVO> {
    public LandRoomDecQtDjjlDecPayDepAdapter(int layoutResId, List<TenantsOtherDetailsVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TenantsOtherDetailsVO item) {
        // The name is joined without a null check, so a null dicName shows as "null：".
        helper.setText(R.id.dj_dec_name_tv, item.getDicName()+"：");
        helper.setText(R.id.dj_dec_price_tv, ConvertUtil.roundOne(ConvertUtil.convertToDouble(item.getInfoValue(),0.0),2));
    }
}
