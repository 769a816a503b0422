/*
 * Shows renewal options as tappable chips whose selected state lives in each ChildOption's show
 * flag. A tap flips the flag, and notifyDataSetChanged redraws the list. The msg string given to
 * the constructor decides whether options with notCancel 1 are locked: with "add" they cannot be
 * flipped, while any other message lets every option toggle.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.listeners.TenantRenewalSelectLisener;
import com.velvorio.module_zz.model.ChildOption;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class TenantRenewalChooseAdapter  extends BaseReclerAdapter<ChildOption> {

    private TenantRenewalSelectLisener selectLisener;

    private String msg;

    public TenantRenewalChooseAdapter(List<ChildOption> mData, Context activity, int layoutResource, TenantRenewalSelectLisener selectLisener,String msg) {
        super(mData, activity, layoutResource);
        this.selectLisener = selectLisener;
        this.msg = msg;
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // The layoutResource argument is ignored; the chip layout is fixed here.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_child_option_choose, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, final int position, final ChildOption option) {
        final Vh vh = (Vh) holder;

        vh.tvName.setText(option.getDicName());

        // The show flag alone picks both colors: white text on blue when true, dark text on a
        // near-white background when false.
        vh.tvName.setTextColor(Color.parseColor(option.getShow() ? "#FFFFFF" : "#526663"));
        vh.tvName.getDelegate().setBackgroundColor(Color.parseColor(option.getShow() ? "#3665C0" : "#F7FAFA"));

        vh.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In add mode, items marked notCancel 1 cannot be toggled; a null message throws
                // here, and a null notCancel is toggled like any other value.
                if (msg.equals("add")){
                    if (!Integer.valueOf(1).equals(option.getNotCancel())) {
                        option.setShow(!option.getShow());
                        // notifyDataSetChanged rebinds every chip, not only the tapped one, so the
                        // new colors appear.
                        notifyDataSetChanged();
                    }
                }else {
                    option.setShow(!option.getShow());
                    notifyDataSetChanged();
                }

            }
        });


    }

    class Vh extends BaseViewHolder {
        RoundTextView tvName;

        public Vh(View itemView) {
            super(itemView);
            tvName = (RoundTextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
