/*
 * Shows a list of LocalMedia pictures as grid cells. Each bind hides the delete and stop icons,
 * shows the label only in the cell at position 0, picks the best file path of the picture and
 * loads it through Glide. The label follows the position and not the item, so moving an item in
 * the list and refreshing moves the label with it.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvorio.R;

import java.util.List;

/**
 * Grid of a house's or room's pictures for re-ordering (修改首图): the picture in the first cell
 * is the cover and carries the "首图" label. The order is the list's order, which the caller's drag
 * helper changes.
 */
public class GridImageUpdateCeAdapter extends BaseReclerAdapter<LocalMedia> {

    public GridImageUpdateCeAdapter(List<LocalMedia> mData, Context context, int layout) {
        super(mData, context, layout);
        setUseLoadMore(false);
    }

    /**
     * No header layout is used in this grid, so no head holder is built.
     */
    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layout, ViewGroup parent, Context context) {
        return new Vh(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, LocalMedia media) {
        // The cast holds because createCommonViewHolder builds only Vh holders.
        Vh vh = (Vh) holder;
        // Holders are recycled, so every bind sets each optional view again. Each is null-checked
        // because findViewById returns null when the inflated layout has no view with that id.
        if (vh.mIvDel != null) {
            vh.mIvDel.setVisibility(View.GONE);
        }
        if (vh.mStopIv != null) {
            vh.mStopIv.setVisibility(View.GONE);
        }
        if (vh.mFirstImage != null) {
            vh.mFirstImage.setText("首图");
            vh.mFirstImage.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
        // Clearing the image stops a recycled cell from still showing the picture of the item it
        // held before.
        if (media == null || TextUtils.isEmpty(media.getPath())) {
            vh.mImg.setImageDrawable(null);
            return;
        }
        // Compression wins over cropping: cropped only gives the cut path, compressed (cropped or
        // not) gives the compressed path, and anything else gives the original path. For example,
        // isCut true with isCompressed true yields getCompressPath().
        String path;
        if (media.isCut() && !media.isCompressed()) {
            path = media.getCutPath();
        } else if (media.isCompressed()) {
            path = media.getCompressPath();
        } else {
            path = media.getPath();
        }
        // Only an untouched original with a content scheme is passed as a Uri. Cut and compressed
        // paths go in as plain strings, and the color placeholder fills the cell while loading.
        Glide.with(context)
                .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                .centerCrop()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(vh.mImg);
    }

    /**
     * mImg is used without a null check, so any layout given to this adapter needs a view with id
     * fiv.
     */
    class Vh extends BaseViewHolder {
        ImageView mImg;
        TextView mFirstImage;
        ImageView mIvDel;
        ImageView mStopIv;

        public Vh(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
            mFirstImage = itemView.findViewById(R.id.first_image);
            mIvDel = itemView.findViewById(R.id.iv_del);
            mStopIv = itemView.findViewById(R.id.stop_iv);
        }
    }
}
