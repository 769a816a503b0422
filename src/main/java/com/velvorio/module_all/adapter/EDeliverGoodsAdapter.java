/*
 * Binds editable DeliveryTemplateDataVO goods rows: name, quantity, exterior-damage flag and
 * performance flag. Each control edits the item or the backing list directly and then redraws the
 * whole list. Tapping the name of a row without an id hands its position to the caller's
 * selectGoods listener. The appearance and performance texts are coloured one way for "无" (none)
 * and "正常" (normal) and another way for anything else.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.DeliveryTemplateDataVO;

import java.util.List;

public class EDeliverGoodsAdapter extends RBaseAdapter<DeliveryTemplateDataVO> {

    private EDeliverTenantGoodsAdapter.EDeliverGoodsActionListener actionListener;


    public EDeliverGoodsAdapter(int layoutResId, List<DeliveryTemplateDataVO> data,
                                EDeliverTenantGoodsAdapter.EDeliverGoodsActionListener actionListener) {
        super(layoutResId, data);
        this.actionListener = actionListener;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, DeliveryTemplateDataVO dataVO) {
        helper.setText(R.id.tv_goods_name, dataVO.getName());
        helper.setText(R.id.tv_count, dataVO.getNum()+"");
        TextView tvWg = helper.getView(R.id.tv_wg);
        TextView tvXn = helper.getView(R.id.tv_xn);
        // The constant is the receiver of equals, so a null damage or performance value gets the
        // second colour instead of throwing.
        if("无".equals(dataVO.getExteriorDamage())){
            tvWg.setTextColor(Color.parseColor("#3665C0"));
        }else{
            tvWg.setTextColor(Color.parseColor("#FF6767"));
        }
        if("正常".equals(dataVO.getPerformance())){
            tvXn.setTextColor(Color.parseColor("#3665C0"));
        }else{
            tvXn.setTextColor(Color.parseColor("#FF6767"));
        }
        tvWg.setText(dataVO.getExteriorDamage());
        tvXn.setText(dataVO.getPerformance());
        helper.setText(R.id.tv_wg, dataVO.getExteriorDamage());
        helper.getView(R.id.iv_less).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1 through this button: 2 becomes 1, while a
                // quantity of 1 stays as it is.
                if (dataVO.getNum() <= 1) {
                    return;
                }
                dataVO.setNum(dataVO.getNum() - 1);
                notifyDataSetChanged();
            }
        });

        helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increment has no upper bound.
                dataVO.setNum(dataVO.getNum() + 1);
                notifyDataSetChanged();
            }
        });

        helper.getView(R.id.tv_goods_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows whose id is null or empty let the caller choose goods; rows that
                // already have an id ignore the tap.
                if(!TextUtils.isEmpty(dataVO.getId())){
                    return;
                }
                actionListener.selectGoods(helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.tv_wg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between "有" and "无", and any other value becomes "有"; a null value
                // also becomes "有".
                dataVO.setExteriorDamage("有".equals(dataVO.getExteriorDamage()) ? "无" : "有");
                notifyDataSetChanged();
            }
        });
        helper.getView(R.id.tv_xn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "正常" (normal) becomes "异常" (abnormal); any other value, including null, becomes
                // "正常".
                dataVO.setPerformance("正常".equals(dataVO.getPerformance()) ? "异常" : "正常");
                notifyDataSetChanged();
            }
        });
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no
                // longer bound, and that case is skipped before the list is indexed.
                if (position < 0) {
                    return;
                }
                getData().remove(position);
                notifyDataSetChanged();
            }
        });
    }


    public interface EDeliverGoodsActionListener {
        void selectGoods(int position);
    }
}
