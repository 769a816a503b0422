/*
 * Lists delivery-template fields by name, each row with an edit icon and a delete icon. Both
 * clicks go to the DeliverSettingAddActionListener given at construction, along with the row
 * position and its DeliveryTemplateDataVO. This class does not change the list itself; the
 * listener decides what to do. Load-more is turned off and the header hooks do nothing.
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
 * 数据提交配置adapter
 */
public class DeliverSettingAddAdapter extends BaseReclerAdapter<DeliveryTemplateDataVO> {
    /**
     * Must not be null, because both click handlers call it without a check.
     */
    private DeliverSettingAddActionListener actionListener;

    public DeliverSettingAddAdapter(List<DeliveryTemplateDataVO> mData, Context context, int layoutResource, DeliverSettingAddActionListener actionListener) {
        super(mData, context, layoutResource);
        this.actionListener=actionListener;

        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // Inflates adapter_deliver_setting_add whatever layoutResource is passed.
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_deliver_setting_add,parent,false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, DeliveryTemplateDataVO dataVO) {
        Vh vh= (Vh) holder;
        vh.tvGoodsName.setText(dataVO.getName());

        vh.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the model object as well as its index, so it can act on the
                // object rather than only on the position.
                actionListener.delete(position,dataVO);
            }
        });

        vh.ivBj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.change(position,dataVO);
            }
        });
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder headViewHolder, int headViewPosition) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    /**
     * Callbacks for the two row icons. In this adapter obj is always the row's
     * DeliveryTemplateDataVO, passed as Object.
     */
    public interface DeliverSettingAddActionListener{
        void delete(int position,Object obj);
        void change(int position,Object obj);
    }

    class Vh extends BaseViewHolder {
        private TextView tvGoodsName;
        private ImageView ivBj;
        private ImageView ivDelete;

        public Vh(View itemView) {
            super(itemView);
            tvGoodsName = ((TextView) itemView.findViewById(R.id.tv_goods_name));
            ivBj = ((ImageView) itemView.findViewById(R.id.iv_bj));
            ivDelete = ((ImageView) itemView.findViewById(R.id.iv_delete));
        }
    }

}
