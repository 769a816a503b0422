/*
 * Lists deposit lines for a collection dialog, one row per OtherDepositDTO, with its name in one
 * cell and its value in the other. It only displays data: it handles no clicks, builds no header
 * rows and has load-more switched off.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.module_zz.model.AddTenantDepositCollectModel;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class AddTenantDepositCollectDialogAdapter extends BaseReclerAdapter<AddTenantDepositCollectModel.OtherDepositDTO> {

    public AddTenantDepositCollectDialogAdapter(List<AddTenantDepositCollectModel.OtherDepositDTO> mData, Context context, int itemLayoutResId) {
        super(mData, context, itemLayoutResId);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int view, ViewGroup parent, Context context) {

        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_add_tenant_collect_item,parent,false);
        return new Vh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int pos) {


    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int pos, AddTenantDepositCollectModel.OtherDepositDTO dataDTO) {
        final Vh vh  = (Vh) holder ;

        vh.tvYajinType.setText(dataDTO.getDicName());
        // A row whose name is "合计" (total) gets its amount coloured #FF6767; this method sets no
        // colour for any other row.
        if(dataDTO.getDicName().equals("合计")){
            vh.tvYajinPrice.setTextColor(Color.parseColor("#FF6767"));
        }
        // infoValue is shown exactly as given, with no formatting or unit added.
        vh.tvYajinPrice.setText(dataDTO.getInfoValue());
    }

    /**
     * Both cells are RoundTextViews from adapter_add_tenant_collect_item.
     */
    class Vh extends BaseViewHolder{

        RoundTextView tvYajinType,tvYajinPrice;

        public Vh(View itemView) {
            super(itemView);
            tvYajinType = (RoundTextView) itemView.findViewById(R.id.tv_yajin_type);
            tvYajinPrice = (RoundTextView) itemView.findViewById(R.id.tv_yajin_price);
        }
    }
}
