/*
 * Renders a list of setting child options as name/value rows, each with an optional image icon.
 * The base adapter calls createCommonViewHolder to inflate a row and bindCommonViewHolder to fill
 * it, and the header hooks return nothing. Meter-reading options get their value prefixed by a
 * label that depends on the option type, and all other options fall back to a placeholder text
 * when the value is empty. Image taps are forwarded to the OnImgClick callback, which callers
 * register through setOnImgClick before a visible image is tapped.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.LandlordSettings;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.YjwTools;

import java.util.List;

/**
 * 后台设置子项目
 */

public class CollectDeliverAdapter extends BaseReclerAdapter<LandlordSettings.ChildOption> {
    /**
     * Receiver of image taps. It is read inside each click listener at tap time, so it can be set
     * after rows have been bound.
     */
    public OnImgClick imgClick;

    public CollectDeliverAdapter(List<LandlordSettings.ChildOption> mData, Context context, int itemLayoutId) {
        super(mData, context, itemLayoutId);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutRes, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int viewTpe, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_collect_deliver, parent, false);
        Vh vh = new Vh(view);
        return vh;
    }

    public void setOnImgClick(OnImgClick imgClick){
        this.imgClick=imgClick;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, LandlordSettings.ChildOption child) {
        Vh vh = (Vh) holder;
        vh.tvItemName.setText(child.getDicName()+"：");

        // The water and gas meter items here and the electricity item below take the same path.
        // Type 1 shows the value after a balance label, any other type shows it after a
        // meter-reading label, and an empty value shows the placeholder instead. For example, type
        // 1 with value 20 shows the balance label followed by 20.
        if (child.getDicName().equals("水表底数") || child.getDicName().equals("气表底数")) {
            if (child.getType() == 1) {
                if(!StringUtils.isEmpty(child.getOptValue())){
                    vh.tvContent.setText("余额"+child.getOptValue());
                }else{
                    vh.tvContent.setText("无");
                }
            } else {
                if(!StringUtils.isEmpty(child.getOptValue())){
                    vh.tvContent.setText("表底数"+child.getOptValue());
                }else{
                    vh.tvContent.setText("无");
                }
            }
        } else if(child.getDicName().equals("电表底数")){
            if (child.getType() == 1) {
                if(!StringUtils.isEmpty(child.getOptValue())){
                    vh.tvContent.setText("余额"+child.getOptValue());
                }else{
                    vh.tvContent.setText("无");
                }
            } else {
                if(!StringUtils.isEmpty(child.getOptValue())){
                    vh.tvContent.setText("表底数"+child.getOptValue());
                }else{
                    vh.tvContent.setText("无");
                }
            }
        }else {
            // Other items show the raw value, with the same placeholder text passed as the
            // fallback for empty values.
            vh.tvContent.setText(YjwTools.getInstance().judenTxtEmpty(child.getOptValue(),"无"));
        }

        // The icon is shown only when an image URL is present. The listener checks the visibility
        // again at tap time before passing the URL on.
        vh.ivImg.setVisibility(TextUtils.isEmpty(child.getImgUrl()) ? View.GONE : View.VISIBLE);
        vh.ivImg.setOnClickListener(v->{
            if(vh.ivImg.getVisibility()==View.VISIBLE){
                imgClick.imgClick(child.getImgUrl());
            }
        });
    }

    class Vh extends BaseViewHolder {
        TextView tvItemName;
        TextView tvContent;
        ImageView ivImg;

        public Vh(View view) {
            super(view);
            tvItemName = (TextView) view.findViewById(R.id.tv_item_name);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
        }
    }

    public interface OnImgClick{
        void imgClick(String url);
    }
}
