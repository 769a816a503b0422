/*
 * Lists the extra fees of a tenancy with their name, payment way and price. A method of 3 reads as
 * a one-off charge in yuan and 1 as a monthly charge paid with the rent. Any other non-null method
 * reads as unpaid with an empty price, and a null method reads as unpaid with the price shown as
 * "无". Load-more is switched off in the constructor.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

//费用
public class TenantDetailsPayCostAdapter extends BaseReclerAdapter<AddTenantSetting.DataBean.DefaultOtherCostListBean> {
    public TenantDetailsPayCostAdapter(List<AddTenantSetting.DataBean.DefaultOtherCostListBean> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // The layoutResource argument is ignored; rows always inflate adapter_collect_pay_cost.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_collect_pay_cost,parent,false);
        return new Vh(view);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, AddTenantSetting.DataBean.DefaultOtherCostListBean optionBean) {
        Vh vh = (Vh) holder;
        vh.tvItemName.setText(optionBean.getDicName());
        // The method is a boxed value, checked for null first so the comparisons below can unbox
        // it.
        if(optionBean.getMethod() != null){
            vh.tvPayType.setText(optionBean.getMethod() == 3 ?"一次性支付" : optionBean.getMethod() == 1?"随房租支付":"不付费");
            // Example: method 1 with cost "300" shows "随房租支付" and the rounded cost followed by
            // "元/月"; method 3 would show "一次性支付" and end the price in "元" instead.
            vh.tvPrice.setText(optionBean.getMethod() == 3 ?ConvertUtil.roundOne(ConvertUtil.convertToDouble(optionBean.getCost(), 0), 2)+"元" : optionBean.getMethod() == 1? ConvertUtil.roundOne(ConvertUtil.convertToDouble(optionBean.getCost(), 0), 2)+"元/月" :"");
        }else {
            vh.tvPayType.setText("不付费");
            vh.tvPrice.setText("无");
        }

    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    class Vh extends BaseViewHolder {
        private TextView tvItemName;
        private TextView tvPayType;
        private TextView tvPrice;

        public Vh(View itemView) {
            super(itemView);
            tvItemName = itemView.findViewById(R.id.tv_item_name);
            tvPayType = itemView.findViewById(R.id.tv_pay_type);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
