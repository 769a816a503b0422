/*
 * Adds load-more to SwipeRefreshLayout. A scroll listener on each RecyclerView child fires
 * onLoadMore once when a downward scroll reaches the bottom. The caller ends each phase with
 * finishRefresh or finishLoadMore.
 */
package com.velvorio.tools.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 包着一个列表的刷新布局：下拉时 onRefresh；列表滑到底部时 onLoadMore。
 * 数据加载完后调用 finishRefresh / finishLoadMore 结束
 */
public class PullToRefreshLayout extends SwipeRefreshLayout {

    private OnPullRefreshListener listener;
    /**
     * Blocks repeated onLoadMore calls while a load runs. Only finishLoadMore clears it, so
     * without that call no further loads start.
     */
    private boolean loadingMore;

    public PullToRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public PullToRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
        // Reads the field when the refresh fires, so the latest listener set here is the one
        // called.
        setOnRefreshListener(() -> {
            if (this.listener != null) {
                this.listener.onRefresh();
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only RecyclerView children are watched; other children get no load-more.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // dy > 0 limits this to downward scrolls, and canScrollVertically(1) returning
                    // false means the bottom is reached. No load starts while a refresh is
                    // showing.
                    if (dy > 0 && !loadingMore && !isRefreshing() && listener != null
                            && !recyclerView.canScrollVertically(1)) {
                        loadingMore = true;
                        listener.onLoadMore();
                    }
                }
            });
        }
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
        loadingMore = false;
    }
}
