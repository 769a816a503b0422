/*
 * Renders fee items as rows of name, payment method and price. The wording depends on whether the
 * adapter serves the tenant side (mode 1) or the owner side (any other mode). The base adapter
 * inflates each row in createCommonViewHolder and fills it in bindCommonViewHolder, and the header
 * hooks are left empty. Prices are parsed from the option value, rounded to two places and given a
 * unit chosen by pay type.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.LandlordSettings;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

/**
 * 后台设置子项目
 */

public class CollectPayCostAdapter extends BaseReclerAdapter<LandlordSettings.ChildOption> {
    /**
     * Fixed at construction and read on every bind to pick between the tenant texts and the owner
     * texts.
     */
    private int  mode;//1,租客端,2，房主端

    public CollectPayCostAdapter(int mode,List<LandlordSettings.ChildOption> mData, Context context, int itemLayoutId) {
        super(mData, context, itemLayoutId);
        this.mode=mode;
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutRes, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int viewTpe, ViewGroup parent, Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_collect_pay_cost, parent, false);
        Vh vh = new Vh(v);
        return vh;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, LandlordSettings.ChildOption data) {
        Vh vh = (Vh) holder;
        vh.tvItemName.setText(data.getDicName());
        // 租客端 1，房主端
        if(mode==1){
            // The tenant side recognises pay types 2 and 1. Every other value, including 3, falls
            // through to the no-charge text.
            vh.tvPayType.setText(data.getPayType()==2?"一次性支付":(data.getPayType()==1?"随房租支付":"不付费"));
        }else{
            // The owner side also recognises pay type 3, and any other value shows the no-charge
            // text.
            vh.tvPayType.setText(data.getPayType()==2?"第2次房租一次性房租扣除":(data.getPayType()==1?"首次房租一次性扣除":(data.getPayType()==3?"随房租扣除":"不付费")));
        }

        if(mode==1){
            // An empty option value is read as "0" before parsing. For example, value 12.345 with
            // pay type 1 passes 12.345 and 2 to ConvertUtil.roundOne and appends the per-month
            // unit. Unrecognised pay types show a plain 0.
            vh.tvPrice.setText(data.getPayType()==2?ConvertUtil.roundOne(Double.valueOf(Double.parseDouble(TextUtils.isEmpty(data.getOptValue()) ? "0":data.getOptValue())),2)+"元":(data.getPayType()==1?ConvertUtil.roundOne(Double.valueOf(Double.parseDouble(TextUtils.isEmpty(data.getOptValue()) ? "0":data.getOptValue())),2)+"元/月":"0"));
        }else{
            vh.tvPrice.setText(data.getPayType()==2?ConvertUtil.roundOne(Double.valueOf(Double.parseDouble(TextUtils.isEmpty(data.getOptValue()) ? "0":data.getOptValue())),2)+"元":(data.getPayType()==1?ConvertUtil.roundOne(Double.valueOf(Double.parseDouble(TextUtils.isEmpty(data.getOptValue()) ? "0":data.getOptValue())),2)+"元":(data.getPayType()==3?ConvertUtil.roundOne(Double.valueOf(Double.parseDouble(TextUtils.isEmpty(data.getOptValue()) ? "0":data.getOptValue())),2)+"元/月":"0")));
        }
        // Runs after the mode branches, so pay type 0 ends with the placeholder text instead of 0.
        if(data.getPayType()==0){
            vh.tvPrice.setText("无");
        }
    }

    class Vh extends BaseViewHolder {
        private TextView tvItemName,tvPayType,tvPrice;

        public Vh(View view) {
            super(view);
            tvItemName = (TextView) view.findViewById(R.id.tv_item_name);
            tvPayType = (TextView) view.findViewById(R.id.tv_pay_type);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
