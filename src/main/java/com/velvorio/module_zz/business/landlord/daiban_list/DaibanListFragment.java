/*
 * Shows a paged list of pending news records for one newsStatus. When newsStatus is 1 and mType is
 * 0, it shows a list of per-type totals in a second adapter instead, and checkAdapter and
 * getNewsList both use that same test to pick the view and the request. getNewsList posts
 * newsStatus, pageNum and an optional newsType. Page 1 replaces the rows and later pages append;
 * pull-to-refresh resets page and scrolling to the end raises it. EventBus events delete a row by
 * newsId or ask for a reload, and joinDetail opens the detail screen with every loaded row.
 * initView must run before the other methods, since it registers with EventBus and creates the
 * views and adapters they use.
 */
package com.velvorio.module_zz.business.landlord.daiban_list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.LoadListener;
import com.velvorio.module_all.adapter.DaibanClassificationAdapter;
import com.velvorio.module_all.adapter.DaibanNewsAdapter;
import com.velvorio.module_all.event.DaibanNoDataEvent;
import com.velvorio.module_all.event.DeleteDaibanEvent;
import com.velvorio.module_all.listeners.DaibanListFragmentController;
import com.velvorio.module_zz.business.landlord.daiban_list.daiban_detail.DaibanNewsDetailActivity;
import com.velvorio.module_zz.model.AgencyNewsRecordVO;
import com.velvorio.module_zz.model.AgencyNewsRecordVOListModel;
import com.velvorio.module_zz.model.AgencyNewsTypeTotalVOListModel;
import com.velvorio.module_zz.model.AgencyNewsTypeTotalVOModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.ListCarr;
import com.velvorio.module_zz.model.NewsType;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待办
 */
public class DaibanListFragment extends BaseFragment implements DaibanListFragmentController {
    protected RecyclerView baseRecyclerView;
    /**
     * Page number sent as pageNum, starting at 1; it is reset to 1 on refresh, filter change or
     * mode change, and raised by one per load-more.
     */
    protected int page = 1;
    protected SwipeRefreshLayout swipeRefreshLayout;
    private DaibanNewsAdapter adapter;
    /**
     * Type code sent as newsType; when null or empty the request carries no newsType at all.
     */
    private String newsType;
    /**
     * Sent with each record request and part of the test that picks the totals view; it is also
     * mirrored into the fragment arguments.
     */
    private int newsStatus = 0;
    private boolean isFirs = true;

    /**
     * Stores newsStatus both in the arguments and in the field. initView reads the arguments back,
     * so the value survives when the system recreates the fragment from its arguments.
     */
    public static DaibanListFragment newInstance(int newsStatus) {
        DaibanListFragment fragment = new DaibanListFragment();
        Bundle args = new Bundle();
        args.putInt("newsStatus", newsStatus);
        fragment.setArguments(args);
        fragment.setNewsStatus(newsStatus);
        return fragment;
    }

    /**
     * Also writes into the arguments when present, because initView rereads them and would
     * otherwise restore the older value.
     */
    public void setNewsStatus(int newsStatus) {
        this.newsStatus = newsStatus;
        if (getArguments() != null) {
            getArguments().putInt("newsStatus", newsStatus);
        }
    }

    protected void refreshData() {
        page = 1;
        getNewsList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daiban_list;
    }

