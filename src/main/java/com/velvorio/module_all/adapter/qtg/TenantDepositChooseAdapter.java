/*
 * Renders each TenantChildOption as a tappable chip. Its show flag sets the chip's colours, and a
 * tap flips show when msg and the option's flags allow it. notifyDataSetChanged then redraws every
 * chip. The show flags it changes are the state that TenantDepositChooseDialog reads back on
 * confirm.
 */
package com.velvorio.module_all.adapter.qtg;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.listeners.TenantDepositSelectLisener;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.BaseViewHolder;
import com.velvorio.module_zz.model.TenantChildOption;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class TenantDepositChooseAdapter extends BaseReclerAdapter<TenantChildOption> {
    private TenantDepositSelectLisener selectLisener;
    private String msg;
    /**
     * msg picks the tap rules: "add" checks notCancel, and any other value checks isRequired. msg
     * must not be null, since every tap calls msg.equals.
     */
    public TenantDepositChooseAdapter(List<TenantChildOption> mData, Context context, int resId, TenantDepositSelectLisener selectLisener,String msg) {
        super(mData, context, resId);
        this.selectLisener=selectLisener;
        this.msg=msg;
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headRecourceId, ViewGroup headLayoutResId, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int commonRecourceId, ViewGroup commonLayoutResId, Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_child_option_choose,commonLayoutResId,false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, TenantChildOption dataDTO) {
        Vh vh= (Vh) holder;
        vh.tvName.setText(dataDTO.getDicName());
        // The colours follow show: white text on blue when selected, dark grey on light grey when
        // not. Both are set on every bind, so recycled chips never keep an old state.
        vh.tvName.setTextColor(Color.parseColor(dataDTO.getShow()?"#FFFFFF":"#526663"));
        vh.tvName.getDelegate().setBackgroundColor(Color.parseColor(dataDTO.getShow()?"#3665C0":"#F7FAFA"));
        vh.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(msg.equals("add")) {
                    // In "add" mode a notCancel of 1 locks the chip on, and the tap does nothing.
                    if(dataDTO.getNotCancel()!=1) {//子项不能取消，notCancel 1
                        dataDTO.setShow(!dataDTO.getShow());
                        // The whole list is redrawn rather than one item, so the chip's colours
                        // update from the flipped show flag.
                        notifyDataSetChanged();
                    }
                }else {
                    // In other modes, isRequired 1 locks the chip whatever its notCancel value.
                    if(dataDTO.getIsRequired()==1){//是否必填，1=是，固不能修改
                        return;
                    }
                    dataDTO.setShow(!dataDTO.getShow());
                    notifyDataSetChanged();
                }
            }
        });
        // An option with this dicCode is still kept in the data and still counts for confirm, but
        // its chip is hidden. The else branch makes a recycled chip visible again.
        if(dataDTO.getDicCode()!=null&&dataDTO.getDicCode().equals("meishuidian_deposit")){//该押金项不显示
            vh.tvName.setVisibility(View.GONE);
        }else {
            vh.tvName.setVisibility(View.VISIBLE);
        }
    }
    class Vh extends BaseViewHolder {
        RoundTextView tvName;
        public Vh(View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_name);
        }
    }
}
