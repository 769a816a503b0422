/*
 * Binds a grid of picked media items. Each item shows as a center-cropped thumbnail in the
 * gv_filter_image layout, and an extra icon appears over every item with a non-empty path when the
 * mode string is "video". The bind step picks which stored path to show (cut, compressed or
 * original) and hands it to Glide. Header holders are never built here, and load-more is switched
 * off in the constructor.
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
import com.velvorio.R;
import com.velvorio.tools.StringUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GridImageUpdateOneAdapter extends BaseReclerAdapter<LocalMedia> {

    private List<LocalMedia> list=new ArrayList<>();
    /**
     * Mode string checked on every bind. It is empty by default, so the overlay icon stays hidden
     * until setMsgStop passes "video". Setting it does not rebind rows that are already shown.
     */
    private String msgStop="";

    public GridImageUpdateOneAdapter(List<LocalMedia> mData, Context context, int layout) {
        super(mData, context, layout);
        setUseLoadMore(false);
    }

    public void setMsgStop(String msgStop) {
        this.msgStop = msgStop;
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layout, ViewGroup parent, Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.gv_filter_image,parent,false);
        return new Vh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, LocalMedia media) {
        Vh vh= (Vh) holder;
        // Items that are null or have an empty path are skipped entirely, so a recycled holder
        // keeps whatever image and overlay it showed before.
        if (media != null && !TextUtils.isEmpty(media.getPath())) {
            media.getChooseModel();
            String path;
            // Path choice: a cut-only item uses the cut path, any compressed item uses the
            // compressed path whether or not it was also cut, and everything else uses the
            // original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (msgStop.equals("video")&& StringUtils.isNotEmpty(path)){
                vh.mStopIv.setVisibility(View.VISIBLE);

            }else {
                vh.mStopIv.setVisibility(View.GONE);
            }

            // A content-scheme path goes to Glide as a Uri only for an untouched original; cut or
            // compressed paths load as plain strings. DiskCacheStrategy.ALL caches both the source
            // and the transformed result.
            Glide.with(context)
                    .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ?
                            Uri.parse(path) : path)
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(vh.mImg);

        }
    }


    class Vh extends BaseViewHolder{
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