    /**
     * Rows that joinDetail searches and passes on; after each successful record fetch it is
     * reassigned to adapter.getData().
     */
    private List<AgencyNewsRecordVO> volist;
    /**
     * Adapter for the per-type totals view, filled by getClassificationList.
     */
    private DaibanClassificationAdapter adapter1;
    @Override
    protected void initView() {
        // The arguments take precedence over the field, so a recreated fragment gets its status
        // back.
        if (getArguments() != null) {
            newsStatus = getArguments().getInt("newsStatus", newsStatus);
        }
        // Registered here and unregistered in onDestroy; deleteNews and noDataSet only receive
        // events while registered.
        EventBus.getDefault().register(this);
        baseRecyclerView = (RecyclerView) findViewById(R.id.base_recyclerview);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        baseRecyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        adapter = new DaibanNewsAdapter(new ArrayList<>(), proConText, R.layout.adapter_daiban_news);
        adapter1=new DaibanClassificationAdapter(new ArrayList<>(),proConText,R.layout.adapter_daiban_classification);
        // loadAgain retries the current page unchanged, while loadMore advances page before
        // fetching.
        if (adapter.getLoadListener() == null) {
            adapter.setLoadListener(new LoadListener() {
                @Override
                public void loadAgain() {
                    getNewsList();
                }

                @Override
                public void loadMore() {
                    page++;
                    getNewsList();
                }
            });
        }
        // Attaches the adapter that matches the current mode before the first fetch.
        checkAdapter();
        if (adapter.isUseLoadMore()) {
            baseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) baseRecyclerView.getLayoutManager();
                    layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Load-more fires when the position just past the last data row becomes
                    // visible. For example, with 20 rows at positions 0–19, it fires when position
                    // 20 shows. The isPlaying and normal-state checks, plus setPlaying(true)
                    // before loadMore, keep further scroll events from requesting the next page
                    // again.
                    if (adapter.getLoadListener() != null && !adapter.isPlaying() && adapter.isLoadStateNormal() && lastVisibleItem == adapter.getData().size()) {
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
                // The spinner is dismissed at once; loading is shown by the progress dialog that
                // Before opens.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        getNewsList();
        // volist is made non-null so joinDetail can use it before the first fetch reassigns it.
        if (volist != null){
            volist.clear();
        }else {
            volist = new ArrayList<AgencyNewsRecordVO>();
        }
    }
/**
 * Same test as getNewsList: newsStatus 1 with mType 0 shows the per-type totals, and anything else
 * shows the record list.
 */
private void checkAdapter(){
        if (newsStatus==1&&mType==0){
            baseRecyclerView.setAdapter(adapter1);
        }else {
            baseRecyclerView.setAdapter(adapter);
        }
}
    public void shuaxin() {
        page = 1;
        getNewsList();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Removes the first row whose newsId matches. The break is required because continuing a
     * for-each after removing from the list would throw ConcurrentModificationException.
     */
    @Subscribe
    public void deleteNews(DeleteDaibanEvent event) {
        for (AgencyNewsRecordVO vo : adapter.getData()) {
            if (vo.getNewsId().equals(event.getNewsId())) {
                adapter.getData().remove(vo);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void joinDetail(){
        joinDetail("");
    }
    /**
     * A null or empty id opens the first row, which must exist. Otherwise the first row whose
     * businessId equals id is opened, and nothing happens when none matches. The detail screen
     * receives the whole list as datalist plus the chosen index as currData.
     */
    public void joinDetail(String id) {
        if (id!=null&&!id.equals("")){
            for (int i=0;i<volist.size();i++){
                if (volist.get(i).getBusinessId().equals(id)){
                    Intent intent = new Intent(getContext(), DaibanNewsDetailActivity.class);
                    intent.putExtra("newsId", volist.get(i).getNewsId());
                    intent.putExtra("bussId", volist.get(i).getBusinessId());
                    intent.putExtra("status", volist.get(i).getNewsStatus());
                    ListCarr listCarr = new ListCarr();
                    listCarr.setDatalist(volist);
                    intent.putExtra("datalist", listCarr);
                    intent.putExtra("currData", i);
                    startActivity(intent);
                    // Removes the opened row from the adapter data when its status is 0.
                    if (volist.get(i).getNewsStatus() == 0) {
                        adapter.getData().remove(volist.get(i));
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }else {
            Intent intent = new Intent(getContext(), DaibanNewsDetailActivity.class);
            intent.putExtra("newsId", volist.get(0).getNewsId());
            intent.putExtra("bussId", volist.get(0).getBusinessId());
            intent.putExtra("status", volist.get(0).getNewsStatus());
            ListCarr listCarr = new ListCarr();
            listCarr.setDatalist(volist);
            intent.putExtra("datalist", listCarr);
            intent.putExtra("currData", 0);
            startActivity(intent);
            // Same status-0 removal rule as the id path, applied to the first row.
            if (volist.get(0).getNewsStatus() == 0) {
                adapter.getData().remove(0);
            }
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void getNewsList() {
        // In the totals mode the request goes to the per-type endpoint instead, and page is not
        // used.
        if (newsStatus==1&&mType==0){
            checkAdapter();
            getClassificationList();
        }else {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("newsStatus", newsStatus);
        params.put("pageNum", page);
        if (!TextUtils.isEmpty(newsType)) {
            params.put("newsType", newsType);
        }
        HttpUtils.post(proConText, HttpUrl.getNewsTableList(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                // Failure paths leave page unchanged and set the adapter's error state, so a retry
                // through loadAgain requests the same page again.
                ToasterUtils.show("网络连接出错");
                adapter.setStateError();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("待办列表页数===" + page + "====" + newsStatus + "===" + result);
                AgencyNewsRecordVOListModel listModel = GsonUtils.parseFromJson(result, AgencyNewsRecordVOListModel.class);
                if (listModel == null) {
                    ToasterUtils.show("网络访问失败");
                    adapter.setStateError();
                    adapter.notifyDataSetChanged();
                    return;
                }
                // The code is compared as the string "200"; calling equals on the literal also
                // sends a null code down the error path.
                if (!"200".equals(listModel.getCode())) {
                    ToasterUtils.show(listModel.getMessage());
                    adapter.setStateError();
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Re-enabled here because the totals view turns pull-to-refresh off.
                swipeRefreshLayout.setEnabled(true);
                // Page 1 replaces the rows and later pages append; volist holds every row shown.
                if (page == 1) {
                    adapter.setData(listModel.getData());
                } else {
                    adapter.addData(listModel.getData());
                }
                volist = adapter.getData();
                // Sent on every successful record fetch, whatever the page or row count.
                EventBus.getDefault().post(new EventBusModel("updateRed","DaibanListFragment"));
            }

            @Override
            public void Before() {
                showProgressDialog();
                adapter.setPlaying(true);
            }

            @Override
            public void Finished() {
                // This runs after the request whether it succeeded or failed. When status is 0 and
                // no rows are loaded, it posts a DaibanNoDataEvent with status 0. noDataSet reacts
                // only to 369, so this post never triggers a reload in this fragment.
                if (isFirs) {
                    if (newsStatus == 0) {
                        if (adapter.getData().size() == 0) {
                            EventBus.getDefault().post(new DaibanNoDataEvent(newsStatus));
                        }
                    }
                }
                removeProgressDialog();
            }
        });}
    }

    /**
     * Delivered on the main thread because it updates views. Only status 369 triggers a reload,
     * using the same mode test as getNewsList; other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noDataSet(DaibanNoDataEvent event) {
        if (event.getNewsStatus() == 369) {
            if (newsStatus==1&&mType==0){
                getClassificationList();
            }else {
                page = 1;
                getNewsList();
            }

        }
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void setNewsType(NewsType newsType) {
        this.newsType = newsType.getCode();
        page = 1;
        getNewsList();
    }
    /**
     * Display mode, 0 by default; together with newsStatus 1, the value 0 selects the per-type
     * totals view.
     */
    private int mType=0;
    /**
     * Swaps the adapter first, then reloads: the totals in the totals mode, otherwise page 1 of
     * the records.
     */
    public void setNewType(int t) {
        mType = t;
        checkAdapter();
        if (newsStatus==1){//未读
            if (t==0){//消息列表
                getClassificationList();
            }else {//按照日期列表
                page = 1;
                refreshData();
            }
        }
        else {  page = 1;
            refreshData();
        }
    }
    /**
     * Last per-type totals received; replaced on each successful fetch.
     */
    private List<AgencyNewsTypeTotalVOModel> typelist=new ArrayList<>();
    /**
     * Posts only the default parameters from getHttpParams. Failures just show a toast and leave
     * the previous totals on screen.
     */
    public void getClassificationList(){
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.post(proConText, HttpUrl.getNewsTypeTotal(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("代办消息分类统计=="+"mType="+mType+"===newsStatus="+newsStatus+"==="+result);
                AgencyNewsTypeTotalVOListModel listModel = GsonUtils.parseFromJson(result, AgencyNewsTypeTotalVOListModel.class);
                if (listModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(listModel.getCode())) {
                    ToasterUtils.show(listModel.getMessage());
                    return;
                }
                // Pull-to-refresh stays off while the totals are shown, and the record-list
                // success path turns it back on.
                swipeRefreshLayout.setEnabled(false);
                adapter1.setNewInstance(listModel.getData());
                adapter1.setEmptyView(getEmpeyViews(getActivity(),"暂无数据"));
                typelist = listModel.getData();
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

}
