/*
 * Lists OtherDepositListBean entries as name and cost pairs. Each row is inflated from
 * adapter_add_tenant_collect_item, whatever layout id the constructor was given. A row named "合计"
 * has its price drawn in #FF6767.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class LandRoomDecFjOtherYjDialogAdapter extends BaseReclerAdapter<AddTenantSetting.DataBean.OtherDepositListBean> {

    public LandRoomDecFjOtherYjDialogAdapter(List<AddTenantSetting.DataBean.OtherDepositListBean> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        // Passes false to setUseLoadMore of the base adapter.
        setUseLoadMore(false);
    }

    /**
     * No header holder is built, and bindHeadViewHolder is empty to match.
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
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, AddTenantSetting.DataBean.OtherDepositListBean dataDTO) {
        Vh vh = (Vh) holder;
        vh.tvYajinType.setText(dataDTO.getDicName());
        // The name is compared with equals, so a null getDicName throws here. The only color this
        // method sets is in this branch.
        if(dataDTO.getDicName().equals("合计")){
            vh.tvYajinPrice.setTextColor(Color.parseColor("#FF6767"));
        }
        vh.tvYajinPrice.setText(dataDTO.getCost());
    }

    /**
     * Holds the type and price views, found once for each inflated view.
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
