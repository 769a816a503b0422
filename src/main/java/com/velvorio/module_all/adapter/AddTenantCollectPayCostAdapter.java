/*
 * Renders a read-only list of extra charges for a tenant, one row per OtherCostsDTO, showing the
 * charge name, how it is paid and its amount. Rows are built only through the common view holder
 * path: the header hooks return null or do nothing, and the constructor switches load-more off.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.AddTenantDepositCollectModel;

import java.util.List;

public class AddTenantCollectPayCostAdapter extends BaseReclerAdapter<AddTenantDepositCollectModel.OtherCostsDTO> {

    public AddTenantCollectPayCostAdapter(List<AddTenantDepositCollectModel.OtherCostsDTO> mData, Context context, int itemLayoutResId) {
        super(mData, context, itemLayoutResId);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int view, ViewGroup parent, Context context) {

        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_collect_pay_cost,parent,false);
        return new Vh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int pos) {


    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int pos, AddTenantDepositCollectModel.OtherCostsDTO option) {
        final Vh vh  = (Vh) holder ;

        vh.tvItemName.setText(option.getCostName());
        if (option.getCostMethod()!=null){
            // A costMethod of "3" reads as a one-time payment and "1" as paid with the rent; any
            // other non-null code shows "不付费" (no charge).
            vh.tvPayType.setText(option.getCostMethod().equals("3")?"一次性支付":option.getCostMethod().equals("1")?"随房租支付":"不付费");//1-随房租支付，3，一次性支付，
            // The amount follows the same codes. An empty money value shows "无" before the code is
            // checked, "3" appends "元", "1" appends "元/月", and any other code shows "无". For
            // example, method "1" with money "300" gives "300元/月".
            vh.tvPrice.setText(TextUtils.isEmpty(option.getCostMoney())?"无":option.getCostMethod().equals("3")?option.getCostMoney()+"元":option.getCostMethod().equals("1")?option.getCostMoney()+"元/月":"无");
        }else {
            // A null method is shown as no charge with no amount.
            vh.tvPayType.setText("不付费");
            vh.tvPrice.setText("无");
        }


    }

    /**
     * Holder that caches the three TextViews, looked up once from adapter_collect_pay_cost.
     */
    class Vh extends BaseViewHolder{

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
