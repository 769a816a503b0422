/*
 * Lists delivery-template fields with a tick toggle on each row; isDelete 0 means selected and any
 * other value means unselected. Tapping the toggle flips the flag on the model and redraws the
 * list. It then asks the listener whether every item is selected and hands that answer back
 * through onSelectChanged. The listener owns the select-all logic, while this adapter only edits
 * the model it binds.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.DeliveryTemplateDataVO;

import java.util.List;

/**
 * 交单时数据提交配置adapter
 */
public class DeliverSettingDefaultAdapter extends BaseReclerAdapter<DeliveryTemplateDataVO> {

    private DeliverSettingDefaultActionListener actionListener;

    public DeliverSettingDefaultAdapter(List<DeliveryTemplateDataVO> mData, Context context, int layoutResource, DeliverSettingDefaultActionListener actionListener) {
        super(mData, context, layoutResource);
        this.actionListener=actionListener;

        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_deliver_setting_default,parent,false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, DeliveryTemplateDataVO dataVO) {
        Vh vh= (Vh) holder;
        vh.tvName.setText(dataVO.getName());
        // isDelete 0 shows the selected icon; any other value shows the unselected icon.
        vh.ivChoose.setImageResource(dataVO.getIsDelete()==0?R.mipmap.deposite_select:R.mipmap.deposite_unselect);

        vh.ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns 0 into 1 and any other value into 0, so a stored 2 would become 0 and show
                // as selected.
                dataVO.setIsDelete(dataVO.getIsDelete()==0?1:0);
                notifyDataSetChanged();

                // isAllSelect is called after the flag has changed, so the listener works out its
                // answer from the new state.
                actionListener.onSelectChanged(actionListener.isAllSelect());
            }
        });
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    public interface DeliverSettingDefaultActionListener{
        //选择改变
        void onSelectChanged(boolean isAllSelect);
        //是否所有项都选择了
        boolean isAllSelect();
    }

    class Vh extends BaseViewHolder {

        ImageView ivChoose;
        TextView tvName;

        public Vh(View itemView) {
            super(itemView);
            ivChoose = ((ImageView) itemView.findViewById(R.id.iv_choose));
            tvName = ((TextView) itemView.findViewById(R.id.tv_name));
        }
    }
}
