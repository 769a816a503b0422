/*
 * Manages the electricity meter of one house. It shows the house-level meter state, today's and
 * total usage, and one row per room, and lets the user unbind the meter. initData reads the
 * parameters from the launching Intent, wires the click and refresh listeners, attaches the
 * adapter and sends one GET for the house data. That reply fills the header texts and replaces the
 * room rows; tapping a row opens the per-room meter screen with the same house parameters. The set
 * button checks a permission key and asks for confirmation. It then posts the unbind request and,
 * on success, broadcasts an EventBus message and closes.
 */
package com.velvorio.module_zz.business.lock_meter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.HouseWattVOModel;
import com.velvorio.module_zz.model.RoomWattVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 电表管理
 */
public class IntelligentMeterJlGqActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * Header texts filled from the house reply: dbztTv shows the meter state, jrgtTv today's usage
     * and gtydTv the total usage.
     */
    private TextView tvTitle, tvSet, dbztTv, jrgtTv, gtydTv, gtydTitleTv;
    private ImageView ivBack;
    private RelativeLayout ibBackLayout;
    private SmartRefreshLayout ptrlList;
    private RecyclerView gqRv;
    private RBaseAdapter<RoomWattVO> recordAdapter;
    private RoomWattVO roomWattVO = null;
    private int pageNum = 1, status;
    /**
     * Room rows behind recordAdapter, refilled wholesale on each successful house reply.
     */
    private List<RoomWattVO> recordList = new ArrayList<>();
    //智能锁所需参数
    private int businessType, lockBrand;
    private String housingId, roomId, tenantsId, lockType;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_intelligent_meter_jl_gq;
    }

    @Override
    protected void initView() {
        ibBackLayout = findViewById(R.id.ib_back_layout);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvSet = findViewById(R.id.tv_set);
        dbztTv = findViewById(R.id.dbzt_tv);
        jrgtTv = findViewById(R.id.jrgt_tv);
        gtydTv = findViewById(R.id.gtyd_tv);
        gtydTitleTv = findViewById(R.id.gtyd_title_tv);
        ptrlList = findViewById(R.id.ptrl_list);
        gqRv = findViewById(R.id.gq_rv);
        initData();
    }

    @Override
    protected int setStatusBarColor() {
        return Color.parseColor("#19A8CE");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_set:
                String limitClick = "";
                // The permission key depends on businessType. Values 1 and 7 have their own keys,
                // and every other value, including the default 2 from initData, uses the joint
                // key.
                if (businessType == 1) {
                    limitClick = "|focus_unbundling_electric|";
                } else if (businessType == 7) {
                    limitClick = "|agent_unbundling_electric|";
                } else {
                    limitClick = "|joint_unbundling_electric|";
                }
                // Without the permission the confirmation dialog never appears; an error dialog
                // given the same key is shown instead.
                if (checkPermission(limitClick)) {
                    clickJcBd();
                } else {
                    SetLockListErrorDialog dialog = new SetLockListErrorDialog(this, limitClick);
                    dialog.show(getSupportFragmentManager(), "SetLockListErrorDialog");
                }
                break;
        }
    }

    private void initData() {
        // Defaults apply when an extra is absent: businessType 2 and lockBrand 3, so a caller that
        // omits the brand gets the Yd endpoints.
        businessType = getIntent().getIntExtra("businessType", 2);
        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        tenantsId = getIntent().getStringExtra("tenantsId");
        lockType = getIntent().getStringExtra("lockType");
        lockBrand = getIntent().getIntExtra("lockBrand", 3);

        // This activity is the refresh and load-more listener, but both of those callbacks are
        // empty.
        ptrlList.setOnRefreshLoadMoreListener(this);
        //设置点击事件
        setOnclickListeners(this, ivBack, tvSet);

        gqRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the request, because the reply calls setEmptyView and
        // notifyDataSetChanged on it.
        initAdapter();

        getHouseWateInfo();
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        recordAdapter = new RBaseAdapter<RoomWattVO>(R.layout.adapter_intelligent_meter_jl_gq_item, recordList) {
            @Override
            protected void convert(BaseViewHolder helper, RoomWattVO item) {
                helper.setText(R.id.fj_number_tv, "房间" + item.getRoomNumber());
                // Lease status 0 and 1 choose the two icons; any other value leaves the image as
                // the layout or a recycled row had it.
                if (item.getLeaseStatus() == 0) {
                    helper.setImageResource(R.id.fj_iv, R.mipmap.meter_gq_wz);
                } else if (item.getLeaseStatus() == 1) {
                    helper.setImageResource(R.id.fj_iv, R.mipmap.meter_gq_yz);
                }
                TextView stateTv = helper.getView(R.id.state_tv);
                // Only wattStatus 1 reads as normal in blue; every other value, including 0, shows
                // as cut off in red.
                if (item.getWattStatus() == 1) {
                    stateTv.setText("正常");
                    stateTv.setTextColor(Color.parseColor("#3665C0"));
                } else {
                    stateTv.setText("断电");
                    stateTv.setTextColor(Color.parseColor("#FF6767"));
                }
                // Formatted by ConvertUtil.roundOne with 2 and suffixed with a degree sign, the
                // same format as the two header totals.
                helper.setText(R.id.sydl_tv, ConvertUtil.roundOne(Double.valueOf(item.getDegreeNumber()),2)+"°");
                helper.getView(R.id.item_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row opens the meter detail of its own room and that room's tenant.
                        startActivity(new Intent(IntelligentMeterJlGqActivity.this, IntelligentMeterJlActivity.class)
                                .putExtra("lockType", lockType).putExtra("businessType", businessType).putExtra("housingId", housingId)
                                .putExtra("roomId", item.getRoomId()).putExtra("tenantsId", item.getTenantsId()).putExtra("lockBrand", lockBrand));
                    }
                });
            }
        };
        gqRv.setAdapter(recordAdapter);
    }

    /**
     * 获取房源电费
     */
    private void getHouseWateInfo() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        httpParams.put("lockType", lockType);
        // roomId is always sent, as an empty value when missing; tenantsId only when present.
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }
        if (!TextUtils.isEmpty(tenantsId)) {
            httpParams.put("tenantsId", tenantsId);
        }
        String url = "";
        // Brand 3 maps to the Yd endpoint and brand 4 to the Fd endpoint; no other brand is
        // mapped.
        if (lockBrand == 3) {
            url = HttpUrlW.getHouseWateInfoYd();
        } else if (lockBrand == 4) {
            url = HttpUrlW.getHouseWateInfoFd();
        }
        HttpUtils.get(this, url, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("电表管理 = " + json);
                HouseWattVOModel model = GsonUtils.parseFromJson(json, HouseWattVOModel.class);
                if (model != null) {
                    if ("200".equals(model.getCode())) {
                        // Status 1 shows as normal and any other value as cut off, the same rule
                        // the rows use.
                        if (model.getData().getStatue() == 1) {
                            dbztTv.setText("正常");
                        } else {
                            dbztTv.setText("断电");
                        }
                        // The placeholder is attached only after a successful reply, and it then
                        // covers later empty room lists as well.
                        recordAdapter.setEmptyView(getEmpeyViews(IntelligentMeterJlGqActivity.this,"暂无数据"));
                        jrgtTv.setText(ConvertUtil.roundOne(Double.valueOf(model.getData().getDayNumber()),2)+"°");
                        gtydTv.setText(ConvertUtil.roundOne(Double.valueOf(model.getData().getTotalNumber()),2)+"°");
                        // The returned rooms replace the previous rows rather than being appended
                        // to them.
                        recordList.clear();
                        recordList.addAll(model.getData().getRooms());
                        recordAdapter.notifyDataSetChanged();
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
     * 解绑
     */
    private void clickJcBd() {
        // Dialog type 29 is passed in and checked again in the callback, so only a confirmation
        // from this dialog starts the unbind.
        TenantDialogOne dialog = new TenantDialogOne(29, new TenantDialogOneListener() {
            @Override
            public void setOnClickDialogListener(int type, Boolean isSure) {
                if (type == 29 && isSure) {
                    unbindLock();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "TenantDialogOne");
    }

    /**
     * 解绑电表
     */
    private void unbindLock() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType);
        params.put("housingId", housingId);
        params.put("lockType", lockType);
        // Unlike the GET requests, the unbind never sends tenantsId; brand 3 also adds deviceType
        // 2.
        if (!TextUtils.isEmpty(roomId)) {
            params.put("roomId", roomId);
        } else {
            params.put("roomId", "");
        }
        String url = "";
        if (lockBrand == 3) {
            params.put("deviceType", 2);
            url = HttpUrlW.unbindLockYd();
        } else if (lockBrand == 4) {
            url = HttpUrlW.unbindLockFd();
        }
        HttpUtils.post(this, url, params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("解绑 = " + json);
                CommonWorkResult result = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (result != null) {
                    ToasterUtils.show(result.getMessage());
                    // The server message is toasted whatever the code. Only code "200" posts the
                    // unbind event tagged with this class name and closes the screen.
                    if ("200".equals(result.getCode())) {
                        EventBus.getDefault().post(new EventBusModel("解绑", "IntelligentMeterJlGqActivity"));
                        finish();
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
     * Pull-to-refresh and load-more do nothing; the rows are loaded once, from initData.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
