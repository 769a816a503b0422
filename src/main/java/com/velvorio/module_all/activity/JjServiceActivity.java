/*
 * Shows a paged list of service orders fetched from the server, filtered by one of three status
 * tabs, with pull-to-refresh and load-more. initView binds the views and calls initData, which
 * fills the tab label list and sends the first request. serviceList sends pageNum, a page size of
 * 20 and orderStatus; its success callback replaces or appends to dtoList and builds the adapter
 * on the first success. Tab clicks, refresh and a RESULT_OK return from the detail screen reset
 * pageNum to 1 and reload; load-more increments it, and a failed request steps it back.
 */
package com.velvorio.module_all.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.model.ServiceListVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlInter;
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

/**
 * 服务订单列表
 */
public class JjServiceActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Page to request next. A value of 1 makes the response replace dtoList instead of appending
     * to it. onLoadMore raises it before the request, and OnFailed lowers it again.
     */
    private int pageNum = 1;
    /**
     * Status filter sent with every request: null for the first tab, "1" for the second and "2"
     * for the third.
     */
    private String orderStatus = null;

    private SmartRefreshLayout smartRefresh;
    private RecyclerView rvSurvey;
    private TextView title;
    private LinearLayout llBack;
    private TextView oneTv;
    private View oneView;
    private RelativeLayout oneRl;
    private TextView twoTv;
    private View twoView;
    private RelativeLayout twoRl;
    private TextView thereTv;
    private View thereView;
    private RelativeLayout thereRl;
    /**
     * Tab labels in tab order, so list index 0 to 2 matches the index given to setTextViewTab. It
     * is filled in initData, before any tab can be clicked.
     */
    private List<TextView> textViewList;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_jj_service;
    }

    @Override
    protected void initView() {
        smartRefresh = findViewById(R.id.smart_refresh);
        rvSurvey = findViewById(R.id.rv_survey);
        oneRl = findViewById(R.id.one_rl);
        oneTv = findViewById(R.id.one_tv);
        oneView = findViewById(R.id.one_view);
        twoRl = findViewById(R.id.two_rl);
        twoTv = findViewById(R.id.two_tv);
        twoView = findViewById(R.id.two_view);
        thereRl = findViewById(R.id.three_rl);
        thereTv = findViewById(R.id.three_tv);
        thereView = findViewById(R.id.three_view);
        llBack = findViewById(R.id.commen_back_btn);
        title = findViewById(R.id.activity_title);

        title.setText("服务订单");
        setOnclickListeners(this, llBack, oneRl, twoRl, thereRl);

        smartRefresh.setOnRefreshLoadMoreListener(this);

        // initData must run after the views are bound, because it puts the label views into
        // textViewList and then sends the first request.
        initData();
    }

    /**
     * Reads pageNum and orderStatus at call time, so callers change them before calling
     * serviceList.
     */
    private HttpParams setParams() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("orderStatus", orderStatus);

        return params;
    }

    private void initData() {
        textViewList = new ArrayList<>();
        textViewList.add(oneTv);
        textViewList.add(twoTv);
        textViewList.add(thereTv);

        serviceList();
    }

    /**
     * Stays null until the first successful response, when initAdapter creates it.
     */
    private RBaseAdapter<ServiceListVO.DataBean> mAdapter;
    /**
     * The adapter keeps this same list instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<ServiceListVO.DataBean> dtoList = new ArrayList<>();

    private void initAdapter() {
        rvSurvey.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RBaseAdapter<ServiceListVO.DataBean>(R.layout.adapter_jj_service_item, dtoList) {
            @Override
            protected void convert(BaseViewHolder helper, ServiceListVO.DataBean item) {
                helper.setText(R.id.tv_service_type, TextUtils.isEmpty(item.getProductName()) ? "" : item.getProductName());
                helper.setText(R.id.tv_order_no, TextUtils.isEmpty(item.getBizOrderNo()) ? "" : item.getBizOrderNo());
                helper.setText(R.id.tv_buy_name, TextUtils.isEmpty(item.getBuyer()) ? "" : item.getBuyer());
                // The price is joined to the unit with no empty check, unlike the text fields
                // above, which show "" when empty.
                helper.setText(R.id.tv_price, item.getPrice() + "元");
                helper.setText(R.id.tv_create_time, TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime());
                helper.setText(R.id.tv_start_time, !TextUtils.isEmpty(item.getValidity()) ? item.getValidity() : "");

                // Only status 2 shows as completed. Any other value, including 1, shows as
                // pending.
                if (item.getOrderStatus() == 2) {
                    helper.setText(R.id.tv_status, "已完成");
                } else {
                    helper.setText(R.id.tv_status, "待处理");
                }
            }
        };

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Request code 1 matches the check in onActivityResult. The extras are read from
                // dtoList at the tapped adapter position.
                startActivityForResult(new Intent(JjServiceActivity.this, JjServiceDetailsActivity.class)
                        .putExtra("productName", dtoList.get(position).getProductName())
                        .putExtra("id", dtoList.get(position).getId())
                        .putExtra("housingId", dtoList.get(position).getHousingId())
                        .putExtra("orderStatus", dtoList.get(position).getOrderStatus()), 1);
            }
        });

        rvSurvey.setAdapter(mAdapter);

        // Shown by the adapter while dtoList has no rows.
        mAdapter.setEmptyView(getEmpeyViews(mContext, "暂无数据"));
    }

    private void serviceList() {
        HttpUtils.get(this, HttpUrlInter.getServiceOrderList(), setParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                // Both spinners are stopped whichever gesture started the request, so neither
                // stays open after a failure.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }

                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String str) {
                Logger.d("服务订单列表 = " + str);
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();

                ServiceListVO serviceListVO = GsonUtils.parseFromJson(str, ServiceListVO.class);

                if (serviceListVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The code is compared as the string "200". Any other code shows the server
                // message and leaves the list as it was.
                if (!"200".equals(serviceListVO.getCode())) {
                    ToasterUtils.show(serviceListVO.getMessage());
                    return;
                }

                // On page 1 the old rows are cleared. On page 3, for example, the new batch is
                // added after the rows from pages 1 and 2.
                if (pageNum == 1) {
                    dtoList.clear();
                }
                dtoList.addAll(serviceListVO.getData());
                // The adapter is built and attached once, over the same dtoList, so earlier pages
                // stay in the list and later pages only notify it.
                if (mAdapter == null) {
                    initAdapter();
                }
                mAdapter.notifyDataSetChanged();
            }

            // Before and Finished bracket every request with a progress dialog.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commen_back_btn:
                finish();
                break;
            case R.id.one_rl:
                // Each tab sets its filter and resets to page 1 before setTextViewTab, which sends
                // the request with these values.
                orderStatus = null;
                pageNum = 1;
                setTextViewTab(0);
                break;
            case R.id.two_rl:
                orderStatus = "1";
                pageNum = 1;
                setTextViewTab(1);
                break;
            case R.id.three_rl:
                orderStatus = "2";
                pageNum = 1;
                setTextViewTab(2);
                break;
        }
    }

    /**
     * Bolds and colours the chosen label and resets the others, moves the indicator, then reloads
     * the list. The index is expected to be 0 to 2.
     */
    private void setTextViewTab(int index) {
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).getPaint().setFakeBoldText(i == index);
            textViewList.get(i).setTextColor(getResources().getColor(i == index ? R.color.sc_new_text_color : R.color.unselect_text_color));
        }
        setView(index);

        serviceList();
    }

    /**
     * Hides all three indicators first and then shows the one for the index. An index outside 0 to
     * 2 leaves them all hidden.
     */
    private void setView(int index) {
        oneView.setVisibility(View.GONE);
        twoView.setVisibility(View.GONE);
        thereView.setVisibility(View.GONE);

        if (index == 0) {
            oneView.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            twoView.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            thereView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment comes before the request so that setParams sends the next page.
        pageNum++;
        serviceList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh reloads from the first page and keeps the current tab filter.
        pageNum = 1;
        serviceList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only when the detail screen started with code 1 returns RESULT_OK. The list
        // restarts at page 1 under the current filter.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            pageNum = 1;
            serviceList();
        }
    }
}
