/*
 * Grid of picked LocalMedia with an optional add cell after the pictures. getItemCount and
 * getItemViewType together decide whether the last position is that add cell. onBindViewHolder
 * then wires the add cell to onAddPicClickListener, wires picture cells to the delete and item
 * listeners, and loads each picture's best path with Glide. setList replaces the list and getData
 * reads it back; calling notify after a change is left to the caller.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.velvorio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格选图适配器: picked pictures with an add cell after them while fewer than selectMax are
 * shown. Deleting is left to the caller through DeleteOnClickListener; the first picture can carry
 * a label (setFirstImage), e.g. "设置首图".
 */
public class GridImageDeleteAdapter extends RecyclerView.Adapter<GridImageDeleteAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private final Context context;
    private final LayoutInflater mInflater;
    private final int layout;
    /**
     * Never null: setList swaps a null list for an empty one, so the size checks below need no
     * null test.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The number of pictures allowed before the add cell disappears; 9 unless setSelectMax changes
     * it.
     */
    private int selectMax = 9;
    private int addIcon = R.mipmap.icon_add_picture;
    private boolean isShowAddPic = true;
    private boolean isHideDeleteImg;
    private String firstImage = "";
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private DeleteOnClickListener deleteOnClickListener;

    /**
     * 点击添加图片回调
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * 删除图标点击回调, with the cell's current position.
     */
    public interface DeleteOnClickListener {
        void clickListener(int position, View view);
    }

    public GridImageDeleteAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int layout) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.layout = layout;
    }

    public void setAddIcon(int addIcon) {
        this.addIcon = addIcon;
    }

    public void setShowAddPic(boolean showAddPic) {
        isShowAddPic = showAddPic;
    }

    public void setIsHideDeleteImg(boolean isHideDeleteImg) {
        this.isHideDeleteImg = isHideDeleteImg;
    }

    public void setFirstImage(String firstImage) {
        this.firstImage = firstImage == null ? "" : firstImage;
    }

    public void setDeleteOnClickListener(DeleteOnClickListener deleteOnClickListener) {
        this.deleteOnClickListener = deleteOnClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        // With 3 pictures and selectMax 9 there are 4 cells, the fourth being the add cell. At 9
        // pictures there are exactly 9 cells and no add cell.
        if (list.size() < selectMax && isShowAddPic) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only when getItemCount added the extra cell, so a picture is
        // never marked as the add cell.
        return isShowAddPic && position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(mInflater.inflate(layout, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView mFirstImage;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            mFirstImage = view.findViewById(R.id.first_image);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (viewHolder.mFirstImage != null) {
            // The label needs position 0, a non-empty text and at least one picture. With an empty
            // list, position 0 is the add cell and stays unlabelled.
            boolean label = position == 0 && !TextUtils.isEmpty(firstImage) && !list.isEmpty();
            viewHolder.mFirstImage.setVisibility(label ? View.VISIBLE : View.GONE);
            viewHolder.mFirstImage.setText(firstImage);
        }
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(addIcon);
            viewHolder.mImg.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // Holders are recycled between cell kinds, so any listener left from a picture cell is
            // cleared. The delete mark is made invisible, which keeps its space.
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
            return;
        }
        // Clears the add-cell listener a recycled holder may carry and makes the image
        // non-clickable, so taps on it reach the itemView listener.
        viewHolder.mImg.setOnClickListener(null);
        viewHolder.mImg.setClickable(false);
        // The add icon stays as the image when the media or its path is missing, because the
        // method returns before loading.
        viewHolder.mImg.setImageResource(addIcon);
        viewHolder.mIvDel.setVisibility(isHideDeleteImg ? View.GONE : View.VISIBLE);
        viewHolder.mIvDel.setOnClickListener(v -> {
            if (deleteOnClickListener != null) {
                // The position is read at tap time instead of being captured at bind time, so it
                // stays correct after cells are inserted or removed without a rebind.
                deleteOnClickListener.clickListener(viewHolder.getAdapterPosition(), v);
            }
        });
        viewHolder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, viewHolder.getAdapterPosition());
            }
        });
        LocalMedia media = list.get(position);
        if (media == null || TextUtils.isEmpty(media.getPath())) {
            return;
        }
        String path;
        // A cropped picture that was not compressed uses the crop path. Any compressed picture
        // uses the compressed path, even if it was also cropped. Everything else uses the original
        // path.
        if (media.isCut() && !media.isCompressed()) {
            path = media.getCutPath();
        } else if (media.isCompressed()) {
            path = media.getCompressPath();
        } else {
            path = media.getPath();
        }
        // Audio items get a fixed placeholder instead of a Glide load.
        if (media.getChooseModel() == PictureMimeType.ofAudio()) {
            viewHolder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
        } else {
            Glide.with(viewHolder.itemView.getContext())
                    .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.mImg);
        }
    }
}
