/*
 * Shows a read-only list of delivered goods from DeliveryDataVO rows, inflated from
 * adapter_e_deliver_goods_check_item through the BaseReclerAdapter base with load-more off and no
 * header row. Each row shows the name, the count, the exterior-damage text and the performance
 * text, each field found once in Vh.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.DeliveryDataVO;

import java.util.List;

public class EDeliverGoodsCheckAdapter extends BaseReclerAdapter<DeliveryDataVO> {

    public EDeliverGoodsCheckAdapter(List<DeliveryDataVO> mData, Context context, int res) {
        super(mData, context, res);
        setUseLoadMore(false);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource,ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_e_deliver_goods_check_item,parent,false);
        return new Vh(view);
    }

    class Vh extends BaseViewHolder {
        TextView tvGoodsName,tvCount,tvWg,tvXn;
        public Vh(View itemView) {
            super(itemView);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvWg = itemView.findViewById(R.id.tv_wg);
            tvXn = itemView.findViewById(R.id.tv_xn);
        }
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, DeliveryDataVO dataVO) {
        Vh vh = (Vh) holder;
        vh.tvGoodsName.setText(dataVO.getName());//物品名字
        vh.tvCount.setText(dataVO.getNum()+"");//数量
        vh.tvWg.setText(dataVO.getExteriorDamage());//外观
        vh.tvXn.setText(dataVO.getPerformance());//性能
        // Colours are chosen the same way as in the editable goods list. Damage "无" (none) and
        // performance "正常" (normal) get the first colour, and every other value gets the second.
        // Because the constant calls equals, a null value is simply shown with the second colour.
        if("无".equals(dataVO.getExteriorDamage())){
            vh.tvWg.setTextColor(Color.parseColor("#3665C0"));
        }else{
            vh.tvWg.setTextColor(Color.parseColor("#FF6767"));
        }
        if("正常".equals(dataVO.getPerformance())){
            vh.tvXn.setTextColor(Color.parseColor("#3665C0"));
        }else{
            vh.tvXn.setTextColor(Color.parseColor("#FF6767"));
        }
    }
}
