/*
 * Shows a grid of house photo slots used for OCR, where an item with an empty url is an "add"
 * placeholder. Tapping a slot forwards its position and item to HousePictureListener.addPicture.
 * Deleting removes the item and, when needed, appends a placeholder so an add slot remains. maxNum
 * (15 by default) limits how many slots are shown, and the isHideX and isHideAdd flags hide delete
 * buttons and extra placeholders.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvorio.R;
import com.velvorio.listeners.HousePictureListener;
import com.velvorio.module_zz.model.HousePicture;

import java.util.List;

/**
 * OCR识别房源图片
 */
public class OcrHousePictureAdapter extends BaseReclerAdapter<HousePicture> {
    private HousePictureListener pictureListener;
    /**
     * Compared with the list size, which includes the placeholder item, when deciding whether to
     * add or hide add slots.
     */
    private int maxNum; // 可以添加的最大张数

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public OcrHousePictureAdapter(List<HousePicture> mData, Context context, int layoutResId, HousePictureListener pictureListener) {
        super(mData, context, layoutResId);
        this.pictureListener = pictureListener;
        setUseLoadMore(false);
        maxNum = 15; // 房源照片最多15张
    }



    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int realPosition) {

    }
    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResId, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_house_ocr, parent, false);
        return new PicVh(view);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResId, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder baseVh, final int position, final HousePicture item) {
        PicVh holder = (PicVh) baseVh;
        // The play icon appears only for type 1 items that have a url.
        holder.ivPlayVideo.setVisibility(item.getType() == 1 && !TextUtils.isEmpty(item.getUrl()) ? View.VISIBLE : View.GONE);

        // 删除按钮
        holder.ivPictureDelete.setVisibility(TextUtils.isEmpty(item.getUrl()) ? View.GONE : View.VISIBLE);
        // 播放
        holder.ivPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getType() != 1) return; // 不是视频
                if (TextUtils.isEmpty(item.getUrl())) { // 默认无视频
                } else {
                }
            }
        });
        if (isHideX) {
            holder.ivPictureDelete.setVisibility(View.GONE);
        } else {
            // 删除
            holder.ivPictureDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time; the full refresh afterwards
                    // rebinds every row, so later clicks use current positions.
                    getData().remove(position);
                    // Deleting the last remaining item leaves a single placeholder, so the grid
                    // always offers an add slot.
                    if (getData().size() == 0) {
                        addData(new HousePicture());
                    } else {
                        // With maxNum 15, deleting from 15 filled photos leaves 14. Index 13 is
                        // then a filled photo, so a placeholder is appended. Deleting from 14
                        // photos plus a placeholder also leaves 14 items, but index 13 is the
                        // placeholder, so nothing is added.
                        if (getData().size() == maxNum - 1) {
                            HousePicture housePicture = getData().get(maxNum - 2);
                            if (!TextUtils.isEmpty(housePicture.getUrl())) {
                                addData(new HousePicture());
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }
        holder.ivPicture.setVisibility(View.VISIBLE);
        // 超过最大张数时隐藏空的添加图
        if (getData().size() > maxNum && (item.getUrl() == null || item.getUrl().equals(""))) {
            holder.ivPicture.setVisibility(View.GONE);
        }
        // 点击添加图片
        holder.ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound position and item; what is added, and where, is up to the
                // listener.
                pictureListener.addPicture(position, item);
            }
        });
        // With isHideAdd set, empty slots are hidden once the list holds more than one item. A
        // lone placeholder stays visible.
        if (isHideAdd && (getData().size() > 1  && (item.getUrl() == null || item.getUrl().equals("")))) {
            holder.ivPicture.setVisibility(View.GONE);
        }
        // Empty slots show the static OCR icon fitted to the view; filled slots are loaded by
        // Glide with a center crop.
        if (TextUtils.isEmpty(item.getUrl())) {
            holder.ivPicture.setImageResource(R.mipmap.icon_ocr_other);
            holder.ivPicture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            Glide.with(context).load(item.getUrl()).centerCrop().into(holder.ivPicture);
        }
    }

    /**
     * When true, binding hides the delete button and attaches no delete handler.
     */
    private boolean isHideX = false;
    private boolean isHideAdd = false; // 是否隐藏添加图标

    public boolean isHideX() {
        return isHideX;
    }

    public boolean isHideAdd() {
        return isHideAdd;
    }

    public void setIsHideX(boolean isHideX) {
        this.isHideX = isHideX;
    }

    public void setHideAdd(boolean hideAdd) {
        isHideAdd = hideAdd;
    }

    class PicVh extends BaseViewHolder {
        ImageView ivPlayVideo, ivPicture, ivPictureDelete;
        public PicVh(View convertView) {
            super(convertView);
            ivPlayVideo = (ImageView) convertView.findViewById(R.id.iv_play_video);
            ivPicture = (ImageView) convertView.findViewById(R.id.iv_picture);
            ivPictureDelete = (ImageView) convertView.findViewById(R.id.iv_picture_delete);
        }
    }
}
