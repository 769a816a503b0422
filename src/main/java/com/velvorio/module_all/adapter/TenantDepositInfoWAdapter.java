/*
 * Displays deposit payment records read-only. Each ContentList item fills a row of
 * adapter_tenant_deposit_info_w_item with its pay time, price and time. Load-more is turned off
 * and no header holder is built.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.module_zz.model.TenantDepositInfoWModel;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class TenantDepositInfoWAdapter extends BaseReclerAdapter<TenantDepositInfoWModel.ContentList> {

    public TenantDepositInfoWAdapter(List<TenantDepositInfoWModel.ContentList> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tenant_deposit_info_w_item, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, TenantDepositInfoWModel.ContentList dataDTO) {
        Vh vh = (Vh) holder;

        // Values are shown exactly as the model returns them, with no formatting. getTvPrice fills
        // tv_price and getTvTime fills tv_time.
        vh.tvPayTime.setText(dataDTO.getPayTime());
        vh.tvPrice.setText(dataDTO.getTvPrice());
        vh.tvTime.setText(dataDTO.getTvTime());
    }

    class Vh extends BaseViewHolder {

        RoundTextView tvPayTime;
        RoundTextView tvTime;
        RoundTextView tvPrice;

        /**
         * The three RoundTextViews are looked up once per inflated row, so binding does no view
         * lookups.
         */
        public Vh(View itemView) {
            super(itemView);
            tvPayTime = (RoundTextView) itemView.findViewById(R.id.tv_pay_time);
            tvTime = (RoundTextView) itemView.findViewById(R.id.tv_time);
            tvPrice = (RoundTextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
