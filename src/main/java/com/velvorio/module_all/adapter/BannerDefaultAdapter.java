/*
 * Binds a list of media URLs to a banner carousel. Each page loads its URL with Glide, shows an
 * "n/size" counter and, in video mode, a play icon. A tap opens the video screen for that URL when
 * msg is "视频"; in any other mode it opens a photo preview of the whole list at the tapped index.
 * The same list given to the superclass is kept in dataResult, so the preview always holds every
 * banner item.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvorio.R;
import com.velvorio.module_all.activity.CommonVideoActivity;
import com.velvorio.tools.MdUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerDefaultAdapter extends BannerAdapter<String, BannerDefaultAdapter.BannerViewHolder> {

    /**
     * The very list passed to the superclass; the tap handler reads it to build the full preview
     * list, not just the current page.
     */
    private List<String> dataResult;
    private Activity activity;
    private String msg;//"视频"时展示播放按钮并点击播放

    /**
     * msg must not be null, because onBindView and the tap handler call equals on it.
     */
    public BannerDefaultAdapter(List<String> datas,  Activity activity,String msg) {
        super(datas);
        this.dataResult = datas;
        this.activity = activity;
        this.msg = msg;
    }


    //这里返回自定义的ViewHolder即可
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_banner_default, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, final int position, int size) {
        // The play icon is set explicitly in both branches, because a reused holder may still show
        // the state from an earlier mode.
        if(msg.equals("视频")) {
            holder.stopIv.setVisibility(View.VISIBLE);
        }else{
            holder.stopIv.setVisibility(View.GONE);
        }

        //通过Glide加载图片
        Glide.with(holder.itemView)
                .load(data)
                .centerCrop()
                .error(R.mipmap.land_room_dec_bg)
                .placeholder(R.mipmap.land_room_dec_bg)
                .

                        diskCacheStrategy(DiskCacheStrategy.ALL)
                .

                        into(holder.defaultIv);


        // The position is 0-based and size is the item count, so the first of three pages reads
        // "1/3".
        holder.numIndicator.setText((position + 1) + "/" + size);
        holder.ivRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(msg.equals("视频")) {
                    // In video mode the tapped page's URL is passed alone under the "videoUrl"
                    // extra.
                    activity.startActivity(new Intent(activity, CommonVideoActivity.class)
                            .putExtra("videoUrl", data));
                }else {
                    //初始化图片集合
                    List<LocalMedia> selectMedia = new ArrayList<>();
                    // Every URL becomes a LocalMedia carrying its own index, so the preview's
                    // order and positions match the banner's.
                    for (int i = 0; i < dataResult.size(); i++) {
                        //初始化图片实体，设置路径，和预览图一样的位置->position
                        LocalMedia mediaItem = new LocalMedia();
                        mediaItem.setPath(dataResult.get(i));
                        mediaItem.setPosition(i);
                        selectMedia.add(mediaItem);
                    }
                    // Passing the tapped position opens the preview on the image the user touched,
                    // with the rest of the list around it.
                    MdUtils.getInstance().openPreviewPhoto(activity, position, selectMedia);
                }

            }
        });


    }

    /**
     * Holds the tappable container, the image, the play icon and the page counter for one banner
     * page.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout ivRl;
        private ImageView defaultIv;
        private ImageView stopIv;
        private TextView numIndicator;

        public BannerViewHolder(View view) {
            super(view);
            ivRl=view.findViewById(R.id.iv_rl);
            defaultIv = view.findViewById(R.id.default_iv);
            stopIv = view.findViewById(R.id.stop_iv);
            numIndicator = view.findViewById(R.id.numIndicator);
        }
    }


}
