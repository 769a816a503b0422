/*
 * Base for list fragments like the SmartRefreshLayout variant, but using the androidx
 * SwipeRefreshLayout. initView binds the RecyclerView and the refresh view, installs the adapter
 * from createAdapter, and adds paging on scroll if the adapter enables load-more. A pull calls
 * refreshData. Both paths set the adapter's playing flag, which blocks further load-more calls
 * until something outside this class resets it.
 */
package com.velvorio.module_all.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.BaseReclerAdapter;

/**
 * 列表展示
 */
public abstract class BaseListFragment<T> extends BaseFragment {
    protected int page = 1;
    protected RecyclerView baseRecyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected BaseReclerAdapter<T> adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView() {
        baseRecyclerView = findViewById(R.id.base_recyclerview);
        swipeRefreshLayout = findViewById(R.id.refresh_layout);
        baseRecyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        // The subclass adapter must exist by this point, since its isUseLoadMore decides whether
        // the scroll listener is added at all.
        adapter = createAdapter();
        baseRecyclerView.setAdapter(adapter);
        if (adapter.isUseLoadMore()) {
            baseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) baseRecyclerView.getLayoutManager();
                    layoutManager.getItemCount();
                    int lastPosittion = layoutManager.findLastVisibleItemPosition();
                    // Requires a listener, no load in progress and a normal load state. The last
                    // visible position must also equal the data size: with 15 items, position 15,
                    // the row after the data.
                    if (adapter.getLoadListener() != null && !adapter.isPlaying() && adapter.isLoadStateNormal() && lastPosittion == adapter.getData().size()) {
                        adapter.setPlaying(true);
                        adapter.getLoadListener().loadMore();
                    }
                }
            });
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.setPlaying(true);
                refreshData();
                // setRefreshing(false) is called right after refreshData returns, so the spinner
                // hides before any asynchronous reload completes.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 创建adapter
     */
    protected abstract BaseReclerAdapter<T> createAdapter();

    /**
     * 刷新数据
     */
    protected abstract void refreshData();

}
