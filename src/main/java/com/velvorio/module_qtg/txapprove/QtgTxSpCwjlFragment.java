/*
 * Shows a paged list of finance records for one housing id, loaded from the server and displayed
 * in a pull-to-refresh list. newInstance stores the housing id, initView finds the views, and
 * initData wires the refresh listener and adapter before making the first request. Refresh,
 * load-more and the network callbacks all share the pageNum counter, and dtoList is the same list
 * object the adapter displays. Page 1 replaces the list's contents, and later pages are appended.
 */
package com.velvorio.module_qtg.txapprove;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.FinanceReviewedParamsListener;
import com.velvorio.module_all.adapter.FinanceReviewedJlAdapter;
import com.velvorio.module_zz.model.FinancePageVO;
import com.velvorio.module_zz.model.FinancePageVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class QtgTxSpCwjlFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, FinanceReviewedParamsListener {

    private String housingId;
    private int nature = -1;
    private String natureResult = "";
    private SmartRefreshLayout ptrlList;
    private RecyclerView jlRv;
    private FinanceReviewedJlAdapter adapter;
    private List<FinancePageVO> dtoList = new ArrayList<>();
    private String classify = "";
    private String cause = "";
    private int pageNum = 1;
    private String roomId;
    private int financePos = -1;


    /**
     * The housing id is stored before the fragment is attached, so the first request made from
     * initView already includes it.
     */
    public static QtgTxSpCwjlFragment newInstance(String vacancyId) {
        QtgTxSpCwjlFragment fragment = new QtgTxSpCwjlFragment();
        fragment.setPostData(vacancyId);
        return fragment;
    }

    public void setPostData(String housingId) {
        this.housingId = housingId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qtg_tx_sp_cwjl;
    }

    @Override
    protected void initView() {
        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        jlRv = (RecyclerView) findViewById(R.id.jl_rv);
        initData();
    }

    /**
     * The adapter wraps dtoList itself, so it must be set up before getListFinance runs, because
     * the success callback fills that list and then notifies the adapter.
     */
    private void initData() {
        ptrlList.setOnRefreshLoadMoreListener(this);
        jlRv.setLayoutManager(new LinearLayoutManager(proConText));
        adapter = new FinanceReviewedJlAdapter(R.layout.adapter_finance_jl_item, dtoList, this);
        jlRv.setAdapter(adapter);
        getListFinance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDecClick(String financeId, String financeType, int pos, String msg, int businessType, int nature) {


    }



    /**
     * pageNum is read when the request is built, so callers must change it before calling
     * getListFinance. For example, after two load-mores pageNum is 3, and with a page size of 20
     * that asks for items 41 to 60.
     */
    private HttpParams setParams() {
        HttpParams httpParams = HttpUtils.getHttpParams();

        httpParams.put("businessType", 7);
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 20);
        httpParams.put("housingId", housingId);
        httpParams.put("nature", natureResult);
        httpParams.put("cause", cause);
        httpParams.put("classify", classify);
        return httpParams;
    }


    /**
     * 获取列表
     */
    private void getListFinance() {
        HttpUtils.get(proConText, HttpUrlW.getListFinance(), setParams(), new HttpCallBack() {

            @Override
            public void OnFailed() {
                // Both spinners are closed because the callback cannot tell whether a refresh or a
                // load-more started the request.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                ToasterUtils.show("网络连接出错");
                // pageNum is only rolled back when it is above 1, so page 1 stays the lowest page.
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("查询财务列表 = " + data);

                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                FinancePageVOModel listModel = GsonUtils.parseFromJson(data, FinancePageVOModel.class);
                // If the response cannot be parsed, only a toast is shown and the list is left as
                // it was.
                if (listModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The response code is compared as the string "200", so any other code shows the
                // server's message and leaves the list unchanged.
                if (!"200".equals(listModel.getCode())) {
                    ToasterUtils.show(listModel.getMessage());
                    return;
                }
                // Only a successful page-1 response clears the list, so a failed refresh keeps the
                // rows that were already showing.
                if (pageNum == 1) {
                    dtoList.clear();
                }
                // The empty view is attached after each successful load, and the adapter shows it
                // whenever dtoList ends up empty.
                adapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));

                dtoList.addAll(listModel.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting pageNum back to 1 makes the success handler clear the list instead of appending
        // to it.
        pageNum = 1;
        getListFinance();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is advanced before the request and rolled back on a network failure, so after a
        // failed load-more the next one asks for the same page again.
        pageNum++;
        getListFinance();
    }


}
