/*
 * Shows electricity usage records, either as daily figures for the current month or as monthly
 * figures, and shows the sum of their totals. The host passes the request parameters and a mode
 * string through newInstance. They live in fields, are written to the saved-state bundle and are
 * read back in onCreate, so a recreated fragment queries the same data. Once the views exist,
 * initData uses the mode to build one of the two lists, show it, hide the other and send the
 * matching GET request. Each successful reply replaces that list's rows and writes the summed
 * total into the shared ljydTv text view.
 */
package com.velvorio.module_zz.business.lock_meter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.RoomElectricRecordVO;
import com.velvorio.module_zz.model.RoomElectricRecordVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 电表用电记录Fragment（每日电量 / 月度电量）
 */
public class IntelligentMeterDayJlFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {


    /**
     * ydjlRv holds the daily rows and ydjlyRv the monthly rows; initData shows exactly one of them
     * for a known mode.
     */
    private RecyclerView ydjlRv, ydjlyRv;
    private RBaseAdapter<RoomElectricRecordVO> ydAdapter, ydyAdapter;
    /**
     * Reset to 1 on refresh and incremented on load more; neither request below sends a page
     * value.
     */
    private int page = 1;
    /**
     * Rows behind the daily adapter, refilled wholesale on each successful daily reply.
     */
    private List<RoomElectricRecordVO> recordVOS = new ArrayList<>();
    /**
     * Rows behind the monthly adapter, refilled wholesale on each successful monthly reply.
     */
    private List<RoomElectricRecordVO> recordYVOS = new ArrayList<>();
    /**
     * Mode label compared in initData; a value other than the two known labels builds neither list
     * and sends no request.
     */
    private String msgResult;
    //智能锁所需参数
    private int businessType, lockBrand;
    private String housingId, roomId, tenantsId, lockType;
    private TextView ljydTv;

    /**
     * Copies every request parameter into fields. It must run before initView, because initData
     * reads msgResult and both request builders read the rest.
     */
    public void setListLandRoom(int businessType, String housingId, String roomId, String lockType, int lockBrand, String tenantsId, String msgResult) {
        this.businessType = businessType;
        this.housingId = housingId;
        this.roomId = roomId;
        this.lockType = lockType;
        this.lockBrand = lockBrand;
        this.tenantsId = tenantsId;
        this.msgResult = msgResult;
    }

