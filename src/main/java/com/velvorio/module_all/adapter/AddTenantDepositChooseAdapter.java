/*
 * Shows selectable option chips, one per TenantChildOption, and keeps each chip's selected state
 * in the option's show flag. Binding paints the chip blue with white text when show is true, and
 * light grey with dark text otherwise. A click flips the flag and redraws the whole list through
 * notifyDataSetChanged, so the data list itself holds the selection for the caller to read back.
 * The msg passed to the constructor picks which click rule applies.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.listeners.AddTenantDepositSelectLisener;
import com.velvorio.module_zz.model.TenantChildOption;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class AddTenantDepositChooseAdapter extends BaseReclerAdapter<TenantChildOption> {
    private AddTenantDepositSelectLisener selectLisener;
    /**
     * Mode string: "add" locks options whose notCancel is 1, and any other value lets every chip
     * toggle.
     */
    private String msg;

    public AddTenantDepositChooseAdapter(List<TenantChildOption> mData, Context context, int itemLayoutResId, AddTenantDepositSelectLisener selectLisener,String msg) {
        super(mData, context, itemLayoutResId);
        this.selectLisener = selectLisener ;
        this.msg = msg;
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int view, ViewGroup parent, Context context) {

        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_child_option_choose,parent,false);
        return new Vh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int pos) {

    }



    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int pos, TenantChildOption option) {

        final Vh vh = (Vh) holder;

        vh.tvName.setText(option.getDicName());
        // Text and background colours are both keyed on getShow, so the chip's look always follows
        // the model flag on each bind.
        vh.tvName.setTextColor(Color.parseColor(option.getShow()?"#FFFFFF":"#526663"));
        vh.tvName.getDelegate().setBackgroundColor(Color.parseColor(option.getShow()?"#3665C0":"#F7FAFA"));
        vh.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In "add" mode an option with notCancel equal to 1 cannot be toggled; a null or
                // any other notCancel value toggles as usual.
                if(msg.equals("add")){
                    if(option.getNotCancel()==null||option.getNotCancel()!=1){
                            option.setShow(!option.getShow());
                            // notifyDataSetChanged rebinds every row so the new colours get
                            // painted; the click handler sets no colours itself.
                            notifyDataSetChanged();
                    }
                }else{
                    // Outside "add" mode every option toggles, including those marked notCancel.
                    option.setShow(!option.getShow());
                    notifyDataSetChanged();
                }
            }
        });
    }

    class Vh extends BaseViewHolder{
        RoundTextView tvName;
        public Vh(View itemView) {
            super(itemView);
            tvName = (RoundTextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
