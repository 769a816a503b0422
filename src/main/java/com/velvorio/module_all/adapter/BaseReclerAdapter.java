/*
 * A generic RecyclerView adapter that lays out an optional header at position 0, then the data
 * rows, then an optional load-more footer. Subclasses supply the header and row holders and their
 * binding; the footer is built here and shows the paging state. The setData and addData methods
 * compare each incoming batch with pageSize to choose between the normal and end states, and clear
 * isPlaying. Tapping the footer in the error state sets isPlaying and asks the LoadListener to
 * load again. The data list is changed in place and is the caller's own list.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.listeners.LoadListener;

import java.util.List;

public abstract class BaseReclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in the create and bind methods.
     */
    private final int VIEW_TYPE_HEAD = 101;
    private final int VIEW_TYPE_FOOT = 102;
    private final int VIEW_TYPE_COMMOM = 103;

    private List<T> mData;
    private int headLayoutResource, footLayoutResource, layoutResource;
    protected Context context;

    /**
     * Footer states; only LOAD_STATE_ERROR makes the footer respond to clicks.
     */
    private final int LOAD_STATE_NORMAL = 104;
    private final int LOAD_STATE_ERROR = 105;
    private final int LOAD_STATE_END = 106;
    /**
     * A batch shorter than this is taken as the last page: 20 items keep the normal state, 7 items
     * switch to the end state.
     */
    private int pageSize = 20;
    private boolean useHeadLayout = false;
    private boolean useLoadMore = true;
    /**
     * Set true when the footer asks for a retry, and set back to false whenever a page of data is
     * applied.
     */
    private boolean isPlaying = false;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    private int loadState = LOAD_STATE_NORMAL;
    private LoadListener loadListener;
    private OnItemClickListener<T> onItemClickListener;

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LoadListener getLoadListener() {
        return loadListener;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * 是否是正常状态
     *
     * @return
     */
    public boolean isLoadStateNormal() {
        return loadState == LOAD_STATE_NORMAL;
    }

    //    设置状态为正常
    public void setStateNormal() {
        this.loadState = LOAD_STATE_NORMAL;
    }

    //    设置状态为失败
    public void setStateError() {
        this.loadState = LOAD_STATE_ERROR;
    }

    //    设置状态为结束
    public void setStateEnd() {
        this.loadState = LOAD_STATE_END;
    }

    public boolean isUseLoadMore() {
        return useLoadMore;
    }

    public void setHeadLayoutResource(int headLayoutResource) {
        this.headLayoutResource = headLayoutResource;
    }

    public void setFootLayoutResource(int footLayoutResource) {
        this.footLayoutResource = footLayoutResource;
    }

    public void setUseHeadLayout(boolean boo) {
        useHeadLayout = boo;
    }

    public void setUseLoadMore(boolean useLoadMore) {
        this.useLoadMore = useLoadMore;
    }

    /**
     * The list is kept as given rather than copied, so it must be mutable and is changed in place
     * by every data method.
     */
    public BaseReclerAdapter(List<T> mData, Context context, int layoutResource) {
        this.mData = mData;
        this.context = context;
        this.layoutResource = layoutResource;
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(int position, T t) {
        mData.set(position, t);
        notifyDataSetChanged();
    }

    /**
     * Replaces one item without notifying; the caller must refresh the view itself.
     */
    public void setDataNotNotyfy(int position, T t) {
        mData.set(position, t);
    }

    public void addData(T t) {
        mData.add(t);
        notifyDataSetChanged();
    }

    public void removeItem(int positon) {
        mData.remove(positon);
        notifyDataSetChanged();
    }

    /**
     * The list is cleared and refilled in place, so data must not be the same list as mData, or it
     * would be emptied before it is copied.
     */
    public void setData(List<T> data) {
        mData.clear();
        mData.addAll(data);
        // Without load-more there is no footer, so the paging state and isPlaying are left
        // untouched.
        if (!useLoadMore) {
            notifyDataSetChanged();
            return;
        }
        // Example: a first page of 12 items gives the end state, so the footer shows the empty
        // text or a blank.
        if (data.size() < pageSize) {
            setStateEnd();
        } else {
            setStateNormal();
        }
        setPlaying(false);
        notifyDataSetChanged();
    }


    /**
     * Unlike setData(List), this updates the paging state even when load-more is off.
     */
    public void addData(List<T> data) {
        mData.addAll(data);
        if (data.size() < pageSize) {
            setStateEnd();
        } else {
            setStateNormal();
        }
        setPlaying(false);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Dispatches on the codes returned by getItemViewType; each layout resource set on the
        // adapter is passed to the matching factory.
        switch (viewType) {
            case VIEW_TYPE_HEAD:
//                头
                return creatHeadViewHolder(headLayoutResource, parent, context);
            case VIEW_TYPE_FOOT:
//                脚
                return createFootViewHolder(footLayoutResource, parent, context);
            case VIEW_TYPE_COMMOM:
//                内容
                return createCommonViewHolder(layoutResource, parent, context);
        }

        return null;
    }

    protected abstract BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context);

    protected abstract BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context);

    protected abstract void bindHeadViewHolder(BaseViewHolder holder, int position);

    protected abstract void bindCommonViewHolder(BaseViewHolder holder, int position, T t);

    protected BaseViewHolder createFootViewHolder(int footLayoutResource, ViewGroup parent, Context context) {
        // Inflates the shared footer layout; a subclass can override this to use
        // footLayoutResource instead.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_base_list_foot, parent, false);
        return new FootViewHolder(view);
    }

    protected void bindFootViewHolder(BaseViewHolder holder, int position) {
        FootViewHolder footViewHolder = (FootViewHolder) holder;
        switch (loadState) {
            case LOAD_STATE_ERROR:
                footViewHolder.setText(footViewHolder.stateDescribe, "加载失败，点击重新加载");
                break;
            case LOAD_STATE_NORMAL:
                footViewHolder.setText(footViewHolder.stateDescribe, "正在加载中......");
                break;
            case LOAD_STATE_END:
                // In the end state the footer shows the "no data" text only when the list is
                // empty, and otherwise shows nothing.
                footViewHolder.setText(footViewHolder.stateDescribe, getData().size() == 0 ? "暂无数据" : "");
                break;
        }
        // The click listener is reattached on every bind, but acts only in the error state and
        // only when a LoadListener is set.
        footViewHolder.setOnclick(footViewHolder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadState != LOAD_STATE_ERROR) {
                    return;
                }
                if (loadListener != null) {
                    setPlaying(true);
                    loadListener.loadAgain();
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The holder's own view type decides which bind runs, matching the type chosen when it was
        // created.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_HEAD:
                bindHeadViewHolder(holder, position);
                break;
            case VIEW_TYPE_FOOT:
                bindFootViewHolder(holder, position);
                break;
            case VIEW_TYPE_COMMOM:
                // 使用头布局时第0项为头，数据下标需减一
                final T t = mData.get(useHeadLayout ? position - 1 : position);
                bindCommonViewHolder(holder, position, t);
                if (onItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position passed on is the adapter position, which includes the
                            // header offset, while t is already the shifted data item.
                            onItemClickListener.onIemClick(position, t);
                        }
                    });
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with load-more and a header gives 7 rows: one header, five data rows
        // and one footer.
        int count = mData != null ? mData.size() : 0;
        count = useLoadMore ? count + 1 : count;
        count = useHeadLayout ? count + 1 : count;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (useHeadLayout) {
            if (position == 0) {
//                头
                return VIEW_TYPE_HEAD;
            }
        }

        // With a header, data sits at positions 1 to size and the footer at size + 1; for 5 items
        // the footer is position 6.
        if (useHeadLayout && useLoadMore) {
            if (position == mData.size() + 1) {
//                脚脚
                return VIEW_TYPE_FOOT;
            }
        }
        // Without a header, data sits at positions 0 to size - 1, so the footer takes position
        // size.
        if (!useHeadLayout && useLoadMore) {
            if (position == mData.size()) {
//                脚脚
                return VIEW_TYPE_FOOT;
            }
        }


//        内容
        return VIEW_TYPE_COMMOM;
    }

    public interface OnItemClickListener<T> {
        void onIemClick(int position, T t);
    }
}
