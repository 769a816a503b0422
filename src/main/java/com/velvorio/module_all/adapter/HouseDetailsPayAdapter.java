/*
 * Lists the extra cost items of a rental setting, each with a name, a payment mode label and a
 * price. The bind step maps the item's method code to a fixed label and price format. Load-more is
 * off and header holders are never built.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.bean.AddTenantSetting;

import java.util.List;

public class HouseDetailsPayAdapter extends BaseReclerAdapter<AddTenantSetting.DataBean.DefaultOtherCostListBean> {

    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HouseDetailsPayAdapter(List<AddTenantSetting.DataBean.DefaultOtherCostListBean> mData, Context context, int layout) {
        super(mData, context, layout);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layout, ViewGroup parent, Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_collect_pay_cost, parent, false);
        return new Vh(itemView);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, AddTenantSetting.DataBean.DefaultOtherCostListBean childOption) {
        Vh vh = (Vh) holder;
        vh.tvItemName.setText(childOption.getDicName());
        // Method codes: 2 means no charge and blanks the price; 1 shows the cost per month, paid
        // with rent; 3 shows a one-time cost; 4 means self-paid and blanks the price. For example,
        // method 1 with cost 200 shows "200元/月". Any other code leaves the price and mode views
        // untouched, so a recycled row keeps an earlier item's values.
        if (childOption.getMethod()==2){//不用出钱，
            vh.tvPrice.setText("");
            vh.tvPayType.setText("不付费");
        }else if (childOption.getMethod()==1){//就是跟着月付
            vh.tvPrice.setText(childOption.getCost()+"元/月");
            vh.tvPayType.setText("随房租支付");
        }else if (childOption.getMethod()==3){
            vh.tvPrice.setText(childOption.getCost()+"元");
            vh.tvPayType.setText("一次性付费");
        }else if (childOption.getMethod()==4){
            vh.tvPrice.setText("");
            vh.tvPayType.setText("自缴");
        }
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
