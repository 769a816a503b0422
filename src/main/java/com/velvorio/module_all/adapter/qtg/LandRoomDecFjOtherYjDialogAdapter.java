/*
 * Shows a read-only list of name and amount pairs, one row per TenantsOtherDetailsVO, with no
 * header row and load-more turned off. The row whose name equals the fixed total label shows its
 * amount in red.
 */
package com.velvorio.module_all.adapter.qtg;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.BaseViewHolder;
import com.velvorio.module_zz.model.TenantsOtherDetailsVO;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class LandRoomDecFjOtherYjDialogAdapter extends BaseReclerAdapter<TenantsOtherDetailsVO> {
    public LandRoomDecFjOtherYjDialogAdapter(List<TenantsOtherDetailsVO> mData, Context context, int resId) {
        super(mData, context, resId);
        // Load-more is switched off, so the base adapter only shows the rows in mData.
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headRecourceId, ViewGroup headLayoutResId, Context context) {
        // No header holder is built here, so this adapter supplies only plain item rows.
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int commonRecourceId, ViewGroup commonLayoutResId, Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_add_tenant_collect_item,commonLayoutResId,false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, TenantsOtherDetailsVO dataDTO) {
        Vh vh= (Vh) holder;
        vh.tvYajinType.setText(dataDTO.getDicName());
        // Only the total row gets the red colour here. No other colour is set, so other rows keep
        // the colour their text view already has. getDicName must not be null, or equals throws.
        if(dataDTO.getDicName().equals("合计")){
            vh.tvYajinPrice.setTextColor(Color.parseColor("#FF6767"));
        }
        vh.tvYajinPrice.setText(dataDTO.getCost());
    }
    class Vh extends BaseViewHolder {
        RoundTextView tvYajinType,tvYajinPrice;
        public Vh(View itemView) {
            super(itemView);
            tvYajinType=itemView.findViewById(R.id.tv_yajin_type);
            tvYajinPrice=itemView.findViewById(R.id.tv_yajin_price);
        }
    }
}
