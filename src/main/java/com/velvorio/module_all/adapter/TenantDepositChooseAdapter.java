/*
 * Shows deposit options as toggle chips. Each chip's colours follow its item's show flag, and a
 * tap flips that flag in the bound item and redraws the whole list, so the chosen state is kept in
 * the data items. The msg value decides which items are locked. In "add" mode items whose
 * isRequired is 1 cannot be toggled. In any other mode items whose dicCode is "gsr_fee" cannot be
 * toggled, and a tap on them only writes a log line.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.listeners.TenantDepositSelectLisener;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.flyco.roundview.RoundTextView;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * @describe：押金参数勾选
 */
public class TenantDepositChooseAdapter extends BaseReclerAdapter<AddTenantSetting.DataBean.DefaultOtherCostListBean> {

    private TenantDepositSelectLisener selectLisener;
    private String msg;

    public TenantDepositChooseAdapter(List<AddTenantSetting.DataBean.DefaultOtherCostListBean> mData, Context context, int layoutResource, TenantDepositSelectLisener selectLisener, String msg) {
        super(mData, context, layoutResource);
        this.selectLisener = selectLisener;
        this.msg = msg;
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_child_option_choose, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, AddTenantSetting.DataBean.DefaultOtherCostListBean option) {
        Vh vh = (Vh) holder;
        vh.tvName.setText(option.getDicName());
        // A selected chip (show true) gets white text on #3665C0, and an unselected one gets
        // #526663 text on #F7FAFA.
        vh.tvName.setTextColor(Color.parseColor(option.getShow() ? "#FFFFFF" : "#526663"));
        vh.tvName.getDelegate().setBackgroundColor(Color.parseColor(option.getShow() ? "#3665C0" : "#F7FAFA"));
        vh.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // msg must be non-null because equals is called on it. "add" is matched exactly
                // and case-sensitively.
                if (msg.equals("add")) {
                    if (option.getIsRequired() != 1) {
                        option.setShow(!option.getShow());
                        // Rebinding every row repaints the colours from the flipped flag and sets
                        // a fresh click listener on each chip.
                        notifyDataSetChanged();
                    }
                } else { //修改
                    // dicCode is checked for null before equals, so an item with no code can
                    // always be toggled in this mode.
                    if (option.getDicCode() != null && option.getDicCode().equals("gsr_fee")) {
                        Logger.e("包水燃费用默认为必选项，不可取消");
                    } else {
                        option.setShow(!option.getShow());
                        notifyDataSetChanged();
                    }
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
