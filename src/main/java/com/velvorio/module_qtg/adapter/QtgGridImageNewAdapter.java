/*
 * Grid adapter for picked media, one cell per LocalMedia item plus an optional trailing add cell.
 * The add cell is shown only while the item count is below selectMax and isShowAddPic is set. Its
 * click goes to onAddPicClickListener, a delete-icon click to DeleteOnClickListener and a picture
 * click to OnItemClickListener. Each picture cell loads the cut, compressed or original path
 * through Glide. Callers own the list: setList, addList and remove change it but do not notify the
 * RecyclerView, so a notify call must follow.
 */
package com.velvorio.module_qtg.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvorio.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：九宫格选图适配器
 */
public class QtgGridImageNewAdapter extends RecyclerView.Adapter<QtgGridImageNewAdapter.ViewHolder> {
    private static final String TAG = "GridImageAdapter";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on pictures before the add cell disappears; defaults to nine for a 3x3 grid.
     */
    private int selectMax = 9;
    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    /**
     * 点击添加图片回调
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
    public interface DeleteOnClickListener{
        void clickListener(int pos,View view);
    }


    //删除图标点击
    private DeleteOnClickListener onClickListener;
    private int addIcon = R.mipmap.add_img_qtg;
    private int layout;

    /**
     * When false, no add cell is counted or bound, whatever the item count.
     */
    private boolean isShowAddPic = true;

    public QtgGridImageNewAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public QtgGridImageNewAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }


    public void setShowAddPic(boolean showAddPic) {
        isShowAddPic = showAddPic;
    }

    //设置添加按钮显示的icon
    public void setAddIcon(int addIcon) {
        this.addIcon = addIcon;
    }

    //设置是否隐藏删除图标
    public void setIsHideDeleteImg(boolean isHideDeleteImg) {
        this.isHideDeleteImg = isHideDeleteImg;
    }

    private boolean isHideDeleteImg;

    //设置图片是否隐藏
    public void setIsHideImg(boolean isHideImg) {
        this.isHideImg = isHideImg;
    }

    private boolean isHideImg;

    public void setOnAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }


    public void setDeleteOnClickListener(DeleteOnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }


    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax(){
        return selectMax;
    }
    /**
     * Keeps the caller's list reference rather than a copy, so later changes by the caller show up
     * on the next bind.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }
    public void addList(List<LocalMedia> list){
        this.list.addAll(list);
    }
    /**
     * Returns an empty new list when the field was set to null.
     */
    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Out-of-range positions are ignored instead of throwing; negative positions are not checked.
     */
    public void remove( int position){
        if(list != null && position < list.size()){
            list.remove(position);
        }
    }
    @Override
    public int getItemCount() {
        // Example: with selectMax 9, three pictures and isShowAddPic true, the count is 4 and
        // position 3 is the add cell; with nine pictures it is 9 and no add cell appears.
        if(list.size()<selectMax&&isShowAddPic){
            return list.size() + 1;
        }else{
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // Both view types share this layout; onBindViewHolder tells them apart by
            // getItemViewType.
            View view = mInflater.inflate(R.layout.gv_filter_image_qtg, viewGroup, false);

        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 图片条目的ViewHolder
     */

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);

            mImg = (ImageView) view.findViewById(R.id.fiv);
            mIvDel = (ImageView) view.findViewById(R.id.iv_del);
        }
    }

    /**
     * The add cell sits just past the last picture, so it only matches when getItemCount added
     * that extra slot.
     */
    private boolean isShowAddItem(int position) {
        return (position == list.size()) && isShowAddPic;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        //少于MaxSize张，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(addIcon);
            // The delete icon is hidden here so the add cell offers only the add action.
            viewHolder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            // The add icon stays as the image until Glide replaces it; an item with a null or
            // empty path returns early, keeping that icon, and also skips the hide flags applied
            // at the end.
            viewHolder.mImg.setImageResource(addIcon);
            viewHolder.mIvDel.setVisibility(View.VISIBLE);

            if(onClickListener!=null){
                viewHolder.mIvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's current position at click time rather than the bound
                        // position, which can be stale after items are removed.
                        int position=viewHolder.getAdapterPosition();
                        onClickListener.clickListener(position,v);

                    }
                });


            }
            LocalMedia media = list.get(position);
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            String path = "";
            int chooseModel = media.getChooseModel();
            // A cut-only item uses the cut path, any compressed item uses the compressed path, and
            // anything else uses the original; so a cut and compressed item loads the compressed
            // file.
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
            // Audio items get a fixed placeholder instead of a Glide load.
            if (chooseModel == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // Only an untouched content path is parsed into a Uri; cut or compressed outputs
                // are loaded as plain path strings.
                Glide.with(viewHolder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.mImg);
            }
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
        }

        // Applied after both branches, so these flags override the visibility set above for every
        // cell, including the add cell.
        if(isHideDeleteImg){
            viewHolder.mIvDel.setVisibility(View.GONE);
        }
        if(isHideImg){
            viewHolder.mImg.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }



}
