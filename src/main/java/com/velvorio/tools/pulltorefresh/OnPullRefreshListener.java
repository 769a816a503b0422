/*
 * Callbacks from PullToRefreshLayout: pulling down refreshes, and reaching the list's end loads
 * more.
 */
package com.velvorio.tools.pulltorefresh;

/**
 * 下拉刷新与上拉加载更多
 */
public interface OnPullRefreshListener {
    void onRefresh();

    void onLoadMore();
}