    /**
     * Creates the fragment with its parameters already set. These are held in fields and saved
     * with the instance state, so a fragment the system recreates gets them back.
     */
    public static IntelligentMeterDayJlFragment newInstance(int businessType, String housingId, String roomId, String lockType, int lockBrand, String tenantsId, String msgResult) {
        IntelligentMeterDayJlFragment lockFragment = new IntelligentMeterDayJlFragment();
        lockFragment.setListLandRoom(businessType, housingId, roomId, lockType, lockBrand, tenantsId, msgResult);
        return lockFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only from a bundle written by onSaveInstanceState below, which always stores
        // msgResult; otherwise the fields keep what newInstance set.
        if (savedInstanceState != null && savedInstanceState.containsKey("msgResult")) {
            setListLandRoom(savedInstanceState.getInt("businessType"), savedInstanceState.getString("housingId"),
                    savedInstanceState.getString("roomId"), savedInstanceState.getString("lockType"),
                    savedInstanceState.getInt("lockBrand"), savedInstanceState.getString("tenantsId"),
                    savedInstanceState.getString("msgResult"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate, or a recreated fragment loses its
        // parameters.
        outState.putInt("businessType", businessType);
        outState.putString("housingId", housingId);
        outState.putString("roomId", roomId);
        outState.putString("lockType", lockType);
        outState.putInt("lockBrand", lockBrand);
        outState.putString("tenantsId", tenantsId);
        outState.putString("msgResult", msgResult);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intelligent_meter_day_jl;
    }

    @Override
    protected void initView() {
        ydjlRv = findViewById(R.id.ydjl_rv);
        ydjlyRv = findViewById(R.id.ydjly_rv);
        ljydTv = findViewById(R.id.ljyd_tv);
        // initData sets adapters and visibility on the views found above, so it has to run after
        // the lookups.
        initData();
    }

    private void initData() {
        // Each branch builds its adapter before requesting, so the reply always has an adapter to
        // refresh.
        if (msgResult.equals("每日电量")) {
            initAdapter();
            getThisMonthDayWattRecord();
            ydjlRv.setVisibility(View.VISIBLE);
            ydjlyRv.setVisibility(View.GONE);
        } else if (msgResult.equals("月度电量")) {
            initAdapterY();
            getMonthWattRecord();
            ydjlRv.setVisibility(View.GONE);
            ydjlyRv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * 适配器
     */
    private void initAdapter() {
        ydjlRv.setLayoutManager(new LinearLayoutManager(proConText));
        ydAdapter = new RBaseAdapter<RoomElectricRecordVO>(R.layout.adapter_meter_yd_jl_item, recordVOS) {
            @Override
            protected void convert(BaseViewHolder helper, RoomElectricRecordVO item) {
                helper.setText(R.id.tv_time, item.getTime());
                // Each numeric field is boxed into a Double and formatted by ConvertUtil.roundOne
                // with 2; the summed total further down uses the same format.
                helper.setText(R.id.tv_fjyd, ConvertUtil.roundOne(Double.valueOf(item.getRoomNumber()),2));
                helper.setText(R.id.tv_gtyd, ConvertUtil.roundOne(Double.valueOf(item.getSharingNumber()),2));
                helper.setText(R.id.tv_hjyd, ConvertUtil.roundOne(Double.valueOf(item.getTotal()),2));
            }
        };
        ydjlRv.setAdapter(ydAdapter);
    }

    /**
     * 获取本月电量使用记录
     */
    private void getThisMonthDayWattRecord() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        httpParams.put("lockType", lockType);
        // roomId is always sent, as an empty value when missing, while tenantsId is added only
        // when it is non-empty.
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }
        if (!TextUtils.isEmpty(tenantsId)) {
            httpParams.put("tenantsId", tenantsId);
        }
        String url = "";
        // Brand 3 selects the Yd endpoint and brand 4 the Fd endpoint; no other brand is mapped to
        // a URL here.
        if (lockBrand == 3) {
            url = HttpUrlW.getThisMonthDayWattRecordYd();
        } else if (lockBrand == 4) {
            url = HttpUrlW.getThisMonthDayWattRecordFd();
        }
        HttpUtils.get(proConText, url, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("本月每天用电量 = " + json);
                RoomElectricRecordVOModel model = GsonUtils.parseFromJson(json, RoomElectricRecordVOModel.class);
                if (model != null) {
                    // A parsed reply whose code is not "200" changes nothing on screen and shows
                    // no message; only a reply that fails to parse raises a toast.
                    if ("200".equals(model.getCode())) {
                        // Clearing before adding makes each reply replace the rows instead of
                        // appending to them.
                        recordVOS.clear();
                        recordVOS.addAll(model.getData());
                        // Sums every row's total. For example, totals 1.5, 2.25 and 3 give tm =
                        // 6.75. With no rows, ljydTv keeps whatever it showed before.
                        if (recordVOS.size() > 0) {
                            double tm = 0;
                            for (int i = 0; i < recordVOS.size(); i++){
                                tm += recordVOS.get(i).getTotal();
                            }
                            ljydTv.setText(ConvertUtil.roundOne(Double.valueOf(tm),2));
                        }
                        ydAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
                }
            }

            @Override
            public void Before() {
                // Before and Finished bracket the request with the base class's progress dialog.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 适配器
     */
    private void initAdapterY() {
        ydjlyRv.setLayoutManager(new LinearLayoutManager(proConText));
        ydyAdapter = new RBaseAdapter<RoomElectricRecordVO>(R.layout.adapter_meter_yd_jl_item, recordYVOS) {
            @Override
            protected void convert(BaseViewHolder helper, RoomElectricRecordVO item) {
                helper.setText(R.id.tv_time, item.getTime());
                helper.setText(R.id.tv_fjyd, ConvertUtil.roundOne(Double.valueOf(item.getRoomNumber()),2));
                helper.setText(R.id.tv_gtyd, ConvertUtil.roundOne(Double.valueOf(item.getSharingNumber()),2));
                helper.setText(R.id.tv_hjyd, ConvertUtil.roundOne(Double.valueOf(item.getTotal()),2));
            }
        };
        // The monthly list gets a header row, inflated from the foot-item layout, placed above its
        // records; the daily list has no header.
        View lockLogHead = LayoutInflater.from(proConText).inflate(R.layout.adapter_meter_yd_jl_foot_item, null);
        ydyAdapter.addHeaderView(lockLogHead);
        ydjlyRv.setAdapter(ydyAdapter);
    }

    /**
     * 获取月度电量使用记录
     */
    private void getMonthWattRecord() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        httpParams.put("lockType", lockType);
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }
        if (!TextUtils.isEmpty(tenantsId)) {
            httpParams.put("tenantsId", tenantsId);
        }
        String urlY = "";
        if (lockBrand == 3) {
            urlY = HttpUrlW.getMonthWattRecordYd();
        } else if (lockBrand == 4) {
            urlY = HttpUrlW.getMonthWattRecordFd();
        }
        HttpUtils.get(proConText, urlY, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("获取月度电量 = " + json);
                RoomElectricRecordVOModel model = GsonUtils.parseFromJson(json, RoomElectricRecordVOModel.class);
                if (model != null) {
                    if ("200".equals(model.getCode())) {
                        recordYVOS.clear();
                        // The empty placeholder is attached only after a successful monthly reply;
                        // the daily adapter never gets one.
                        ydyAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                        recordYVOS.addAll(model.getData());
                        if (recordYVOS.size() > 0) {
                            double tm = 0;
                            for (int i = 0; i < recordYVOS.size(); i++){
                                tm += recordYVOS.get(i).getTotal();
                            }
                            ljydTv.setText(ConvertUtil.roundOne(Double.valueOf(tm),2));
                        }
                        ydyAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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
     * Only the page counter changes here; neither callback requests data again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
    }
}
