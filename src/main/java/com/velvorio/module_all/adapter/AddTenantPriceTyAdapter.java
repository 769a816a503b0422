/*
 * Binds one rent-and-deposit record to a list row. It writes a fixed deposit title, then the room
 * price and the deposit amount with a 元 suffix, then the creation time and the creator's name.
 * Each field is set to an empty string when its value is null, so a recycled row never keeps text
 * from an earlier record.
 */
package com.velvorio.module_all.adapter;

import com.velvorio.R;
import com.velvorio.module_zz.model.TenantAddPriceChildModel;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class AddTenantPriceTyAdapter extends RBaseAdapter<TenantAddPriceChildModel> {

    private String msgContent;

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public AddTenantPriceTyAdapter(int layoutResId, List<TenantAddPriceChildModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, TenantAddPriceChildModel dataDTO) {
        // The title is written on every bind because AddTenantPriceTyUpDownAdapter writes a
        // different title into the same view id.
        helper.setText(R.id.yj_jj_title_tv,"押      金：");
        if (dataDTO.getRoomPricing() != null) {
            // The price arrives as a string. It is converted to a double with 0.0 as the fallback
            // argument, passed to ConvertUtil.roundOne with 2, and then 元 is appended.
            helper.setText(R.id.ty_item_price,ConvertUtil.roundOne(ConvertUtil.convertToDouble(dataDTO.getRoomPricing(),0.0),2)+"元");
        }else{
            helper.setText(R.id.ty_item_price,"");
        }

        if (dataDTO.getDepositMoney() != null) {
            helper.setText(R.id.ty_item_yj_price,ConvertUtil.roundOne(ConvertUtil.convertToDouble(dataDTO.getDepositMoney(),0.0),2)+"元");
        }else{
            helper.setText(R.id.ty_item_yj_price,"");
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
