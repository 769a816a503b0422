/*
 * Runs a media picker grid with up to selectMax LocalMedia tiles plus one trailing add tile while
 * under the limit. getItemCount and isShowAddItem both derive from list.size(), and
 * getItemViewType uses them to mark the add tile as TYPE_CAMERA. onBindViewHolder wires the add
 * tile to onAddPicClickListener. For a picture tile it picks the cut, compressed or original path
 * and loads it with Glide, and it wires the delete button. msgStop and isShowDel change per-tile
 * overlays, and the item click listener must be set before binding to take effect. The list is
 * held by reference, so setList and remove need the caller to notify.
 */
package com.velvorio.module_all.adapter;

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
import com.bumptech.glide.request.RequestOptions;
import com.velvorio.R;
import com.velvorio.tools.StringUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final String TAG = GridImageAdapter.class.getSimpleName();

    private Context context;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Caps the number of picture tiles. Once list.size() reaches this value the add tile
     * disappears.
     */
    private int selectMax = 9;

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private int addIcon = R.mipmap.icon_add_picture;
    /**
     * Only the value "video" shows the stop_iv overlay on picture tiles. The default "" shows it
     * nowhere.
     */
    private String msgStop = "";

    public void setAddIcon(int addIcon) {
        this.addIcon = addIcon;
    }

    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private int layout;

    /**
     * "hide" hides the delete button on every picture tile. Any other non-empty value hides it
     * only on tiles whose media has bucket id -100 and is checked.
     */
    private String isShowDel = "";


    public void setIsShowDel(String isShowDel) {
        this.isShowDel = isShowDel;
    }

    public void setMsgStop(String msgStop) {
        this.msgStop = msgStop;
    }

    /**
     * Out-of-range positions and NO_POSITION are ignored. notifyItemRangeChanged follows the
     * removal so the shifted tiles rebind. Any exception is printed and swallowed.
     */
    public void delete(int pos) {
        try {
            if (pos != RecyclerView.NO_POSITION && list.size() > pos) {
                list.remove(pos);
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int layout) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.layout = layout;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    /**
     * Stores the caller's list itself, so later edits by either side are shared. Nothing is
     * notified here.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        // A null list yields a fresh empty list that is not linked to the adapter, so items added
        // to it never appear.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Removes without notifying, unlike delete, so the caller must refresh the grid afterwards.
     */
    public void remove(int position) {
        if (list != null && position < list.size())
            list.remove(position);
    }


    @Override
    public int getItemCount() {
        // Example: 3 pictures with max 9 gives 4 items, the last being the add tile. 9 pictures
        // gives 9 items and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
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
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both view types share gv_filter_image and differ only in how onBindViewHolder fills
        // them.
        View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        ImageView mStopIv;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            mIvDel = (ImageView) view.findViewById(R.id.iv_del);
            mStopIv = view.findViewById(R.id.stop_iv);
        }
    }

    /**
     * The add tile sits at index list.size(), which only exists when getItemCount added the extra
     * slot.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        //未达到最大张数，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(addIcon);
            // INVISIBLE keeps the delete icon's space in the tile, so add tiles and picture tiles
            // stay the same size.
            viewHolder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            // The add icon is set first so that a recycled holder shows it rather than an old
            // photo. This matters if binding stops early below.
            viewHolder.mImg.setImageResource(addIcon);
            viewHolder.mIvDel.setOnClickListener(view -> {
                // The index is read when the tap happens, because earlier removals shift positions
                // after bind.
                int index = viewHolder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
            });
            LocalMedia media = list.get(position);
            // A null media or empty path stops here with the add icon showing. The overlay,
            // delete-visibility and item-click settings below are not applied to this tile.
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int mimeType = media.getChooseModel();
            final String path;
            // Cut but not compressed uses the cut path. Compressed, whether cut or not, uses the
            // compress path. Neither uses the original path.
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
            // With msgStop "video", every picture tile that reaches this line shows stop_iv, since
            // the empty-path case has already returned.
            if (msgStop.equals("video") && StringUtils.isNotEmpty(list.get(position).getPath())) {
                viewHolder.mStopIv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mStopIv.setVisibility(View.GONE);
            }
            // For example, with isShowDel "show", a checked tile in bucket -100 loses its delete
            // button while every other tile keeps it.
            if (!TextUtils.isEmpty(isShowDel)
                    && list.get(position).getBucketId() == -100
                    && list.get(position).isChecked()) {
                viewHolder.mIvDel.setVisibility(View.GONE);
            } else {
                viewHolder.mIvDel.setVisibility(isShowDel.equals("hide") ? View.GONE : View.VISIBLE);
            }
            // Audio items get a fixed placeholder because there is no image to load.
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // A content scheme path is parsed to a Uri only for untouched originals. Cut and
                // compressed paths are passed to Glide as plain strings.
                Glide.with(viewHolder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .apply(options)
                        .into(viewHolder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
