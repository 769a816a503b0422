/*
 * Shows TenantChildOption items as toggle chips for editing deposit settings. Each chip is
 * coloured by its show flag, and a tap flips that flag in the item and redraws the list. In "add"
 * mode items whose notCancel is 1 are locked. In any other mode items whose dicCode is "gsr_fee"
 * are locked and a tap only logs. Items whose dicCode is "meishuidian_deposit" are bound but
 * hidden.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.listeners.TenantDepositUpdateSelectLisener;
import com.velvorio.module_zz.model.TenantChildOption;
import com.flyco.roundview.RoundTextView;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * @describe：修改押金参数勾选
 */
public class TenantDepositUpdateChooseAdapter extends BaseReclerAdapter<TenantChildOption> {

    private TenantDepositUpdateSelectLisener selectLisener;
    private String msg;

    public TenantDepositUpdateChooseAdapter(List<TenantChildOption> mData, Context context, int layoutResource, TenantDepositUpdateSelectLisener selectLisener, String msg) {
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
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, TenantChildOption option) {
        Vh vh = (Vh) holder;
        vh.tvName.setText(option.getDicName());
        // A selected chip (show true) gets white text on #3665C0, and an unselected one gets
        // #526663 text on #F7FAFA.
        vh.tvName.setTextColor(Color.parseColor(option.getShow() ? "#FFFFFF" : "#526663"));
        vh.tvName.getDelegate().setBackgroundColor(Color.parseColor(option.getShow() ? "#3665C0" : "#F7FAFA"));
        vh.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // msg must be non-null, and only the exact string "add" selects this branch.
                if (msg.equals("add")) { //添加
                    // Only a notCancel of exactly 1 locks the chip; 0 or any other value lets it
                    // toggle.
                    if (option.getNotCancel() != 1) {
                        option.setShow(!option.getShow());
                        notifyDataSetChanged();
                    }
                } else { //修改
                    if (option.getDicCode() != null && option.getDicCode().equals("gsr_fee")) {
                        Logger.e("包水燃费用默认为必选项，不可取消");
                    } else {
                        option.setShow(!option.getShow());
                        notifyDataSetChanged();
                    }
                }
            }
        });
        //不显示 meishuidian_deposit 选项
        if (option.getDicCode()!=null&&option.getDicCode().equals("meishuidian_deposit")) {
            vh.tvName.setVisibility(View.GONE);
        } else {
            vh.tvName.setVisibility(View.VISIBLE);
        }
    }

    class Vh extends BaseViewHolder {

        RoundTextView tvName;

        /**
         * The RoundTextView is looked up once per inflated row and reused on each bind.
         */
        public Vh(View itemView) {
            super(itemView);
            tvName = (RoundTextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
