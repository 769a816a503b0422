/*
 * Binds TenantsOtherDetailsVO rows into adapter_collect_pay_cost using costName, costMethod and
 * costMoney. Unlike the "定金" branch of LandRoomDecFjPayAdapter, it prints costMoney exactly as
 * stored, with no numeric conversion. The constructor's layout id goes only to the base class.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.TenantsOtherDetailsVO;

import java.util.List;

public class LandRoomDecFjPayCostsAdapter extends BaseReclerAdapter<TenantsOtherDetailsVO> {

    public LandRoomDecFjPayCostsAdapter(List<TenantsOtherDetailsVO> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        // Passes false to setUseLoadMore of the base adapter.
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
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, TenantsOtherDetailsVO option) {
        Vh vh = (Vh) holder;
        vh.tvItemName.setText(option.getCostName());
        if(option.getCostMethod()!=null){
            // Code "2" gives "一次性支付" with price "<costMoney>元", and "1" gives "随房租支付" with
            // "<costMoney>元/月". Any other code gives "不付费" and an empty price. For example,
            // costMoney "300" with method "1" shows "300元/月".
            vh.tvPayType.setText(option.getCostMethod().equals("2")?"一次性支付":(option.getCostMethod().equals("1")?"随房租支付":"不付费"));
            vh.tvPrice.setText(option.getCostMethod().equals("2")?option.getCostMoney()+"元":option.getCostMethod().equals("1")?option.getCostMoney()+"元/月":"");
        }else{
            vh.tvPayType.setText("不付费");
            vh.tvPrice.setText("");
        }

    }

    /**
     * Finds the three TextViews once for each inflated row.
     */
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
