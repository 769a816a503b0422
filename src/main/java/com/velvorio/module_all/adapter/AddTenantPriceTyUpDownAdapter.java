/*
 * Binds one price-reduction record to a list row. The row shows the old price, the reduction
 * amount and the resulting price with a 元 suffix, plus the creation time and the creator's name.
 * The prices here are numeric, so a price field is blanked when its value is zero or negative; the
 * time and name fields are blanked when null.
 */
package com.velvorio.module_all.adapter;

import com.velvorio.R;
import com.velvorio.module_zz.model.ReducedRecordVO;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class AddTenantPriceTyUpDownAdapter extends RBaseAdapter<ReducedRecordVO> {


    public AddTenantPriceTyUpDownAdapter(int layoutResId, List<ReducedRecordVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, ReducedRecordVO dataDTO) {
        helper.setText(R.id.yj_jj_title_tv,"降      价：");
        // Zero counts as absent. A resulting price of exactly 0 therefore shows an empty cell, not
        // 0元.
        if (dataDTO.getOldPricing() > 0) {
            helper.setText(R.id.ty_item_price,ConvertUtil.roundOne(dataDTO.getOldPricing(),2)+"元");
        }else{
            helper.setText(R.id.ty_item_price,"");
        }
        if (dataDTO.getMoney() > 0) {
            helper.setText(R.id.ty_item_yj_price,ConvertUtil.roundOne(dataDTO.getMoney(),2)+"元");
        }else{
            helper.setText(R.id.ty_item_yj_price,"");
        }
        if (dataDTO.getAfterPricing() > 0) {
            helper.setText(R.id.ty_item_jh_price,ConvertUtil.roundOne(dataDTO.getAfterPricing(),2)+"元");
        }else{
            helper.setText(R.id.ty_item_jh_price,"");
        }
        if (dataDTO.getCreateTime() != null) {
            helper.setText(R.id.ty_item_time,dataDTO.getCreateTime());
        }else{
            helper.setText(R.id.ty_item_time,"");
        }

        if (dataDTO.getCreaterName() != null) {
            helper.setText(R.id.ty_item_person,dataDTO.getCreaterName());
        }else{
            helper.setText(R.id.ty_item_person,"");
        }

    }
}
