/*
 * Shows a paged list of performance records from a server, filtered by a today/week/month tab or a
 * month picked from a popup, plus a type and timeType taken from the arguments. Tab clicks, the
 * month picker, pull-to-refresh and a matching EventBus event each update the shared fields page,
 * time, date or timeType and then call getDataList. getDataList builds the GET request from those
 * fields, and a successful response goes to setListData, which replaces or appends the adapter's
 * rows. initView must run first: it binds the views, builds the picker, registers for events and
 * starts the first load.
 */
package com.velvorio.module_zz.business.landlord.yeji_list.geren;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.OnMonthSelectCallback;
import com.velvorio.module_all.adapter.PersonalPerformanceForXYAdapter;
import com.velvorio.module_zz.model.CorporatePerformanceForXYModel;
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
import com.velvorio.view.CommonPopupWindow;
import com.velvorio.view.MonthSelectPopupWindow;
import com.flyco.roundview.RoundRelativeLayout;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPerformanceForXYFragment extends BaseFragment implements View.OnClickListener{

    /**
     * One-based page number sent as pageNum; every filter change resets it to 1, load-more
     * increments it, and setListData replaces rows on 1 and appends otherwise.
     */
    private int page = 1;
    private RoundRelativeLayout rl_month_select;
    private ImageView iv_month_select;
    private TextView tv_month_select,
            week_rb, month_rb, today_rb;
    private ColseChongtuRecyView recyclerView;
    private PullToRefreshLayout refreshLayout;
    private View ll;
    /**
     * Server code for the selected tab: 3 today, 2 week, 1 month, or -1 while a picked month is
     * the filter; starting at -1 keeps the first switchTimeTabStyle(2) from being skipped.
     */
    private int time = -1;
    /**
     * date holds the month string from the picker and is sent as "month" only when non-empty; a
     * tab switch clears it. storeId is likewise sent only when non-empty.
     */
    private String date,storeId;
    private MonthSelectPopupWindow picker;
    private TextView tvTotal;
    private View tvNoData;
    /**
     * Both defaults are overwritten in initView from the fragment arguments.
     */
    private int timeType = 1;
    private int type = 1;
    /**
     * Puts type and timeType into the arguments Bundle so initView can read them back, including
     * after the framework recreates the fragment.
     */
    public static PersonalPerformanceForXYFragment newInstance(int type,int timeType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("timeType", timeType);
        PersonalPerformanceForXYFragment fragment = new PersonalPerformanceForXYFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set by pull-to-refresh so that a later successful response shows the total count in a toast
     * once, then clears it.
     */
    private boolean isRefresh = false;
    @Override
    protected void initView() {
        // Expects the fragment to be created through newInstance; without arguments getArguments()
        // returns null and this line throws.
        type = getArguments().getInt("type");
        timeType = getArguments().getInt("timeType");
        tvNoData = findViewById(R.id.tvNoData);
        today_rb = (TextView) findViewById(R.id.today_rb);
        week_rb = (TextView) findViewById(R.id.week_rb);
        month_rb = (TextView) findViewById(R.id.month_rb);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        ll = findViewById(R.id.ll);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (ColseChongtuRecyView) findViewById(R.id.recyclerView);
        rl_month_select = (RoundRelativeLayout) findViewById(R.id.rl_month_select);
        iv_month_select = (ImageView) findViewById(R.id.iv_month_select);
        tv_month_select = (TextView) findViewById(R.id.tv_month_select);

        today_rb.setOnClickListener(this);
        week_rb.setOnClickListener(this);
        month_rb.setOnClickListener(this);
        findViewById(R.id.rl_store).setOnClickListener(this);
        findViewById(R.id.rl_month_select).setOnClickListener(this);
        // The store row is hidden, and its branch in onClick does nothing.
        findViewById(R.id.rl_store).setVisibility(View.GONE);
        // Selects the month tab, which sets time to 1 and issues the first request.
        switchTimeTabStyle(2);
        initRecyclerView();
        // Takes the current month from a "yyyy,MM" string: for "yyyy,03" the part after the comma
        // parses to 3, and the picker receives 2 as a zero-based index.
        String time = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy,MM");
        String[] timeSplit = time.split(",");
        int month = Integer.parseInt(timeSplit[1]);
        picker = new MonthSelectPopupWindow(getActivity(), 0, month - 1);
        // A picked month is stored in date, all tabs are unbolded through position -1, and time is
        // set to -1 explicitly, because onlySwitchTimeYabStyle leaves time unchanged for that
        // position; then page one is reloaded.
        picker.setCallback(new OnMonthSelectCallback() {
            @Override
            public void callback(String date) {
                PersonalPerformanceForXYFragment.this.date = date;
                onlySwitchTimeYabStyle(-1);
                PersonalPerformanceForXYFragment.this.time = -1;
                page = 1;
                getDataList();
            }
        });
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel event) {
        // Reacts only to events whose result is "AchievementMoreFragment" and whose msg is
        // "eventPostData"; the event's status becomes timeType and the first page is reloaded.
        if(event.getResult().equals("AchievementMoreFragment") && event.getMsg().equals("eventPostData")){
            timeType = event.getStatus();
            page=1;
            getDataList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView so the bus no longer delivers events to a
        // destroyed fragment.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.today_rb) {
            switchTimeTabStyle(0);
        } else if (view.getId() == R.id.week_rb) {
            switchTimeTabStyle(1);
        } else if (view.getId() == R.id.month_rb) {
            switchTimeTabStyle(2);
        } else if(view.getId() == R.id.rl_store){

        } else if (view.getId() == R.id.rl_month_select) {
            openTimeSelector();
        }
    }
    private void openTimeSelector() {
        // Drops the picker below ll and highlights the selector; the dismiss listener, set again
        // on each open, restores the idle colours and arrow icon.
        CommonPopupWindow.adapterApiV24ForShowAsDropDown(picker, ll, 0);
        rl_month_select.getDelegate().setBackgroundColor(Color.parseColor("#E5F9F7"));
        tv_month_select.setTextColor(getResources().getColor(R.color.green));
        iv_month_select.setImageResource(R.mipmap.land_room_list_xx_g);
        picker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rl_month_select.getDelegate().setBackgroundColor(Color.parseColor("#F7F8FA"));
                tv_month_select.setTextColor(Color.parseColor("#526663"));
                iv_month_select.setImageResource(R.mipmap.icon_down_select);
            }
        });
    }
    private PersonalPerformanceForXYAdapter personalPerformanceForXYAdapter;
    private void initRecyclerView() {
        // Refresh restarts at page one, and load-more asks for the next page; neither checks
        // whether a request is already running.
        refreshLayout.setOnPullRefreshListener(new OnPullRefreshListener() {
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
        recyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        // Only the first row gets a 20px top offset, and every row gets 20px below, so rows end up
        // 20px apart instead of 40.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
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
        recyclerView.setAdapter(personalPerformanceForXYAdapter = new PersonalPerformanceForXYAdapter());
        personalPerformanceForXYAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stops when the adapter has no item at the tapped position.
                CorporatePerformanceForXYModel.Bean item = (CorporatePerformanceForXYModel.Bean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                int id = view.getId();
            }
        });
    }

    /**
     * Formats the given date as yyyy-MM-dd and logs its millisecond value.
     */
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    private void switchTimeTabStyle(int pos) {
        // Skips the reload when the tapped tab is already active; for example, tapping month while
        // time is 1 returns at once, but after a month is picked time is -1, so the same tap
        // reloads.
        if (pos == 0 && time == 3 || pos == 1 && time == 2 || pos == 2 && time == 1) {
            return;
        }
        onlySwitchTimeYabStyle(pos);
        // Clearing date drops the month parameter, so the tab's time value alone filters the next
        // request.
        date = null;
        page = 1;
        tvTotal.setVisibility(View.GONE);
        getDataList();
    }

    //参数，0,1,2 标准字段
    private void onlySwitchTimeYabStyle(int pos) {
        // Any position other than 0, 1 or 2 unbolds all three tabs and leaves time as it was.
        if (pos == 0) {
            today_rb.getPaint().setFakeBoldText(true);
            time = 3;
        } else {
            today_rb.getPaint().setFakeBoldText(false);
        }
        if (pos == 1) {
            week_rb.getPaint().setFakeBoldText(true);
            time = 2;
        } else {
            week_rb.getPaint().setFakeBoldText(false);
        }
        if (pos == 2) {
            month_rb.getPaint().setFakeBoldText(true);
            time = 1;
        } else {
            month_rb.getPaint().setFakeBoldText(false);
        }
        // Changing the Paint directly does not trigger a redraw, so each tab is invalidated by
        // hand.
        today_rb.postInvalidate();
        week_rb.postInvalidate();
        month_rb.postInvalidate();
    }

    private void setListData(List<CorporatePerformanceForXYModel.Bean> listData) {
        // Only the first page toggles the no-data view; later pages append rows and leave it as it
        // is.
        if (page == 1) {
            personalPerformanceForXYAdapter.setNewInstance(listData);
            if (listData != null && listData.size() > 0) {
                tvNoData.setVisibility(View.GONE);
            } else {

                tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
           personalPerformanceForXYAdapter.addData(listData);
           personalPerformanceForXYAdapter.notifyDataSetChanged();
        }
    }
    private void getDataList() {
        HttpParams params = new HttpParams();
        // Every request carries pageNum, time, type and timeType; time may be -1 when a picked
        // month is the filter.
        params.put("pageNum", page);
        if (!TextUtils.isEmpty(date)) {
            params.put("month", date);
        }
        params.put("time", time);
        params.put("type", type);
        params.put("timeType", timeType);
        if (!TextUtils.isEmpty(storeId)) {
            params.put("storeId", storeId);
        }
        HttpUtils.get(getActivity(),
                HttpUrlC.getRenewalPerformance(), params, new HttpCallBack() {
                    @Override
                    public void Before() {
                        // Before and Finished wrap each request with the progress dialog; the
                        // removeProgressDialog override below also ends the pull-to-refresh
                        // animations.
                        showProgressDialog();
                    }

                    @Override
                    public void Finished() {
                        removeProgressDialog();
                    }
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }
                    @Override
                    public void OnSucceess(String retult) {
                        Logger.e("ForXY = "+retult);
                        // The response code is compared as the string "200"; any other code shows
                        // the server message, when there is one, and leaves the list unchanged.
                        CorporatePerformanceForXYModel allocationModel = GsonUtils.parseFromJson(retult, CorporatePerformanceForXYModel.class);
                        if ("200".equals(allocationModel.getCode())) {
                            if (isRefresh) {
                                isRefresh = false;
                               ToasterUtils.show("共" + allocationModel.getCount() + "条");
                            }
                            setListData(allocationModel.getData());
                        } else {
                            if (!TextUtils.isEmpty(allocationModel.getMessage()))
                                ToastUtils.show(proConText, allocationModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Stops both the refresh and the load-more indicators whenever a request's Finished hook runs,
     * since the code does not track which gesture started the request.
     */
    @Override
    public void removeProgressDialog() {
        super.removeProgressDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_performance_xy;
    }
}
