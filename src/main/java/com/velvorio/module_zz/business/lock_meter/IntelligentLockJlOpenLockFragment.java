/*
 * Loads and shows paged unlock history for one lock in a pull-to-refresh list. initView restores
 * the lock values from the arguments, sets up the list and makes the first request, then registers
 * for EventBus time-range events. Refresh, load-more and a new time range all go through
 * openLockWayList, which reads the shared page, startTime and endTime fields. Its callback clears
 * or extends hisVOList, the list the adapter displays.
 */
package com.velvorio.module_zz.business.lock_meter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.OpenLockHisVO;
import com.velvorio.module_zz.model.OpenLockHisVOModel;
import com.velvorio.module_zz.model.OperateLogDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntelligentLockJlOpenLockFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {
    private SmartRefreshLayout ptrlList;
    private RecyclerView openLockRv;
    /**
     * The adapter is built over hisVOList itself, so changing that list and calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private RBaseAdapter<OpenLockHisVO> openLockAdapter = null;
    private List<OpenLockHisVO> hisVOList = new ArrayList<>();
    /**
     * The 1-based page number sent with the next request. Refresh and a new time range set it to
     * 1, and load-more raises it by one.
     */
    private int page = 1;
    /**
     * An empty start or end time means no bound of that kind is sent. The values come only from
     * the TimePicker event.
     */
    private String startTime = "";
    private String endTime = "";
    private int businessType;
    private String housingId;
    private String roomId;
    private int lockType;
    private int lockBrand;

    /**
     * Stores the five values used to build every request. newInstance calls it once, and initView
     * calls it again from the arguments Bundle.
     */
    public void setListLandRoom(int businessType, String housingId, String roomId, int lockType, int lockBrand) {
        this.businessType = businessType;
        this.housingId = housingId;
        this.roomId = roomId;
        this.lockType = lockType;
        this.lockBrand = lockBrand;
    }

    public static IntelligentLockJlOpenLockFragment newInstance(int businessType, String housingId, String roomId, int lockType, int lockBrand) {
        IntelligentLockJlOpenLockFragment mFragment = new IntelligentLockJlOpenLockFragment();
        mFragment.setListLandRoom(businessType, housingId, roomId, lockType, lockBrand);
        Bundle args = new Bundle();
        args.putInt("businessType", businessType);
        args.putString("housingId", housingId);
        args.putString("roomId", roomId);
        args.putInt("lockType", lockType);
        args.putInt("lockBrand", lockBrand);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected void initView() {
        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        openLockRv = (RecyclerView) findViewById(R.id.open_lock_rv);
        Bundle args = getArguments();
        if (args != null) {
            // This restores the fields after the system recreates the fragment. The fields
            // themselves are not kept across recreation, but the Bundle is.
            setListLandRoom(args.getInt("businessType"), args.getString("housingId"), args.getString("roomId"),
                    args.getInt("lockType"), args.getInt("lockBrand"));
        }

        initData();

        //EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it changes fields and starts a request whose callback
     * updates the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Only events with this exact result and msg pair are handled. The event's ID field
        // carries the start time and its Type field carries the end time.
        if (eventBusModel.getResult().equals("IntelligentLockJlActivity") && eventBusModel.getMsg().equals("TimePicker")) {
            startTime = eventBusModel.getID();
            endTime = eventBusModel.getType();
            // page goes back to 1 so a new range reloads from the first page and clears the old rows.
            page = 1;
            openLockWayList();
        }
    }

    /**
     * The listener and adapter must exist before the first request, because the callback calls
     * finishRefresh and finishLoadMore and fills openLockAdapter.
     */
    private void initData() {
        ptrlList.setOnRefreshLoadMoreListener(this);
        initAdapter();
        openLockWayList();
    }

    private void initAdapter() {
        //开锁记录
        openLockRv.setLayoutManager(new LinearLayoutManager(proConText));
        (openLockAdapter = new RBaseAdapter<OpenLockHisVO>(R.layout.adapter_lock_jl_open_lock_item, hisVOList) {
            @Override
            protected void convert(BaseViewHolder helper, OpenLockHisVO dataDTO) {
                // Rows whose operation type equals this exact string get the darker blue, and
                // every other type gets the lighter one.
                if (dataDTO.getOperationType().equals("长效密码开锁")) {
                    helper.setTextColor(R.id.operation_type_tv, Color.parseColor("#3665C0"));
                } else {
                    helper.setTextColor(R.id.operation_type_tv, Color.parseColor("#5B9AF6"));
                }
                helper.setText(R.id.operation_type_tv, dataDTO.getOperationType());
                helper.setText(R.id.operation_name_tv, dataDTO.getOperationName());
                helper.setText(R.id.operation_phone_tv, dataDTO.getPhone());
                helper.setText(R.id.operation_time_tv, dataDTO.getOperationTime());
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
        openLockRv.setAdapter(openLockAdapter);
    }

    //开锁记录
    private void openLockWayList() {
        // Builds the request from the current fields, so callers change page or the time range
        // first and then call this method.
        OperateLogDTO logDTO = new OperateLogDTO();
        logDTO.setBusinessType(businessType);
        logDTO.setHousingId(housingId);
        if (!TextUtils.isEmpty(startTime)) {
            logDTO.setOpStartTime(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            logDTO.setOpEndTime(endTime);
        }
        logDTO.setPageNo(page);
        // Each request asks for 20 rows. For example, after two load-mores page is 3, which the
        // server treats as the third block of 20.
        logDTO.setPageSize(20);
        logDTO.setRoomId(roomId);
        logDTO.setLockType(lockType);

        String url = "";
        // The brand chooses the endpoint: 3 picks one list URL and 2 another. Any other brand
        // leaves url as the empty string, which is still passed to HttpUtils.post.
        if (lockBrand == 3) {
            url = HttpUrlW.openLockWayListYd();
        } else if (lockBrand == 2) {
            url = HttpUrlW.openLockWayListGj();
        }
        HttpUtils.post(proConText, url, new Gson().toJson(logDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // Both are finished because the same request may have been started by a refresh or
                // by a load-more.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                // On page 1 there is nothing to roll back, so a failed refresh keeps page at 1 and
                // the rows already shown stay.
                if (page > 1) page--;
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("开锁记录 = " + s);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                OpenLockHisVOModel model = GsonUtils.parseFromJson(s, OpenLockHisVOModel.class);
                // A non-200 code only shows the message; the data list is still cleared on page 1
                // and appended below, and a missing data field adds no rows.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                }
                // Page 1 replaces the list, and any later page appends to it.
                if (page == 1) {
                    hisVOList.clear();
                }
                // The empty view is set again on each response, so it shows whenever the list ends
                // up with no rows.
                openLockAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                if (model.getData() != null) {
                    hisVOList.addAll(model.getData());
                }
                openLockAdapter.notifyDataSetChanged();
                // A page the server refused is asked for again by the next load-more.
                if (!"200".equals(model.getCode()) && page > 1) page--;
            }

            // Before and Finished wrap each request with the progress dialog, including refresh
            // and load-more calls.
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh starts again from page 1 but keeps startTime and endTime, so any chosen range
        // still applies.
        page = 1;
        openLockWayList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page counter advances before the request and is moved back if the call fails, so the
        // next load-more asks for the same page again.
        page = page + 1;
        openLockWayList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intelligent_lock_jl_open_lock;
    }

    @Override
    public void onClick(View v) {

    }
}
