/*
 * Shows a paged list of performance records loaded from the server, with an "all" / "today" time
 * filter, pull-to-refresh and load-more. initView reads type and timeType from the arguments,
 * wires the tabs and the list, and starts the first load through switchTimeTabStyle. Every load
 * goes through getDataList, which builds the request from page, time, type, timeType and storeId
 * and passes the parsed list to setListData. An EventBus event can replace timeType and reload
 * from the first page. The tab handler, the refresh listener and the response callback all share
 * page, time and isRefresh.
 */
package com.velvorio.module_zz.business.landlord.yeji_list.geren;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.PersonalPerformanceForSDAdapter;
import com.velvorio.module_zz.business.room.price.AddTenantPriceActivity;
import com.velvorio.module_zz.business.room.price.WriteTenantPriceActivity;
import com.velvorio.module_zz.model.CorporatePerformanceForSDModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToastUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.pulltorefresh.OnPullRefreshListener;
import com.velvorio.tools.pulltorefresh.PullToRefreshLayout;
import com.velvorio.view.ColseChongtuRecyView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPerformanceForSDFragment extends BaseFragment implements View.OnClickListener{

    /**
     * The selected time tab is marked by drawing its text in fake bold.
     */
    private TextView tvTotal, today_rb, all_rb;

    private PullToRefreshLayout refreshLayout;
    private ColseChongtuRecyView recyclerView;
    private PersonalPerformanceForSDAdapter personalPerformanceForSDAdapter;

    /**
     * This 1-based page number is sent as pageNum; page 1 replaces the list and any higher page
     * appends to it.
     */
    private int page = 1;
    /**
     * time is -1 for the "all" tab, which is never sent, and 3 for the "today" tab; timeType comes
     * from the arguments or from an event.
     */
    private int time = -1, timeType = 1;     // 时间    ， 类型
    private int type = 1;
    private String storeId ;            // 门店 id
    private boolean isRefresh = false;  //  是否是刷新  加载为 false ， 刷新为 true
    /**
     * A comma-separated flag; when its first part is "jr", initView opens on the "today" tab. It
     * is kept only in this field, not in the argument Bundle.
     */
    private String jinrmr;
    private View tvNoData;


    /**
     * initView reads both values back from the arguments, so the fragment should be built here.
     */
    public static PersonalPerformanceForSDFragment newInstance(int type, int timeType) {
        PersonalPerformanceForSDFragment fragment = new PersonalPerformanceForSDFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("timeType", timeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the two-argument factory, but it also sets jinrmr before initView reads it.
     */
    public static PersonalPerformanceForSDFragment newInstance(int type, int timeType, String jinrmr) {
        PersonalPerformanceForSDFragment fragment = new PersonalPerformanceForSDFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("timeType", timeType);
        fragment.setJinrmr(jinrmr);
        fragment.setArguments(bundle);
        return fragment;
    }


    public String getJinrmr() {
        return jinrmr;
    }

    public void setJinrmr(String jinrmr) {
        this.jinrmr = jinrmr;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_performance_sd;
    }

    @Override
    protected void initView() {
        // getArguments() is assumed non-null, which holds only for fragments built by newInstance.
        type = getArguments().getInt("type");
        timeType = getArguments().getInt("timeType");
        tvNoData = findViewById(R.id.tvNoData);
        today_rb = findViewById(R.id.today_rb);
        all_rb = findViewById(R.id.all_rb);
        tvTotal = findViewById(R.id.tv_total);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recyclerView);
        today_rb.setOnClickListener(PersonalPerformanceForSDFragment.this);
        all_rb.setOnClickListener(this);
        findViewById(R.id.rl_store).setOnClickListener(this);
        // The store row is hidden, and its click branch in onClick does nothing.
        findViewById(R.id.rl_store).setVisibility(View.GONE);
        // isInit forces the "all" styling and the first request whatever time currently holds.
        switchTimeTabStyle(0, true);
        initRecyclerView();

        // For example, "jr,1" makes performClick run onClick, then switchTimeTabStyle(1, false);
        // time is -1 at that point, so it becomes 3 and a second request loads today's data.
        if (jinrmr != null && !jinrmr.equals("") && jinrmr.split(",")[0].equals("jr")){
            today_rb.performClick();
        }

        // The guard keeps EventBus from registering the same subscriber twice if initView runs
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Only the event with result "AchievementMoreFragment" and msg "eventPostData" is handled; its
     * status becomes the new timeType, and the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel sevent) {
        if (sevent.getResult().equals("AchievementMoreFragment") && sevent.getMsg().equals("eventPostData")){
            timeType = sevent.getStatus();
            page = 1;
            getDataList();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView, so a destroyed fragment gets
        // no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.all_rb) {  switchTimeTabStyle(0, false); }
        else if (v.getId() == R.id.today_rb) {    // 今日
            switchTimeTabStyle(1, false);
        } else if (v.getId() == R.id.rl_store) {  // 选门店
        } else {
        }
    }

    private void initRecyclerView() {
        // onRefresh goes back to page 1 and sets isRefresh, so the next successful response shows
        // the total count once. onLoadMore moves page forward before it requests, so setListData
        // appends.
        this.refreshLayout.setOnPullRefreshListener(new OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getDataList();
                isRefresh = true;
            }

            @Override
            public void onLoadMore() {
                page++;
                getDataList();
            }
        });
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        // The first item gets 20px above it and every item 20px below, so neighbouring items sit
        // 20px apart.
        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = 20;
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = 20;
            }
        });
        personalPerformanceForSDAdapter = new PersonalPerformanceForSDAdapter();
        this.recyclerView.setAdapter(personalPerformanceForSDAdapter);
    }


    // 添加定价
    private void addDJ(CorporatePerformanceForSDModel.Bean bean) {
        // A user without this permission string only sees a toast. A positive existing
        // pricingMoney opens the edit screen; null or 0 opens the add screen.
        if (checkPermission("|whole_room_housing_floor_price|")) {
            Intent intent ;
            if (bean.getPricingMoney() != null && bean.getPricingMoney() > 0){
                intent = new Intent(proConText, WriteTenantPriceActivity.class);
            }else {
                intent = new Intent(proConText, AddTenantPriceActivity.class);
            }
            intent.putExtra("pricingType", bean.getPricingType());
            intent.putExtra("roomId", bean.getRoomId());
            startActivity(intent);
        } else {
            ToasterUtils.show(getString(R.string.auth_tip));
        }
    }


    // 切换时间标签：0 全部，1 今日
    private void switchTimeTabStyle(int pos, boolean isInit) {
        // Unless isInit is set, the guard skips pos 0 while time is -1 and pos 1 while time is 2;
        // any other tap restyles the tabs and reloads.
        if (isInit || !(pos == 0 && time == -1 || pos == 1 && time == 2)) {
            if (pos == 0) {
                all_rb.getPaint().setFakeBoldText(true);
                time = -1;
            } else {
                all_rb.getPaint().setFakeBoldText(false);
            }
            if (pos == 1) {
                today_rb.getPaint().setFakeBoldText(true);
                time = 3;
            } else {
                today_rb.getPaint().setFakeBoldText(false);
            }
            // Changing the paint does not redraw the views by itself, so both tabs are
            // invalidated.
            today_rb.postInvalidate();
            all_rb.postInvalidate();
            // A tab change always starts again from the first page, so the adapter replaces its
            // data instead of appending.
            page = 1;
            getDataList();
        }
    }


    // 设置 列表 信息
    private void setListData(List<CorporatePerformanceForSDModel.Bean> personalPerformanceForSDModels) {
        // On page 1 the list is replaced and the empty view follows its size. On later pages an
        // empty result appends nothing and leaves the empty view as it was.
        if (page == 1) {
            personalPerformanceForSDAdapter.setNewInstance(personalPerformanceForSDModels);
            if (personalPerformanceForSDModels != null && personalPerformanceForSDModels.size() > 0) {
                tvNoData.setVisibility(View.GONE);

            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            personalPerformanceForSDAdapter.addData(personalPerformanceForSDModels);
            personalPerformanceForSDAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 加载业绩列表数据
     */
    private void getDataList() {
        HttpParams params = new HttpParams();
        params.put("pageNum", page);
        // The "all" tab keeps time at -1, so the request omits the time filter entirely.
        if (time > 0) {
            params.put("time", time);
        }
        params.put("type", type);
        params.put("timeType", timeType);
        // storeId is sent only when non-empty.
        if (!TextUtils.isEmpty(storeId)) {
            params.put("storeId", storeId);
        }

        HttpUtils.get(getActivity(), HttpUrlC.getEarnestPerformance(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.e("ForSD = "+s);
                CorporatePerformanceForSDModel model = GsonUtils.parseFromJson(s, CorporatePerformanceForSDModel.class);
                // The response code is compared as the string "200".
                if ("200".equals(model.getCode())) {

                    // isRefresh is cleared here, so the count toast appears only for the first
                    // success after a pull-to-refresh.
                    if (isRefresh){
                        isRefresh = false;
                        ToasterUtils.show("共"+model.getCount()+"条");
                    }

                    setListData(model.getData());
                } else {
                    // On a non-200 code the list is left unchanged, and a toast appears only if
                    // the server sent a message.
                    if (!TextUtils.isEmpty(model.getMessage())){
                        ToastUtils.show(proConText, model.getMessage());
                    }
                }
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

    /**
     * Every finished request runs through here, so both the refresh and the load-more animations
     * stop, whichever of them started the request.
     */
    @Override
    public void removeProgressDialog() {
        super.removeProgressDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * This only delegates to the base class; loading starts from initView, the tabs, the refresh
     * listener and events, never from onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
}
