/*
 * Renders a list of ExtInfo entries as buttons, each showing its title, with the entry's own click
 * listener attached to the whole item view. Load-more is switched off and the layout is fixed to
 * item_ext_button.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class ExtButtonAdapter extends BaseReclerAdapter<ExtButtonAdapter.ExtInfo> {

    public ExtButtonAdapter(List<ExtInfo> mData, Context context) {
        super(mData, context, R.layout.item_ext_button);
        setUseLoadMore(false);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {


    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(layoutResource, parent, false);
        return new Vh(view);

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, final int position, ExtInfo extInfo) {
        Vh vh = (Vh) holder;
        vh.tvButton.setText(extInfo.title);
        // The listener is set on itemView rather than tvButton, so a tap anywhere in the row fires
        // it; a null onClick leaves the row without a listener.
        vh.itemView.setOnClickListener(extInfo.onClick);
    }

    class Vh extends BaseViewHolder {
        RoundTextView tvButton;

        public Vh(View itemView) {
            super(itemView);
            tvButton = (RoundTextView) itemView.findViewById(R.id.tv_button);
        }
    }

    /**
     * Plain pair of button label and tap handler; both fields are public and mutable.
     */
    public static class ExtInfo {
        public String title;
        public View.OnClickListener onClick;

        public ExtInfo(String title, View.OnClickListener onClick) {
            this.title = title;
            this.onClick = onClick;
        }
    }


}
