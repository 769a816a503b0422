/*
 * Binds each DeliveryTemplateDataVO to a row showing its name, count and two status labels, and
 * lets the row edit that item in place. The minus and plus icons change its count, tapping either
 * label toggles its value, and the delete icon removes it from the adapter's list. Tapping the
 * name hands the row position to the listener. Every edit writes straight into the item object and
 * then calls notifyDataSetChanged, so all rows are rebound from the changed data.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.DeliveryTemplateDataVO;

import java.util.List;

public class EDeliverTenantGoodsAdapter extends RBaseAdapter<DeliveryTemplateDataVO> {

    /**
     * Called without a null check, so it must be non-null whenever a name can be tapped.
     */
    private EDeliverGoodsActionListener actionListener;

    public EDeliverTenantGoodsAdapter(int layoutResId, List<DeliveryTemplateDataVO> data, EDeliverGoodsActionListener actionListener) {
        super(layoutResId, data);
        this.actionListener = actionListener;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, final DeliveryTemplateDataVO dataVO) {
        helper.setText(R.id.tv_goods_name, dataVO.getName());
        helper.setText(R.id.tv_count, "" + dataVO.getNum());
        TextView tvWg = helper.getView(R.id.tv_wg);
        TextView tvXn = helper.getView(R.id.tv_xn);
        // Only the exact value "无" gets the first color; any other value, null included, gets the
        // second. The same rule holds for "正常" on the performance label.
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
            public void onClick(View view) {
                // Keeps the count at 1 or more: at 1 the tap is ignored, at 3 it becomes 2. The
                // plus icon has no upper bound.
                if (dataVO.getNum() <= 1) {
                    return;
                }
                dataVO.setNum(dataVO.getNum() - 1);
                notifyDataSetChanged();
            }
        });
        helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataVO.setNum(dataVO.getNum() + 1);
                notifyDataSetChanged();
            }
        });
        helper.getView(R.id.tv_goods_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only items with an empty or null id can be reselected; once an id is set, name
                // taps do nothing.
                if (!TextUtils.isEmpty(dataVO.getId())) {
                    return;
                }
                actionListener.selectGoods(helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.tv_wg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "有" flips to "无", and any other value, including null, becomes "有".
                dataVO.setExteriorDamage("有".equals(dataVO.getExteriorDamage())?"无":"有");
                notifyDataSetChanged();
            }
        });
        helper.getView(R.id.tv_xn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataVO.setPerformance("正常".equals(dataVO.getPerformance())?"异常" :"正常");
                notifyDataSetChanged();
            }
        });

        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time, so earlier deletions don't shift which item is
                // removed; a negative value means the holder is no longer bound.
                int position = helper.getAdapterPosition();
                if (position < 0) {
                    return;
                }
                getData().remove(position);
                notifyDataSetChanged();
            }
        });
    }
    public interface EDeliverGoodsActionListener {
        public void selectGoods(final int pos);
    }
}
