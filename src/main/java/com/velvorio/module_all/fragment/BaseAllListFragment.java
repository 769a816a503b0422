/*
 * Base for fragments that show one RecyclerView list with SmartRefreshLayout pull-to-refresh.
 * initView binds both views from the shared layout and gets the adapter from the subclass through
 * createAdapter. It then wires two triggers: a scroll listener that calls the adapter's load-more
 * listener, and a refresh listener that calls refreshData. Both set the adapter's playing flag
 * first, and the scroll check reads that flag to block a second load while one is pending. Nothing
 * in this class clears the flag.
 */
package com.velvorio.module_all.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 列表展示
 */
public abstract class BaseAllListFragment<T> extends BaseFragment {
    /**
     * Starts at 1 and is never changed here; subclasses advance or reset it.
     */
    protected int page = 1;
    protected RecyclerView baseRecyclerView;
    protected SmartRefreshLayout swipeRefreshLayout;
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
        // createAdapter runs after the views are bound and must not return null, because
        // isUseLoadMore is called on the result next.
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
                    // Fires only when the last visible position equals the data size, meaning one
                    // row past the last item. For example, with 20 items, position 20 must come
                    // into view.
                    if (adapter.getLoadListener() != null && !adapter.isPlaying() && adapter.isLoadStateNormal() && lastPosittion == adapter.getData().size()) {
                        adapter.setPlaying(true);
                        adapter.getLoadListener().loadMore();
                    }
                }
            });
        }
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                adapter.setPlaying(true);
                refreshData();
                // finishRefresh runs as soon as refreshData returns, so the refresh indicator
                // stops even if the reload finishes later.
                swipeRefreshLayout.finishRefresh();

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
