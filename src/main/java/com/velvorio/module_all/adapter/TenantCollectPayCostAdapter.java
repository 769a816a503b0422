/*
 * Shows each other-cost item with its payment method and price. costMethod "3" reads as a one-time
 * payment, "1" as paid with the rent, and any other value as no charge. A one-time price gets "元"
 * and a with-rent price gets "元/月". A missing method, an empty amount or any other method shows
 * "无".
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.OtherCostsDTO;

import java.util.List;

public class TenantCollectPayCostAdapter extends BaseReclerAdapter<OtherCostsDTO> {

    public TenantCollectPayCostAdapter(List<OtherCostsDTO> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_collect_pay_cost, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, OtherCostsDTO option) {
        Vh vh = (Vh) holder;
        vh.tvItemName.setText(option.getCostName());
        // A null costMethod skips both equals calls, which would throw on null, and falls back to
        // "不付费" and "无".
        if (option.getCostMethod() != null) {
            vh.tvPayType.setText(option.getCostMethod().equals("3") ? "一次性支付" : option.getCostMethod().equals("1") ? "随房租支付" : "不付费");
            if (TextUtils.isEmpty(option.getCostMoney())) {
                vh.tvPrice.setText("无");
            } else {
                // For example, method "1" with money "200" shows "200元/月" and method "3" shows
                // "200元". Method "2" shows "无" even when an amount is set.
                vh.tvPrice.setText(option.getCostMethod().equals("3") ? option.getCostMoney() + "元" : option.getCostMethod().equals("1") ? option.getCostMoney() + "元/月" : "无");
            }
        } else {
            vh.tvPayType.setText("不付费");
            vh.tvPrice.setText("无");
        }

    }

    class Vh extends BaseViewHolder {

        private TextView tvItemName;
        private TextView tvPayType;
        private TextView tvPrice;

        public Vh(View itemView) {
            super(itemView);
            tvItemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            tvPayType = (TextView) itemView.findViewById(R.id.tv_pay_type);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
