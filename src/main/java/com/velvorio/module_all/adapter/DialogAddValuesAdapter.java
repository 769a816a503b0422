/*
 * Shows a read-only list of LandlordAddValuesVO rows through the BaseReclerAdapter base, with
 * load-more turned off and no header row. Each row is inflated from adapter_dialog_add_value and
 * shows the pay count, option value, validity date and money. The title given to the constructor
 * decides whether the value column carries a percent sign.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.LandlordAddValuesVO;
import com.velvorio.tools.TextStringUtils;

import java.util.List;

public class DialogAddValuesAdapter extends BaseReclerAdapter<LandlordAddValuesVO> {

    /**
     * Read on every bind and never changed after construction. It must be non-null, because
     * contains is called on it.
     */
    private String title;

    public DialogAddValuesAdapter(String title,List mData, Context context, int res) {
        super(mData, context, res);
        this.title=title;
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
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_dialog_add_value,parent,false);
        // Each row view gets a Vh, which looks up its four TextViews once so bindCommonViewHolder
        // can reuse them.
        return new Vh(view);
    }

    class Vh extends BaseViewHolder {
        TextView tvYear,tvValue,tvTime,tvPrice;
        public Vh(View itemView) {
            super(itemView);
            tvYear = itemView.findViewById(R.id.tv_year);
            tvValue = itemView.findViewById(R.id.tv_value);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPrice = itemView.findViewById(R.id.tv_price);

        }
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, LandlordAddValuesVO bean) {
        Vh vh = (Vh) holder;
        vh.tvYear.setText(bean.getPayCount()+"");
        // The value's string form goes through TextStringUtils.subZeroAndDot, and "%" is appended
        // only when the title contains "百分比" (percentage). For example, an opt value of 5 under
        // such a title shows as the utility's output for "5" followed by "%". Under any other
        // title nothing is appended.
        vh.tvValue.setText(TextStringUtils.subZeroAndDot(bean.getOptValue()+"")+(title.contains("百分比")?"%":""));
        vh.tvTime.setText(bean.getValidityDate());
        vh.tvPrice.setText(TextStringUtils.subZeroAndDot(bean.getMoney()+""));

    }
}
