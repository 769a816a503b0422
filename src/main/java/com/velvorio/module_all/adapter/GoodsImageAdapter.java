/*
 * Shows a row of goods images from URL strings, where an empty or null slot shows the add-picture
 * icon instead of loading an image. A tap on any slot, filled or empty, calls
 * ActionListener.addPicture with that slot's position, leaving the caller to decide between adding
 * and replacing. Load-more is off and no header is provided.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvorio.R;
import com.velvorio.tools.GlideUtils;

import java.util.List;

public class GoodsImageAdapter extends BaseReclerAdapter<String> {

    private ActionListener actionListener;

    public GoodsImageAdapter(List<String> datas, Context mContext, int layoutId, ActionListener actionListener) {
        super(datas, mContext, layoutId);
        this.actionListener = actionListener;
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutId, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutId, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_goods_img, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, String s) {
        Vh vh = (Vh) holder;
        // Both branches set the image because holders are recycled. Without the reset, an empty
        // slot could keep a photo bound earlier.
        if (TextUtils.isEmpty(s)) {
            vh.ivGoodsImg.setImageResource(R.mipmap.icon_add_picture);

        } else {
            GlideUtils.loadCommonImage(context, s, vh.ivGoodsImg);
        }

        vh.ivGoodsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, so it is only accurate while the list
                // has not shifted since the last bind.
                actionListener.addPicture(position);
            }
        });

    }

    class Vh extends BaseViewHolder {


        ImageView ivGoodsImg;

        public Vh(View itemView) {
            super(itemView);
            ivGoodsImg = itemView.findViewById(R.id.iv_goods_img);
        }
    }

    public interface ActionListener {
        void addPicture(int position);
    }
}
