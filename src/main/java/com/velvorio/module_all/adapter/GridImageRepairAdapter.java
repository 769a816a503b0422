/*
 * Read-only media grid built on BaseReclerAdapter. Only common rows are created and bound here,
 * and each cell loads its media's best path with Glide. A click reports the cell's current
 * position and its media, and a long click reports the resolved path.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvorio.R;

import java.util.List;

/**
 * Read-only grid of a repair order's pictures or videos. With msgStop "video" each cell shows the
 * play mark; a tap reports the cell's position and media to the ClickListener.
 */
public class GridImageRepairAdapter extends BaseReclerAdapter<LocalMedia> {

    /**
     * Never null: setMsgStop turns null into an empty string, which hides the play mark.
     */
    private String msgStop = "";
    private ClickListener clickListener;

    public interface ClickListener {
        void clickListener(int position, LocalMedia media);

        void longClickListener(String path);
    }

    public GridImageRepairAdapter(List<LocalMedia> mData, Context context, int layout) {
        super(mData, context, layout);
        setUseLoadMore(false);
    }

    public void setMsgStop(String msgStop) {
        this.msgStop = msgStop == null ? "" : msgStop;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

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
        Vh vh = (Vh) holder;
        // Set before the empty-media check, so a tap on an empty cell still reports its position,
        // with the media possibly null.
        vh.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickListener(vh.getAdapterPosition(), media);
            }
        });
        if (media == null || TextUtils.isEmpty(media.getPath())) {
            // The image is cleared and the play mark hidden so that a recycled cell does not keep
            // showing the previous media.
            vh.mImg.setImageDrawable(null);
            if (vh.mStopIv != null) {
                vh.mStopIv.setVisibility(View.GONE);
            }
            return;
        }
        String path;
        // The same choice as in the picture grid: the crop path only when not compressed, the
        // compress path whenever compressed, and otherwise the original.
        if (media.isCut() && !media.isCompressed()) {
            path = media.getCutPath();
        } else if (media.isCompressed()) {
            path = media.getCompressPath();
        } else {
            path = media.getPath();
        }
        if (vh.mStopIv != null) {
            // Only the exact string video shows the play mark; any other value, including an empty
            // one, hides it.
            vh.mStopIv.setVisibility("video".equals(msgStop) ? View.VISIBLE : View.GONE);
        }
        // Returning true consumes the long press, so no click follows it.
        vh.itemView.setOnLongClickListener(v -> {
            if (clickListener != null) {
                clickListener.longClickListener(path);
            }
            return true;
        });
        Glide.with(context)
                .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                .centerCrop()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(vh.mImg);
    }

    class Vh extends BaseViewHolder {
        ImageView mImg;
        /**
         * Null when the layout has no stop_iv, which is why every use checks it first.
         */
        ImageView mStopIv;

        public Vh(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
            mStopIv = itemView.findViewById(R.id.stop_iv);
        }
    }
}
