/*
 * Binds a list of strings to rounded text rows from adapter_zhuzhuangtu, giving every row the same
 * fixed fill and stroke colors; the string is never shown. Load-more is off and no header holder
 * is built.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class Zhuzhuangtu2Adapter extends BaseReclerAdapter<String> {


    public Zhuzhuangtu2Adapter(List<String> mData, Context context, int headLayoutResource) {
        super(mData, context, headLayoutResource);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_zhuzhuangtu, parent, false);
        return new Vh(inflate);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, String s) {
        Vh vh = (Vh) holder;
        // Both colors go through the RoundTextView's delegate and are set on every bind, so a
        // recycled row always ends up with this fill and stroke.
        vh.rtShouFu.getDelegate().setBackgroundColor(Color.parseColor("#FCD6C1"));
        vh.rtShouFu.getDelegate().setStrokeColor(Color.parseColor("#F9CC7B"));

    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    /**
     * Keeps the one rounded text view looked up when the holder is created.
     */
    class Vh extends BaseViewHolder {

        private RoundTextView rtShouFu;

        public Vh(View itemView) {
            super(itemView);
            rtShouFu = (RoundTextView) itemView.findViewById(R.id.rt_shou_fu);
        }
    }
}
