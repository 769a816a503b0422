/*
 * Binds a list of picked LocalMedia items into a grid of thumbnail tiles, with an optional
 * trailing tile that shows addIcon and reports taps through onAddPicClickListener. getItemCount
 * and isShowAddItem together decide whether that extra tile exists: it is appended only while
 * isShowAddPic is set and the list holds fewer than selectMax items. Taps on a picture tile go to
 * the picture library's OnItemClickListener, and taps on its delete icon go to
 * DeleteOnClickListener. Both receive the holder's adapter position at click time. The data
 * methods only change the backing list and never notify the RecyclerView, so callers have to do
 * that themselves.
 */
package com.velvorio.module_zz.business.room.tenant.deliver_picture.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvorio.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DeliverGridImageNewAdapter extends RecyclerView.Adapter<DeliverGridImageNewAdapter.ViewHolder> {

    private static final String TAG = "GridImageAdapter";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private Context context;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;
    private DeleteOnClickListener onClickListener;
    /**
     * Upper bound on the picture count, 9 by default; once the list reaches it, getItemCount drops
     * the add tile.
     */
    private int selectMax = 9;
    private int addIcon = R.mipmap.icon_add_picture;
    private int layout;
    /**
     * When false, getItemCount is just the list size and no position is ever treated as the add
     * tile.
     */
    private boolean isShowAddPic = true;
    /**
     * These two flags are applied at the end of each bind, after the type-specific setup, so they
     * override the visibility set there.
     */
    private boolean isHideDeleteImg;
    private boolean isHideImg;


    public void setShowAddPic(boolean showAddPic) {
        isShowAddPic = showAddPic;
    }

    public void setAddIcon(int addIcon) {
        this.addIcon = addIcon;
    }

    public void setIsHideDeleteImg(boolean isHideDeleteImg) {
        this.isHideDeleteImg = isHideDeleteImg;
    }

    public void setIsHideImg(boolean isHideImg) {
        this.isHideImg = isHideImg;
    }


    public interface onAddPicClickListener {
        void onAddPicClick();
    }


    public void setOnAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setDeleteOnClickListener(DeleteOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface DeleteOnClickListener {
        void clickListener(int position, View view);
    }


    public DeliverGridImageNewAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public DeliverGridImageNewAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later addList and remove calls
     * change that same list.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * Appends to whatever list is currently held, including one handed in through setList.
     */
    public void addList(List<LocalMedia> list) {
        this.list.addAll(list);
    }

    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<LocalMedia>() : list;
    }

    /**
     * Positions at or past the end are ignored.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: selectMax 9, three items and isShowAddPic true give 4 rows, the fourth being
        // the add tile; with nine items there are 9 rows and no add tile.
        if (list.size() < selectMax) {
            if (isShowAddPic)
                return list.size() + 1;
            else
                return list.size();
        } else {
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
    public DeliverGridImageNewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        DeliverGridImageNewAdapter.ViewHolder viewHolder = null;
        // Both view types inflate the same layout; onBindViewHolder tells them apart by
        // getItemViewType.
        View view = mInflater.inflate(R.layout.gv_filter_image_deliver, viewGroup, false);
        viewHolder = new DeliverGridImageNewAdapter.ViewHolder(view);
        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        // The add tile sits at index list.size(), one past the last picture; getItemCount only
        // creates that row while under selectMax, so this never matches a real picture.
        int size = list.size() == 0 ? 0 : list.size();

        return position == size && isShowAddPic;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        //显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(addIcon);
            viewHolder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            // The add icon is set first so a recycled tile doesn't keep an older picture if the
            // path check below returns early; that early return also skips the hide flags at the
            // end of the method.
            viewHolder.mImg.setImageResource(addIcon);
            viewHolder.mIvDel.setVisibility(View.VISIBLE);
            if (onClickListener != null) {
                viewHolder.mIvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind time, so
                        // the index stays right after earlier items are removed.
                        int index = viewHolder.getAdapterPosition();
                        onClickListener.clickListener(index, v);
                    }
                });
            }
            LocalMedia media = list.get(position);
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int chooseModel = media.getChooseModel();
            String path = "";
            // Picks the file to show: a cut image that wasn't compressed uses the cut path, any
            // compressed image uses the compress path, and everything else uses the original path.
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
            if (chooseModel == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // Only an original content path is parsed into a Uri; cut and compressed paths are
                // loaded as plain strings.
                Glide.with(viewHolder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.mImg);
            }

            if (mItemClickListener != null) {

                viewHolder.itemView.setOnClickListener(v -> {
                    int index = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, index);
                });
            }
        }
        // Runs for both tile types, hiding the delete icon or the image after the branch above has
        // set their visibility.
        if (isHideDeleteImg) {
            viewHolder.mIvDel.setVisibility(View.GONE);
        }
        if (isHideImg) {
            viewHolder.mImg.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg, mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
        }
    }
}
