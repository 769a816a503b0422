/*
 * Drives a photo-pick grid backed by a LocalMedia list, with one extra add tile at the end while
 * the list is shorter than selectMax. getItemCount and getItemViewType together place that tile at
 * the position equal to the list size, and tapping it calls onAddPicClick. Other positions load
 * the media path with Glide and can show a delete icon and a video overlay. Delete and item taps
 * read the holder's adapter position at click time, while the add tile uses the bind position.
 * setList only swaps the list without notifying, so callers refresh the adapter themselves.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvorio.R;
import com.velvorio.tools.StringUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HouseTenantPictureAdapter extends RecyclerView.Adapter<HouseTenantPictureAdapter.ViewHolder> {
    /**
     * View type for the add tile. It shares the gv_filter_image layout with pictures, because
     * onCreateViewHolder ignores the view type.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    /**
     * Cap on picked items, 9 by default; once the list reaches it, getItemCount drops the add
     * tile.
     */
    private int selectMax = 9;
    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private int layout;
    /**
     * Delete icons show only while this equals its initial value; any other string hides them.
     */
    private String isShowDel = "展示删除";
    /**
     * When "video", picture rows whose path is non-empty show the overlay icon. It is empty by
     * default.
     */
    private String msgStop="";

    public HouseTenantPictureAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int layout) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.layout = layout;
    }

    private int addIcon = R.mipmap.icon_add_picture;
    public void setAddIcon(int addIcon){
        this.addIcon = addIcon;
    }

    public void setMsgStop(String msgStop) {
        this.msgStop = msgStop;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public String getIsShowDel() {
        return isShowDel;
    }

    public void setIsShowDel(String isShowDel) {
        this.isShowDel = isShowDel;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(addIcon);
            viewHolder.mImg.setOnClickListener(v -> {
                mOnAddPicClickListener.onAddPicClick(position);
            });
            // INVISIBLE keeps the delete icon's space in the add tile, so the tile lines up with
            // picture rows.
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            //给imageView设置路径
            viewHolder.mImg.setImageResource(addIcon);
            if (isShowDel.equals("展示删除")) {
                viewHolder.mIvDel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvDel.setVisibility(View.GONE);
            }
            if (mOnAddPicClickListener != null) {
                viewHolder.mIvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reading getAdapterPosition at click time gives the current index even
                        // after inserts or removals since the bind. It returns NO_POSITION (-1) if
                        // the item is no longer in the adapter.
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mOnAddPicClickListener.clickListener(adapterPosition,v);
                    }
                });
            }
            // Here position is always below list.size(), because the add tile takes position
            // list.size().
            if (msgStop.equals("video")&& StringUtils.isNotEmpty(list.get(position).getPath())){
                viewHolder.mStopIv.setVisibility(View.VISIBLE);
            }else {
                viewHolder.mStopIv.setVisibility(View.GONE);
            }
            Glide.with(viewHolder.itemView.getContext())
                    .load(list.get(position).getPath())
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.mImg);


            // 条目点击事件
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
        }
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;

    }

    /**
     * Returns a new empty list when list is null, so changes made to that returned list are not
     * kept.
     */
    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }


    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 items give 4 rows, the last being the add tile; 9 items give
        // 9 rows and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            // 最后一个条目显示添加图片
            return TYPE_CAMERA;
        } else {
            // 其余条目显示图片
            return TYPE_PICTURE;
        }
    }

    //判断是否显示加号图片
    private boolean isShowAddItem(int position) {
        // True only for the slot just past the last item. That position exists only while the list
        // is under selectMax.
        return position == list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mFirstImage;
        ImageView mIvDel;
        ImageView mStopIv;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mFirstImage = view.findViewById(R.id.first_image);
            mIvDel = view.findViewById(R.id.iv_del);
            mStopIv = view.findViewById(R.id.stop_iv);
        }
    }

    public interface onAddPicClickListener {
        // 添加图片点击
        void onAddPicClick(int position);

        // 删除点击
        void clickListener(int position, View view);
    }

    /**
     * Optional item tap listener. It is attached only to picture rows bound after it is set.
     */
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

}
