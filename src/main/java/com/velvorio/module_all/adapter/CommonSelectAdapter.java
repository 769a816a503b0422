/*
 * Shows a list of choices as rounded text chips whose selection state is kept outside the adapter.
 * For each bound row, it asks the SelectListener whether that position and bean are selected and
 * colours the text, fill and stroke to match. Taps are reported back through onItemSelect. Nothing
 * in this adapter rebinds rows after a tap, so the owner must refresh the adapter before the
 * colours change.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.module_zz.model.CommonSelectBean;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * 通用选择器适配器
 */

public class CommonSelectAdapter extends BaseReclerAdapter<CommonSelectBean> {
    /**
     * Required, because bind dereferences it for every row, both for the colours and for the click
     * handler.
     */
    private SelectListener selectListener;

    public CommonSelectAdapter(List<CommonSelectBean> mData, Context context, int itemLayoutId, SelectListener listener) {
        super(mData, context, itemLayoutId);
        this.selectListener = listener;
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutRes, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int viewTpe, ViewGroup parent, Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_common_select, parent, false);
        Vh vh = new Vh(v);
        return vh;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, CommonSelectBean s) {
        Vh vh = (Vh) holder;
        vh.rtName.setText(s.getName());
        // isSelected is queried three times per bind, so it should give the same answer for all
        // three calls.
        vh.rtName.setTextColor(Color.parseColor(selectListener.isSelected(position, s) ? "#FFFFFF" : "#526663"));
        vh.rtName.getDelegate().setBackgroundColor(Color.parseColor(selectListener.isSelected(position, s) ? "#3665C0" : "#FFFFFF"));
        vh.rtName.getDelegate().setStrokeColor(Color.parseColor(selectListener.isSelected(position, s) ? "#3665C0" : "#DEE0E0"));

        vh.rtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position and bean are captured at bind time, so the callback receives the
                // values from this row's most recent bind.
                selectListener.onItemSelect(position, s);
            }
        });
    }

    class Vh extends BaseViewHolder {
        private RoundTextView rtName;

        public Vh(View view) {
            super(view);
            rtName = (RoundTextView) view.findViewById(R.id.rt_name);
        }
    }

    public interface SelectListener {
        void onItemSelect(int pos, CommonSelectBean data);

        boolean isSelected(int pos, CommonSelectBean data);
    }
}
