/*
 * Shows ChildOption items as rows of name and cost in adapter_add_tenant_collect_item, whichever
 * layout id the constructor receives. The price of the row named "合计" is colored #FF6767.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.module_zz.model.ChildOption;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class LandRoomDecFjOtherYjZzDialogAdapter extends BaseReclerAdapter<ChildOption> {

    public LandRoomDecFjOtherYjZzDialogAdapter(List<ChildOption> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        // Passes false to setUseLoadMore of the base adapter.
        setUseLoadMore(false);
    }

    /**
     * Returns no header holder; bindHeadViewHolder is empty as well.
     */
    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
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
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, ChildOption dataDTO) {
        // The cast is valid because createCommonViewHolder only creates Vh.
        Vh vh = (Vh) holder;
        vh.tvYajinType.setText(dataDTO.getDicName());
        // equals is called on getDicName, so a null name throws. No other branch sets the price
        // color.
        if(dataDTO.getDicName().equals("合计")){
            vh.tvYajinPrice.setTextColor(Color.parseColor("#FF6767"));
        }
        vh.tvYajinPrice.setText(dataDTO.getCost());
    }

    /**
     * Caches the two RoundTextView children when the row view is created.
     */
    class Vh extends BaseViewHolder {
        RoundTextView tvYajinType;
        RoundTextView tvYajinPrice;


        public Vh(View itemView) {
            super(itemView);
            tvYajinType = itemView.findViewById(R.id.tv_yajin_type);
            tvYajinPrice = itemView.findViewById(R.id.tv_yajin_price);
        }


    }
}
