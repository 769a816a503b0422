/*
 * Shows cost items as toggleable chips. A tap flips the item's show flag on the model itself and
 * rebinds the whole list so the colors follow the new state. Items with notCancel equal to 1
 * ignore taps and are drawn with the same hues plus a 50 alpha byte. The adapter has no header:
 * the header hooks bind nothing and create nothing.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.listeners.CheckOutOptionsSelectLisener;
import com.velvorio.module_zz.model.TenantsCheckOptionOneVO;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * Description: <费用项选择> <br>
 */
public class CheckOutOptionsChooseAdapter extends BaseReclerAdapter<TenantsCheckOptionOneVO> {
    private CheckOutOptionsSelectLisener selectLisener;

    public CheckOutOptionsChooseAdapter(List<TenantsCheckOptionOneVO> mData, Context context, int layoutResource, CheckOutOptionsSelectLisener selectLisener) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);
        this.selectLisener = selectLisener;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup viewGroup, Context mContext) {
        // This always inflates adapter_child_option_choose, whatever layoutResource is passed in.
        View paramView = LayoutInflater.from(mContext).inflate(R.layout.adapter_child_option_choose, viewGroup, false);
        Vh vh = new Vh(paramView);
        return vh;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder baseViewHolder, int layoutPosition, TenantsCheckOptionOneVO option) {
        Vh vh = (Vh) baseViewHolder;
        vh.tvName.setText(option.getCostName());
        // Colors come from two flags. For example, notCancel 1 with show true gives text #50FFFFFF
        // on #503665C0, while a cancellable selected item gets #FFFFFF on #3665C0, and any
        // unselected item gets #526663 on #F7FAFA.
        if (option.getNotCancel()==1) {
            vh.tvName.setTextColor(Color.parseColor(option.getShow() ? "#50FFFFFF" : "#526663"));
            vh.tvName.getDelegate().setBackgroundColor(Color.parseColor(option.getShow() ? "#503665C0" : "#F7FAFA"));
        }else {
            vh.tvName.setTextColor(Color.parseColor(option.getShow() ? "#FFFFFF" : "#526663"));
            vh.tvName.getDelegate().setBackgroundColor(Color.parseColor(option.getShow() ? "#3665C0" : "#F7FAFA"));
        }
        vh.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locked items keep their state. The others flip show on the shared model object,
                // and notifyDataSetChanged rebinds every row so each chip repaints from its flags.
                if (option.getNotCancel()!=1) {
                    option.setShow(!option.getShow());
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder baseViewHolder, int layoutPosition) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup viewGroup, Context mContext) {
        return null;
    }

    /**
     * Holds the single chip view, looked up once when the holder is created.
     */
    class Vh extends BaseViewHolder {
        RoundTextView tvName;

        public Vh(View itemView) {
            super(itemView);
            tvName = (RoundTextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
