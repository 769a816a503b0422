/*
 * Shows a fixed, non-paging list of name/value pairs, one OtherInfosDTO per row, built from
 * adapter_add_tenant_collect_item. Each row puts getDicName in the left text and getInfoValue in
 * the right one, and the row named "合计" (total) gets its value coloured #FF6767.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.module_zz.model.OtherInfosDTO;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class TenantAddTenantCollectDialogAdapter extends BaseReclerAdapter<OtherInfosDTO> {

    public TenantAddTenantCollectDialogAdapter(List<OtherInfosDTO> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        // Returns null because this adapter builds no header holder, and bindHeadViewHolder does
        // nothing.
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_add_tenant_collect_item, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, OtherInfosDTO dataDTO) {
        Vh vh = (Vh) holder;
        vh.tvYajinType.setText(dataDTO.getDicName());
        // getDicName must be non-null because equals is called on it. The match is exact, so a
        // name such as "合计 " with a trailing space is not coloured.
        if (dataDTO.getDicName().equals("合计")) {
            vh.tvYajinPrice.setTextColor(Color.parseColor("#FF6767"));
        }
        vh.tvYajinPrice.setText(dataDTO.getInfoValue());
    }

    class Vh extends BaseViewHolder {
        RoundTextView tvYajinType;
        RoundTextView tvYajinPrice;

        public Vh(View itemView) {
            super(itemView);
            tvYajinType = (RoundTextView) itemView.findViewById(R.id.tv_yajin_type);
            tvYajinPrice = (RoundTextView) itemView.findViewById(R.id.tv_yajin_price);
        }
    }
}
