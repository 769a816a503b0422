/*
 * Shows each TenantsOtherDetailsVO as a name, a payment-method label and a price, reading one of
 * two field sets chosen by msg. When msg is "定金", it reads costName, costMethod and costMoney;
 * otherwise it reads dicName, method and cost. setMsg must be called before any row binds, because
 * bindCommonViewHolder calls equals on msg.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.TenantsOtherDetailsVO;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class LandRoomDecFjPayAdapter extends BaseReclerAdapter<TenantsOtherDetailsVO> {
    /**
     * Chooses which field set bindCommonViewHolder reads; it is set only through setMsg.
     */
    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public LandRoomDecFjPayAdapter(List<TenantsOtherDetailsVO> mData, Context context, int layoutResource) {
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
        // In this branch, code "2" is labelled "一次性支付" with a price ending in "元", and code "1" is
        // labelled "随房租支付" with a price ending in "元/月". Any other code shows "不付费" and no price.
        // The amount string goes through ConvertUtil.convertToDouble with 0.00 as its second
        // argument, then through roundOne with 2.
        if(msg.equals("定金")){
            vh.tvItemName.setText(option.getCostName());
            if(option.getCostMethod()!=null){
                vh.tvPayType.setText(option.getCostMethod().equals("2")?"一次性支付":(option.getCostMethod().equals("1")?"随房租支付":"不付费"));
                vh.tvPrice.setText(option.getCostMethod().equals("2")?(ConvertUtil.roundOne(ConvertUtil.convertToDouble(option.getCostMoney(),0.00),2)+"元"):option.getCostMethod().equals("1")?(ConvertUtil.roundOne(ConvertUtil.convertToDouble(option.getCostMoney(),0.00),2)+"元/月"):"");
            }else{
                vh.tvPayType.setText("不付费");
                vh.tvPrice.setText("");
            }

        }else{
            // Here the one-time code is "3", not "2", while "1" still means "随房租支付". For example,
            // method "2" shows "不付费" with an empty price.
            vh.tvItemName.setText(option.getDicName());
            if(option.getMethod()!=null){
                vh.tvPayType.setText(option.getMethod().equals("3")?"一次性支付":(option.getMethod().equals("1")?"随房租支付":"不付费"));
                vh.tvPrice.setText(option.getMethod().equals("3")?(ConvertUtil.roundOne(ConvertUtil.convertToDouble(option.getCost(),0.00),2)+"元"):option.getMethod().equals("1")?(ConvertUtil.roundOne(ConvertUtil.convertToDouble(option.getCost(),0.00),2)+"元/月"):"");
            }else{
                vh.tvPayType.setText("不付费");
                vh.tvPrice.setText("");
            }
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
