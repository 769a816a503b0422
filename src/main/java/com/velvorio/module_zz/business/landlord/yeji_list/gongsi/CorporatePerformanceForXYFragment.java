/*
 * Shows a paged, pull-to-refresh list of performance records from the renewal-performance
 * endpoint, filtered by a day/week/month tab, a picked month, a picked store, and the type and
 * timeType values. Each filter change resets page to 1 and calls getDataList, which builds the
 * query from the shared fields page, time, date, type, timeType and storeId; setListData then
 * replaces the list on page 1 or appends on later pages. initView must run first: it reads the
 * arguments, binds views, creates the adapter and pickers, registers with EventBus and starts the
 * first load through the month tab. A matching EventBus event can change timeType and reload.
 */
package com.velvorio.module_zz.business.landlord.yeji_list.gongsi;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.OnMonthSelectCallback;
import com.velvorio.module_all.adapter.CorporatePerformanceForXYAdapter;
import com.velvorio.module_zz.model.CorporatePerformanceForXYModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.GrideData;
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
import com.velvorio.view.StoreSelectPopupWindow;
import com.flyco.roundview.RoundRelativeLayout;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CorporatePerformanceForXYFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Page number sent as pageNum; every filter change and pull-to-refresh sets it back to 1, and
     * load-more increments it.
     */
    private int page = 1;
    //1：当月；2：当周；3：今日；-1：按所选月份
    private int time = -1;
    /**
     * Month string from the month picker, sent as month only when non-empty; choosing a
     * day/week/month tab sets it back to null.
     */
    private String date;
    private TextView month_rb;
    private TextView week_rb;
    private TextView today_rb;
    private ImageView iv_store_logo;
    private TextView tv_store;
    private RoundRelativeLayout rl_store;
    private TextView tvTotal;
    private StoreSelectPopupWindow storeSelectPopupWindow;
    private ColseChongtuRecyView recyclerView;
    private View tvNoData;
    private RoundRelativeLayout rl_month_select;
    private TextView tv_month_select;
    private ImageView iv_month_select;
    private MonthSelectPopupWindow picker;

    /**
     * Anchor view below which both the store popup and the month popup drop down.
     */
    private View ll;
    private CorporatePerformanceForXYAdapter corporatePerformanceForXYAdapter;
    private PullToRefreshLayout refreshLayout;
    /**
     * Selected store id, sent only when non-empty, so the query has no store filter until a store
     * is picked.
     */
    private String storeId;
    private int type = 1;

    /**
     * The two values are stored under the keys "type" and "timeType", which initView reads back,
     * so both must be set before the fragment's views are created.
     */
    public static CorporatePerformanceForXYFragment newInstance(int type,int timeType) {
        CorporatePerformanceForXYFragment fragment = new CorporatePerformanceForXYFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("timeType", timeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type");
        // Overwrites the field default of 1; an EventBus event may replace it again later.
        timeType = getArguments().getInt("timeType");
        tvNoData = findViewById(R.id.tvNoData);
        today_rb = (TextView) findViewById(R.id.today_rb);
        week_rb = (TextView) findViewById(R.id.week_rb);
        month_rb = (TextView) findViewById(R.id.month_rb);
        tv_store = (TextView) findViewById(R.id.tv_store);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        ll = findViewById(R.id.ll);
        rl_store = (RoundRelativeLayout) findViewById(R.id.rl_store);
        iv_store_logo = (ImageView) findViewById(R.id.iv_store_logo);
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

        //默认选中当月
        switchTimeTabStyle(2);
        initRecyclerView();

        // The current month is read as "yyyy,MM" and split so the month part can be parsed; for
        // month 03, i is 3 and the picker receives 2.
        String s = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy,MM");
        String[] split = s.split(",");
        if (storeSelectPopupWindow == null) {
            storeSelectPopupWindow = new StoreSelectPopupWindow(proConText);
        }
        int i = Integer.parseInt(split[1]);
        picker = new MonthSelectPopupWindow(getActivity(), 0, i - 1);
        picker.setCallback(new OnMonthSelectCallback() {
            @Override
            public void callback(String date) {
                // onlySwitchTimeYabStyle(-1) only un-bolds all three tabs and leaves time
                // unchanged, so time is set to -1 explicitly to send the picked month instead of a
                // tab period.
                CorporatePerformanceForXYFragment.this.date = date;
                onlySwitchTimeYabStyle(-1);
                time = -1;
                page = 1;
                getDataList();
            }
        });
        // The isRegistered check keeps a second initView call from registering this fragment
        // twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private int timeType = 1;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Only events with this exact result and msg are handled; time, date and storeId stay as
        // they are, and only timeType is replaced by the event's status.
        if (eventBusModel.getResult().equals("AchievementMoreFragment")
                && eventBusModel.getMsg().equals("eventPostData")) {
            timeType = eventBusModel.getStatus();
            page = 1;
            getDataList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.today_rb) {
            switchTimeTabStyle(0);
        } else if (v.getId() == R.id.week_rb) {
            switchTimeTabStyle(1);
        } else if (v.getId() == R.id.month_rb) {
            switchTimeTabStyle(2);
        } else if (v.getId() == R.id.rl_store) {
            openAreaSelector();
        } else if (v.getId() == R.id.rl_month_select) {
            openTimeSelector();
        }
    }

    /**
     * Highlights the store control while the popup is open and restores the normal colours and
     * arrow when it is dismissed; the callback is set again on each open.
     */
    private void openAreaSelector() {

        if (storeSelectPopupWindow == null) {
            storeSelectPopupWindow = new StoreSelectPopupWindow(proConText);
        }
        rl_store.getDelegate().setBackgroundColor(Color.parseColor("#E5F9F7"));
        tv_store.setTextColor(getResources().getColor(R.color.green));
        iv_store_logo.setImageResource(R.mipmap.land_room_list_xx_g);
        CommonPopupWindow.adapterApiV24ForShowAsDropDown(storeSelectPopupWindow, ll, 0);
        storeSelectPopupWindow.setCallback(new StoreSelectPopupWindow.Callback() {
            @Override
            public void callback(GrideData data) {
                tv_store.setText(data.data);
                // The chosen store's display text and id are kept together, so the next request
                // filters by the store shown.
                storeId = data.storeId;
                page = 1;
                getDataList();
            }
        });

        storeSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rl_store.getDelegate().setBackgroundColor(Color.parseColor("#F7F8FA"));
                tv_store.setTextColor(Color.parseColor("#526663"));
                iv_store_logo.setImageResource(R.mipmap.icon_down_select);
            }
        });
    }

    /**
     * Same highlight-and-restore pattern as the store selector, but for the month picker created
     * in initView; the date choice itself is handled by the callback set there.
     */
    private void openTimeSelector() {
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

    private void initRecyclerView() {
        refreshLayout.setOnPullRefreshListener(new OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                CorporatePerformanceForXYFragment.this.getDataList();
                // The flag is read by the success callback to show a one-time toast with the total
                // count and is then cleared.
                isRefresh = true;
            }

            @Override
            public void onLoadMore() {
                // On failure page is not changed, so a later load-more asks for the following
                // page.
                CorporatePerformanceForXYFragment.this.page++;
                getDataList();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first item gets a 20 px top gap, while every item gets a 20 px bottom
                // gap, so gaps between items stay 20 px rather than 40.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = 20;
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = 20;
            }
        });
        recyclerView.setAdapter(corporatePerformanceForXYAdapter = new CorporatePerformanceForXYAdapter());
    }

    /**
     * 切换日周月tab
     *
     * @param pos 0 日 1周 2月
     */
    private void switchTimeTabStyle(int pos) {
        // Tab positions map to time values 0→3, 1→2, 2→1; tapping the already selected tab returns
        // without a request, e.g. pressing week while time is 2. After a month pick time is -1, so
        // any tab tap goes through.
        if (pos == 0 && time == 3
                || pos == 1 && time == 2
                || pos == 2 && time == 1) {
            return;
        }
        onlySwitchTimeYabStyle(pos);
        // Clearing date makes the request use only the tab period, because month is sent only when
        // date is non-empty.
        date = null;
        page = 1;
        getDataList();
    }

    /**
     * 只是 切换日周月tab 不进行网络请求
     *
     * @param pos
     */
    private void onlySwitchTimeYabStyle(int pos) {
        // Each tab is checked on its own, so any pos other than 0, 1 or 2 un-bolds all three and
        // leaves time as it was.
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
        today_rb.postInvalidate();
        week_rb.postInvalidate();
        month_rb.postInvalidate();
    }

    private void setListData(List<CorporatePerformanceForXYModel.Bean> listData) {
        // Page 1 replaces the adapter contents and toggles the empty view; later pages append and
        // leave the empty view as it is.
        if (page == 1) {
            corporatePerformanceForXYAdapter.setNewInstance(listData);
            if (listData != null && listData.size() > 0) {
                tvNoData.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            corporatePerformanceForXYAdapter.addData(listData);
            corporatePerformanceForXYAdapter.notifyDataSetChanged();
        }
    }

    private boolean isRefresh = false;

    private void getDataList() {
        HttpParams params = new HttpParams();
        params.put("pageNum", page);
        if (!TextUtils.isEmpty(date))
            params.put("month", date);
        // time is always sent, including -1 when a picked month is in use.
        params.put("time", time);
        params.put("type", type);
        params.put("timeType", timeType);
        if (!TextUtils.isEmpty(storeId))
            params.put("storeId", storeId);
        HttpUtils.get(getActivity(), HttpUrlC.getRenewalPerformance(), params, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.e("CForXy = " + s);
                CorporatePerformanceForXYModel corporatePerformanceForXYModel = GsonUtils.parseFromJson(s, CorporatePerformanceForXYModel.class);
                // The code is compared as the string "200"; any other code shows the server
                // message only when it is non-empty, and the list is left unchanged.
                if ("200".equals(corporatePerformanceForXYModel.getCode())) {
                    if (isRefresh) {
                        isRefresh = false;
                        ToasterUtils.show("共" + corporatePerformanceForXYModel.getCount() + "条");
                    }
                    setListData(corporatePerformanceForXYModel.getData());
                } else {
                    if (!TextUtils.isEmpty(corporatePerformanceForXYModel.getMessage()))
                        ToastUtils.show(proConText, corporatePerformanceForXYModel.getMessage());
                }
            }

            @Override
            public void Before() {
                // Before and Finished bracket each request with the progress dialog; Finished also
                // ends the pull indicators through the override below.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Also stops both the refresh and load-more indicators, so whichever pull started the request
     * stops its animation when the request finishes.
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
        return R.layout.fragment_corporate_performance_xy;
    }


}
