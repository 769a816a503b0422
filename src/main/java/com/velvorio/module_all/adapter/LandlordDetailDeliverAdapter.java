/*
 * Renders each handover record as a labelled row. Each row has a text value, an optional single
 * picture, and a nested four-column grid of agent pictures. Meter-reading entries prefix their
 * value with a balance or reading word chosen by type, and empty values show 无. Taps on the grid
 * pictures or the single picture open the shared photo previewer from MdUtils. A fresh grid
 * adapter and layout manager are built on every bind.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvorio.R;
import com.velvorio.module_zz.model.Devliver;
import com.velvorio.module_zz.model.LandlordSettings;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.StringUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class LandlordDetailDeliverAdapter extends BaseReclerAdapter<Devliver> {
    public LandlordDetailDeliverAdapter(List<Devliver> mData, Context mContext, int mLayoutResId) {
        super(mData, mContext, mLayoutResId);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int mLayoutResId, ViewGroup parent, Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_landlord_detail_deliver, parent, false);
        return new LandlordDetailDeliverAdapter.Vh(view);    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder headHolder, int headPositon) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int mHeadLayoutResId, ViewGroup parent, Context mContext) {
        return null;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, Devliver option) {
        LandlordDetailDeliverAdapter.Vh vh = (LandlordDetailDeliverAdapter.Vh) holder;
        // Label text ends in a full-width colon.
        vh.tvItemName.setText(option.getDicName()+"：");
        // Water, gas and electricity meter entries use type 1 to show the value as a balance (余额)
        // and any other type as a meter reading (表底数). For example, type 1 with value 35.5 shows
        // 余额35.5, and an empty value shows 无.
        if (option.getDicName().equals("水表底数") || option.getDicName().equals("气表底数")) {
            String s = option.getType() == 1 ? "余额" : "表底数";
            vh.tvContent.setText(StringUtils.isEmpty(option.getOptValue()) ? "无" : s + option.getOptValue());
        } else if (option.getDicName().equals("电表底数")){
            String s = option.getType() == 1 ? "余额" : "表底数";
            vh.tvContent.setText(StringUtils.isEmpty(option.getOptValue()) ? "无" : s + option.getOptValue());
        }else {
            // All other entries show the raw value, or 无 when it is empty.
            vh.tvContent.setText(TextUtils.isEmpty(option.getOptValue()) ? "无" : option.getOptValue());
        }
        // A null or empty agent picture list leaves this list empty, so the grid shows no
        // pictures.
        List<LocalMedia> list = new ArrayList<>();
        if (option.getAgentDeliver() != null && option.getAgentDeliver().size() > 0) {
            for (LandlordSettings.AgentDeliver filter : option.getAgentDeliver()) {
                LocalMedia media = new LocalMedia();
                media.setPath(filter.getPictureUrl());
                media.setBucketId(-100L);
                media.isChecked();
                list.add(media);
            }
        }
        vh.rvPic.setLayoutManager(new GridLayoutManager(context, 4));
        GridImageAdapter imageAdapter = new GridImageAdapter(context, null, R.layout.gv_filter_image);
        // The maximum is set to the picture count so the grid holds exactly these pictures.
        // Passing "hide" is meant to keep the delete controls off in this read-only view.
        imageAdapter.setSelectMax(list.size());
        imageAdapter.setIsShowDel("hide");
        imageAdapter.setOnItemClickListener(new com.luck.picture.lib.listener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                List<LocalMedia> localMediaList = imageAdapter.getData();
                // Guards against an empty grid. A picture opens the preview at its own index only
                // when PictureMimeType maps its MIME type to 1; other taps do nothing.
                if (localMediaList.size() > 0){
                    LocalMedia localMedia = localMediaList.get(position);
                    int mimeType = PictureMimeType.getMimeType(localMedia.getMimeType());
                    if (mimeType == 1){
                        MdUtils.getInstance().openPreviewPhoto(context,position,localMediaList);
                    }
                }
            }
        });
        imageAdapter.setList(list);
        vh.rvPic.setAdapter(imageAdapter);

        // The single picture shows only when the image flag is 1 and the URL is non-empty. For
        // example, flag 1 with an empty URL gives GONE.
        boolean isEmtty = TextUtils.isEmpty(option.getPictureUrl());
        boolean isShow = option.getImage()==1;
        vh.ivImg.setVisibility(!isShow || isEmtty ? View.GONE : View.VISIBLE);
        if (isShow && !isEmtty){
            Glide.with(vh.itemView.getContext())
                    .load(option.getPictureUrl())
                    .centerCrop()
                    .placeholder(R.mipmap.collect_deliver_new_zwtp)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(vh.ivImg);
            vh.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Wraps the single URL in a one-item list typed as image/jpeg, so the preview
                    // starts at index 0.
                    List<LocalMedia> localMediaList = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(option.getPictureUrl());
                    localMedia.setMimeType("image/jpeg");
                    localMediaList.add(localMedia);
                    MdUtils.getInstance().openPreviewPhoto(context,0,localMediaList);
                }
            });
        }
    }


    class Vh extends BaseViewHolder {
        TextView tvItemName,tvContent;
        ImageView ivImg;
        RecyclerView rvPic;

        public Vh(View itemView) {
            super(itemView);
            tvItemName = itemView.findViewById(R.id.tv_item_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivImg = itemView.findViewById(R.id.iv_img);
            rvPic = itemView.findViewById(R.id.rv_pic);
        }
    }
}
