/*
 * Feeds a banner of house media. Each page loads its URL with Glide, shows an "n/size" counter and
 * reacts to taps. In 视频 mode a stop icon is shown and a tap opens CommonVideoActivity with that
 * URL. Otherwise a tap opens a photo preview of all pictures in dataResult, starting at the tapped
 * page. dataResult is kept apart from the banner's own data and is set only by the constructor and
 * setImgData.
 */
package com.velvorio.module_all.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvorio.R;
import com.velvorio.module_all.activity.CommonVideoActivity;
import com.velvorio.module_zz.model.AddHousingPictureVO;
import com.velvorio.tools.MdUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LandlordDetailBannerAdapter extends BannerAdapter<AddHousingPictureVO, LandlordDetailBannerAdapter.BannerViewHolder> {
    private Activity activity;
    /**
     * Mode flag checked on every bind and every tap: "视频" means video pages and any other value
     * means pictures. It must not be null.
     */
    private String msg;
    /**
     * List used to build the preview. Callers that replace the banner data through setDatas should
     * also call setImgData, or the preview shows the old list.
     */
    private List<AddHousingPictureVO> dataResult;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public void setDatas(List<AddHousingPictureVO> datas) {
        // The base class receives the list as given. Null is swapped for an empty list only for
        // the count logged below.
        super.setDatas(datas);
        List<AddHousingPictureVO> addHousingPictureVOS = datas;
        if (datas == null) {
            addHousingPictureVOS = new ArrayList<>();
        }
        Logger.d("数量===" + addHousingPictureVOS.size());
    }

    public LandlordDetailBannerAdapter(List<AddHousingPictureVO> datas, Activity activity, String msg) {
        super(datas);
        this.dataResult = datas;
        this.activity = activity;
        this.msg = msg;
    }

    public void setImgData(List<AddHousingPictureVO> datas) {
        this.dataResult = datas;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_banner_default, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(final BannerViewHolder holder, final AddHousingPictureVO data, final int position, int size) {
        // Set on every bind so that a reused page does not keep the stop icon after the mode
        // changes.
        holder.stopIv.setVisibility(msg.equals("视频") ? View.VISIBLE : View.GONE);
        Glide.with(holder.itemView)
                .load(data.getPictureUrl())
                .centerCrop()
                .error(R.mipmap.land_room_dec_bg)
                .placeholder(R.mipmap.land_room_dec_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.defaultIv);
        // position is zero-based, so the first of three pages reads "1/3".
        holder.numIndicator.setText((position + 1) + "/" + size);
        holder.ivRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msg.equals("视频")) {
                    activity.startActivity(new Intent(activity, CommonVideoActivity.class).putExtra("videoUrl", data.getPictureUrl()));
                } else {
                    List<LocalMedia> localMedias = new ArrayList<>();
                    // Rebuilds the preview list on each tap from the current dataResult, with each
                    // entry's position set to its index.
                    for (int i = 0; i < dataResult.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(dataResult.get(i).getPictureUrl());
                        localMedia.setPosition(i);
                        localMedias.add(localMedia);
                    }
                    // The tapped page's position is used as the preview start index, which assumes
                    // the banner pages and dataResult are in the same order.
                    MdUtils.getInstance().openPreviewPhoto(activity, position, localMedias);
                }
            }
        });


    }

    /**
     * Holds the page views from R.layout.adapter_banner_default; ivRl is the tap area for the
     * whole page.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView defaultIv, stopIv;
        TextView numIndicator;
        private RelativeLayout ivRl;

        public BannerViewHolder(View view) {
            super(view);
            ivRl = (RelativeLayout) view.findViewById(R.id.iv_rl);
            defaultIv = (ImageView) view.findViewById(R.id.default_iv);
            stopIv = (ImageView) view.findViewById(R.id.stop_iv);
            numIndicator = (TextView) view.findViewById(R.id.numIndicator);
        }
    }


}
