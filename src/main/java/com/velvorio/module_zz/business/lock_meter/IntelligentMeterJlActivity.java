/*
 * Shows one room's electric meter, lets the user run meter actions, and lists the latest top-up
 * records. Setup runs initView and then initData, which reads the intent extras, wires the
 * listeners, builds the record adapter and starts a chain of requests: getRoomWattInfo fills the
 * readings, initRoomWattInfo then calls getElectricRechargeRecord, and that call's success handler
 * starts the chart view with the same parameters. Each action click picks a permission key from
 * businessType and runs the action only when checkPermission passes; otherwise it shows
 * SetLockListErrorDialog. lockBrand (3 or 4) chooses the HttpUrlW endpoint for every request and
 * decides how the record response is parsed. EventBus reloads this screen when the top-up screen
 * reports back, and announces a completed unbind.
 */
package com.velvorio.module_zz.business.lock_meter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.RoomWattVO;
import com.velvorio.module_zz.model.RoomWattVOModel;
import com.velvorio.module_zz.model.WattRechargeRecordYundingTotalVOModel;
import com.velvorio.module_zz.model.WattRechargeRecordYundingVO;
import com.velvorio.module_zz.model.WattRechargeRecordYundingVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.StatisticalChartMeterJlLayout;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntelligentMeterJlActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    private SwipeRefreshLayout srFresh;
    private RelativeLayout ibBackLayout;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivSet;

    private TextView jtydTv;
    private TextView sydlTv;
    private TextView ljydTv;
    private TextView ljydTitleTv;

    private LinearLayout lsydLl;
    private ImageView lsydIv;
    private TextView lsydTv;
    private LinearLayout zxczLl;
    private ImageView zxczIv;
    private TextView zxczTv;
    private LinearLayout ycddLl;
    private ImageView ycddIv;
    private TextView ycddTv;
    private LinearLayout jcbdLl;
    private ImageView jcbdIv;
    private TextView jcbdTv;

    private TextView dblxTv;
    private TextView dqdjTv;
    private TextView tdztTv;
    private TextView zxztTv;
    private TextView tbsjTv;
    private TextView tjsjTv;

    private StatisticalChartMeterJlLayout statisticalChartLayout;

    private RelativeLayout czRl;
    private RecyclerView czRv;

    /**
     * Holds the last meter data from getRoomWattInfo. It is null until the first successful
     * response, so initRoomWattInfo and tempUseWatt check it before use.
     */
    private RoomWattVO roomWattVO = null;

    // 充值记录
    private int pageNum = 1;
    /**
     * Backing list shared with recordCzAdapter, which is bound to this exact list. It is cleared
     * and refilled in place so the adapter sees the change. pageNum is sent with pageSize 3 and
     * nothing in this class changes it, so only the first page is ever requested.
     */
    private List<WattRechargeRecordYundingVO> recordCzList = new ArrayList<>();
    private RBaseAdapter<WattRechargeRecordYundingVO> recordCzAdapter;

    // 业务类型
    private int businessType;

    // 房屋id
    private String housingId;

    // 房间id
    private String roomId;

    // 租客id
    private String tenantsId;

    // 电表类型
    private String lockType;

    // 电表品牌 3 云丁电表 4 蜂电电表
    private int lockBrand;

    // 电表状态 不通电 2 通电 1
    private int status;

    /**
     * Runs on the main thread because getRoomWattInfo ends up writing to views. Only an event
     * whose result is "IntelligentMeterCzActivity" and whose msg is "电费充值" triggers a reload.
     * Because equals is called on getResult() and getMsg(), both must be non-null or this throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel event) {

        // 电费充值完成后刷新电表信息
        if (event.getResult().equals("IntelligentMeterCzActivity") && event.getMsg().equals("电费充值")) {
            getRoomWattInfo();
        }
    }

    @Override
    protected void initView() {
        srFresh = findViewById(R.id.sr_fresh);
        ibBackLayout = findViewById(R.id.ib_back_layout);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivSet = findViewById(R.id.iv_set);

        jtydTv = findViewById(R.id.jtyd_tv);
        sydlTv = findViewById(R.id.sydl_tv);
        ljydTv = findViewById(R.id.ljyd_tv);
        ljydTitleTv = findViewById(R.id.ljyd_title_tv);
        lsydLl = findViewById(R.id.lsyd_ll);
        lsydIv = findViewById(R.id.lsyd_iv);
        lsydTv = findViewById(R.id.lsyd_tv);
        zxczLl = findViewById(R.id.zxcz_ll);
        zxczIv = findViewById(R.id.zxcz_iv);
        zxczTv = findViewById(R.id.zxcz_tv);
        ycddLl = findViewById(R.id.ycdd_ll);
        ycddIv = findViewById(R.id.ycdd_iv);
        ycddTv = findViewById(R.id.ycdd_tv);
        jcbdLl = findViewById(R.id.jcbd_ll);
        jcbdIv = findViewById(R.id.jcbd_iv);
        jcbdTv = findViewById(R.id.jcbd_tv);

        dblxTv = findViewById(R.id.dblx_tv);
        dqdjTv = findViewById(R.id.dqdj_tv);
        tdztTv = findViewById(R.id.tdzt_tv);
        zxztTv = findViewById(R.id.zxzt_tv);
        tbsjTv = findViewById(R.id.tbsj_tv);
        tjsjTv = findViewById(R.id.tjsj_tv);

        statisticalChartLayout = findViewById(R.id.statistical_chart_layout);

        czRl = findViewById(R.id.cz_rl);
        czRv = findViewById(R.id.cz_rv);

        // initData must run after every findViewById above, because it attaches listeners and
        // starts requests whose callbacks write into these views.
        initData();

        // 注册 EventBus 监听
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard matters because EventBus throws if the same subscriber
            // registers twice.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering refresh events to
        // a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int setStatusBarColor() {
        return Color.parseColor("#19A8CE");
    }

    @Override
    public void onClick(View v) {
        // Each permission-checked action builds its key from businessType: 1 gives the focus_
        // prefix, 7 the agent_ prefix, and any other value gives the joint_ prefix, including the
        // default 2 from initData. For example, businessType 7 tapping the settings icon checks
        // "|agent_electric_setting|".
        switch (v.getId()) {
            case R.id.iv_back: // 返回上一页
                finish();
                break;
            case R.id.iv_set: // 点击设置
                String powerIdSet = "";
                if (businessType == 1) {
                    powerIdSet = "|focus_electric_setting|";
                } else if (businessType == 7) {
                    powerIdSet = "|agent_electric_setting|";
                } else {
                    powerIdSet = "|joint_electric_setting|";
                }

                // On denial, the dialog is given the same key that was just checked.
                if (checkPermission(powerIdSet)) {
                    clickSet();
                } else {
                    new SetLockListErrorDialog(this, powerIdSet).show(getSupportFragmentManager(), "SetLockListErrorDialog");
                }
                break;
            case R.id.lsyd_ll: // 点击临时用电

                String powerIdLsyd = "";
                if (businessType == 1) {
                    powerIdLsyd = "|focus_temporary_electricity|";
                } else if (businessType == 7) {
                    powerIdLsyd = "|agent_temporary_electricity|";
                } else {
                    powerIdLsyd = "|joint_temporary_electricity|";
                }

                if (checkPermission(powerIdLsyd)) {
                    clickLsyd();
                } else {
                    new SetLockListErrorDialog(this, powerIdLsyd).show(getSupportFragmentManager(), "SetLockListErrorDialog");
                }
                break;
            case R.id.zxcz_ll: // 点击在线充值

                String powerIdZxcz = "";
                if (businessType == 1) {
                    powerIdZxcz = "|focus_recharge_electricity|";
                } else if (businessType == 7) {
                    powerIdZxcz = "|agent_recharge_electricity|";
                } else {
                    powerIdZxcz = "|joint_recharge_electricity|";
                }

                if (checkPermission(powerIdZxcz)) {
                    clickZxcz();
                } else {
                    new SetLockListErrorDialog(this, powerIdZxcz).show(getSupportFragmentManager(), "SetLockListErrorDialog");
                }

                break;
            case R.id.ycdd_ll: // 点击远程断电
                // The label on this button, set by initRoomWattInfo or powerFailure, is the only
                // record of the power state kept on this screen. It decides which permission key
                // is checked here and which status clickYcTd sends.
                if (ycddTv.getText().toString().equals("远程断电")) {
                    // 断电

                    String powerIdDdtd = "";
                    if (businessType == 1) {
                        powerIdDdtd = "|focus_remote_outages|";
                    } else if (businessType == 7) {
                        powerIdDdtd = "|agent_remote_outages|";
                    } else {
                        powerIdDdtd = "|joint_remote_outages|";
                    }

                    if (checkPermission(powerIdDdtd)) {
                        clickYcTd();
                    } else {
                        new SetLockListErrorDialog(this, powerIdDdtd).show(getSupportFragmentManager(), "SetLockListErrorDialog");
                    }
                } else {
                    // 通电

                    String powerIdTddd = "";
                    if (businessType == 1) {
                        powerIdTddd = "|focus_remote_electricity|";
                    } else if (businessType == 7) {
                        powerIdTddd = "|agent_remote_electricity|";
                    } else {
                        powerIdTddd = "|joint_remote_electricity|";
                    }

                    if (checkPermission(powerIdTddd)) {
                        // Both branches call the same clickYcTd, which reads the label again to
                        // choose status 1 or 2.
                        clickYcTd();
                    } else {
                        new SetLockListErrorDialog(this, powerIdTddd).show(getSupportFragmentManager(), "SetLockListErrorDialog");
                    }
                }
                break;
            case R.id.jcbd_ll: // 点击解除绑定

                String powerIdJcbd = "";
                if (businessType == 1) {
                    powerIdJcbd = "|focus_unbundling_electric|";
                } else if (businessType == 7) {
                    powerIdJcbd = "|agent_unbundling_electric|";
                } else {
                    powerIdJcbd = "|joint_unbundling_electric|";
                }

                if (checkPermission(powerIdJcbd)) {
                    clickJcBd();
                } else {
                    new SetLockListErrorDialog(this, powerIdJcbd).show(getSupportFragmentManager(), "SetLockListErrorDialog");
                }
                break;
            // The record history opens with no permission check, unlike the other actions.
            case R.id.cz_rl: // 点击充值记录
                clickCzjl();
                break;
        }
    }

    /**
     * 页面初始化
     */
    private void initData() {

        // 获取页面传递变量
        businessType = getIntent().getIntExtra("businessType", 2);
        // A missing string extra stays null. roomId and tenantsId go through TextUtils.isEmpty
        // before they are used in requests and clicks.
        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        tenantsId = getIntent().getStringExtra("tenantsId");
        lockType = getIntent().getStringExtra("lockType");
        // With no lockBrand extra the screen behaves as brand 3, both in its labels and in its
        // endpoints.
        lockBrand = getIntent().getIntExtra("lockBrand", 3);

        // 设置下拉刷新监听
        srFresh.setOnRefreshListener(this);

        // 设置点击监听
        setOnclickListeners(this, ivBack, ivSet, lsydLl, zxczLl, ycddLl, jcbdLl, czRl);

        // 设置列表 线性  布局
        czRv.setLayoutManager(new LinearLayoutManager(this));

        // 初始化适配器
        initAdapter();

        // 获取房间电表信息
        getRoomWattInfo();

        // Brand 3 shows the monthly total title and keeps the top-up entry. Brand 4 shows the
        // seven-day total title and hides the top-up entry. Any other value leaves the layout
        // defaults for the title and the entry.
        if (lockBrand == 3) {
            ljydTitleTv.setText("本月累计用电");
            zxczLl.setVisibility(View.VISIBLE);
            tvTitle.setText("云丁电表管理");
        } else if (lockBrand == 4) {
            ljydTitleTv.setText("近7日累计用电");
            zxczLl.setVisibility(View.GONE);
            tvTitle.setText("蜂电电表管理");
        }
    }

    /**
     * 获取房间电表信息
     */
    private void getRoomWattInfo() {

        // 创建请求参数
        HttpParams httpParams = HttpUtils.getHttpParams();

        // 添加请求参数
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        httpParams.put("lockType", lockType);

        // roomId is always sent, as an empty string when it is missing. tenantsId is added only
        // when present, so a vacant room sends no tenantsId key at all.
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }
        if (!TextUtils.isEmpty(tenantsId)) {
            httpParams.put("tenantsId", tenantsId);
        }

        String url = "";
        // Brand 3 uses the Yd endpoint getter and brand 4 the Fd one; for any other brand, url
        // stays empty.
        if (lockBrand == 3) {
            url = HttpUrlW.getRoomWattInfoYd();
        } else if (lockBrand == 4) {
            url = HttpUrlW.getRoomWattInfoFd();
        }

        // 获取房间电表基本信息
        HttpUtils.get(this, url, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                // A transport failure only shows a toast; whatever readings were already displayed
                // stay on screen.
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {

                Logger.d("房间电表基本信息 = " + result);

                // A null parse counts as an access failure. A parsed body whose code is not "200"
                // is ignored without a message, and then the records and chart are not loaded
                // either, because they are chained from initRoomWattInfo.
                RoomWattVOModel dataModel = GsonUtils.parseFromJson(result, RoomWattVOModel.class);
                if (dataModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(dataModel.getCode())) { // 请求成功


                        // roomWattVO is replaced even when getData() is null. In that case
                        // initRoomWattInfo skips filling the views but still requests the records.
                        roomWattVO = dataModel.getData();

                        initRoomWattInfo();
                    }
                }
            }

            @Override
            public void Before() {
                // Before and Finished show and remove the shared progress dialog around this
                // request.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 电表基本信息 赋值
     */
    private void initRoomWattInfo() {
        // All view updates depend on roomWattVO, but the record request at the end runs either
        // way.
        if (roomWattVO != null) {
            // 今日用电量，单位：度
            jtydTv.setText(ConvertUtil.roundOne(roomWattVO.getDayNumber(), 2)+"°");
            // 剩余用电量，单位：度
            sydlTv.setText(ConvertUtil.roundOne(roomWattVO.getDegreeNumber(), 2)+"°");
            // 累计用电量，单位：度
            ljydTv.setText(ConvertUtil.roundOne(roomWattVO.getMonthNumber(), 2)+"°");
            // 单表类型
            dblxTv.setText(roomWattVO.getWattType());
            // 当前电价
            dqdjTv.setText(ConvertUtil.roundOne(roomWattVO.getElectricityPrice(), 2)+"元/度");

            // 通电状态，1：通电，其他：断电
            if (roomWattVO.getWattStatus() == 1) {
                // wattStatus 1 sets the powered look and labels the remote button with the cut-off
                // action. Any other value sets the unpowered look and labels it with the power-on
                // action. onClick and clickYcTd later read that label.
                tdztTv.setText("通电");
                lsydIv.setImageResource(R.mipmap.meter_lsyd_up);
                ycddIv.setImageResource(R.mipmap.meter_yctd);
                ycddTv.setText("远程断电");
            } else {
                tdztTv.setText("断电");
                lsydIv.setImageResource(R.mipmap.meter_lsyd_down);
                ycddIv.setImageResource(R.mipmap.meter_ycdd);
                ycddTv.setText("远程通电");
            }

            // When a tenant is present, the temporary-power icon becomes meter_lsyd_up whatever
            // power state was set just above.
            if (!TextUtils.isEmpty(tenantsId)) {
                // 有租客 临时用电 置灰
                lsydIv.setImageResource(R.mipmap.meter_lsyd_up);
            }

            // 在线状态，1：在线，其他：离线
            if (roomWattVO.getOnoffLine() == 1) {
                // Only onoffLine 1 is shown as online; every other value is shown as offline.
                zxztTv.setText("在线");
            } else {
                zxztTv.setText("离线");
            }

            // 同步时间
            tbsjTv.setText(roomWattVO.getSyncTime());
            // 添加时间
            tjsjTv.setText(roomWattVO.getCreateTime());
        }

        // Records are requested only from here, so they reload after each successful meter-info
        // response, including pull-to-refresh and the top-up event.
        getElectricRechargeRecord();
    }

     /**
     * 获取充值记录
     */
    private void getElectricRechargeRecord() {

        // 创建请求参数
        HttpParams httpParams = HttpUtils.getHttpParams();

        // 添加请求参数
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        // With pageNum 1 and pageSize 3, only the three most recent records are asked for. The
        // full history is reached through clickCzjl.
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 3);

        // Follows the same roomId and tenantsId rules as getRoomWattInfo; unlike that request, it
        // sends no lockType.
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }
        if (!TextUtils.isEmpty(tenantsId)) {
            httpParams.put("tenantsId", tenantsId);
        }

        String url = "";
        if (lockBrand == 3) {
            url = HttpUrlW.getElectricRechargeRecordYd();
        } else if (lockBrand == 4) {
            url = HttpUrlW.getElectricRechargeRecordFd();
        }

        HttpUtils.get(this, url, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {

                // Only a null parse on brand 3 or 4 returns early. Every other outcome reaches the
                // chart start at the end, including a non-200 code or a brand other than 3 or 4.
                Logger.d("充值记录 = " + result);

                // The two brands answer in different shapes. Brand 3 wraps the rows in data.list,
                // while brand 4 returns them directly as data. Both map to
                // WattRechargeRecordYundingVO rows.
                if (lockBrand == 3) {
                    WattRechargeRecordYundingTotalVOModel dataModel = GsonUtils.parseFromJson(result, WattRechargeRecordYundingTotalVOModel.class);
                    if (dataModel == null) {
                        ToasterUtils.show("网络访问失败");
                        // Returning here also skips the chart start below, so a parse failure
                        // leaves the chart unloaded.
                        return;
                    } else {
                        // The list is cleared only when new rows arrive, so an empty or missing
                        // list keeps the previously shown rows.
                        if ("200".equals(dataModel.getCode())) { // 请求成功

                            // 判断是否有返回值
                            if (dataModel.getData() != null &&
                                    dataModel.getData().getList() != null &&
                                    dataModel.getData().getList().size() > 0) {

                                // 清空原集合
                                recordCzList.clear();

                                // 设置数据
                                recordCzList.addAll(dataModel.getData().getList());

                                // 提示适配器数据发生变化
                                recordCzAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else if (lockBrand == 4) {
                    WattRechargeRecordYundingVOModel dataModel = GsonUtils.parseFromJson(result, WattRechargeRecordYundingVOModel.class);
                    if (dataModel == null) {
                        ToasterUtils.show("网络访问失败");
                        return;
                    } else {
                        if ("200".equals(dataModel.getCode())) { // 请求成功

                            // 判断是否有返回值
                            if (dataModel.getData() != null &&
                                    dataModel.getData().size() > 0) {

                                // 清空原集合
                                recordCzList.clear();

                                // 设置数据
                                recordCzList.addAll(dataModel.getData());

                                // 提示适配器数据发生变化
                                recordCzAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                // 获取图表统计信息
                statisticalChartLayout.start(businessType,
                        housingId,
                        roomId,
                        tenantsId,
                        lockType,
                        lockBrand);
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
     * 初始化适配器
     */
    private void initAdapter() {
        // Created in initData before getRoomWattInfo, because the record callback calls
        // notifyDataSetChanged on this adapter.
        recordCzAdapter = new RBaseAdapter<WattRechargeRecordYundingVO>(R.layout.adapter_intelligent_meter_jl_cz_item, recordCzList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, WattRechargeRecordYundingVO recordYundingVO) {

                baseViewHolder.setText(R.id.time_tv, recordYundingVO.getCreateTime());
                // Only rechargeType 0 and 1 set title_tv; any other value leaves that view as it
                // was.
                if (recordYundingVO.getRechargeType() == 0) {
                    baseViewHolder.setText(R.id.title_tv, "线下");
                } else if (recordYundingVO.getRechargeType() == 1) {
                    baseViewHolder.setText(R.id.title_tv, "线上");
                }
                // money_tv shows ConvertUtil.roundOne(money, 2) with no unit suffix, unlike the
                // readings above, which end in ° or 元/度.
                baseViewHolder.setText(R.id.money_tv, ConvertUtil.roundOne(recordYundingVO.getMoney(), 2));
            }
        };


        // 将适配器绑定到列表控件上
        czRv.setAdapter(recordCzAdapter);
    }

    /**
     * 点击设置
     */
    private void clickSet() {
        // Forwards the six values this screen holds, including any defaults applied in initData.
        startActivity(new Intent(this, IntelligentMeterSetActivity.class)
                .putExtra("lockType", lockType)
                .putExtra("businessType", businessType)
                .putExtra("housingId", housingId)
                .putExtra("roomId", roomId)
                .putExtra("tenantsId", tenantsId)
                .putExtra("lockBrand", lockBrand));
    }

    /**
     * 点击临时用电
     */
    private void clickLsyd() {
        // The vacancy check uses only the tenantsId extra and not any server data.
        if (TextUtils.isEmpty(tenantsId)) {
            // 是空置
            tempUseWatt();
        } else {
            // 不是空置，提示
            new TenantDialog(41, "该房间下还有租客存在，临时用电只\n能在空置的情况下才能使用。")
                    .show(getSupportFragmentManager(), "TenantDialog");
        }
    }

    /**
     * 点击在线充值
     */
    private void clickZxcz() {
        // This is the reverse of clickLsyd: top-up opens only when a tenant is set. sentParsms
        // reloads this screen when an event named after the top-up screen arrives.
        if (TextUtils.isEmpty(tenantsId)) {
            // 空置不能充值
            new TenantDialog(41, "该房间没有租客不能进行充值")
                    .show(getSupportFragmentManager(), "TenantDialog");
        } else {
            // 有租客可以充值
            startActivity(new Intent(this, IntelligentMeterCzActivity.class)
                    .putExtra("lockType", lockType)
                    .putExtra("businessType", businessType)
                    .putExtra("housingId", housingId)
                    .putExtra("roomId", roomId)
                    .putExtra("tenantsId", tenantsId)
                    .putExtra("lockBrand", lockBrand));
        }
    }


    /**
     * 点击远程断电/通电
     */
    private void clickYcTd() {

        // 1 通电 2 断电
        String contentTitle = "";
        String contentTip = "";

        // The label "远程通电" maps to status 1 and any other label to 2. For example, a meter read
        // with wattStatus 0 gets the label 远程通电, so a tap here sends 1. status is kept in a field
        // so the dialog listener can read it.
        if (ycddTv.getText().toString().equals("远程通电")) {
            status = 1;
            contentTitle = "您是否确定通电电表设备？";
            contentTip = "通电";
        } else {
            status = 2;
            contentTitle = "您是否确定断电电表设备？";
            contentTip = "断电";
        }

        // Dialog id 28 is matched in the listener, and powerFailure runs only on confirmation.
        // Cancelling leaves the status field set but sends nothing.
        new TenantDialogOne(28, new TenantDialogOneListener() {
            @Override
            public void setOnClickDialogListener(int currentDialog, Boolean isOK) {
                if (currentDialog == 28) {
                    if (isOK) {

                        // Reads the status field at confirmation time, so the value comes from the
                        // latest clickYcTd.
                        powerFailure(status);
                    }
                }
            }
        }, contentTitle, contentTip).show(getSupportFragmentManager(), "TenantDialogOne");
    }

    /**
     * 点击解绑电表
     */
    private void clickJcBd() {
        // Dialog id 29 puts the unbind request behind a confirmation; nothing is sent unless isOK
        // is true.
        new TenantDialogOne(29, new TenantDialogOneListener() {
            @Override
            public void setOnClickDialogListener(int currentDialog, Boolean isOK) {
                if (currentDialog == 29) {
                    if (isOK) {
                        unbindLock();
                    }
                }
            }
        }).show(getSupportFragmentManager(), "TenantDialogOne");
    }

    /**
     * 点击充值记录
     */
    private void clickCzjl() {
        // Opens the full record history with the same six values that settings and top-up receive.
        startActivity(new Intent(this, IntelligentMeterCzJlActivity.class)
                .putExtra("lockType", lockType)
                .putExtra("businessType", businessType)
                .putExtra("housingId", housingId)
                .putExtra("roomId", roomId)
                .putExtra("tenantsId", tenantsId)
                .putExtra("lockBrand", lockBrand));
    }

    /**
     * 临时用电
     */
    private void tempUseWatt() {

        // 创建请求参数
        HttpParams httpParams = HttpUtils.getHttpParams();

        // 添加请求参数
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

        String url = "";
        if (lockBrand == 3) {
            url = HttpUrlW.tempUseWattYd();
        } else if (lockBrand == 4) {
            url = HttpUrlW.tempUseWattFd();
        }

        // Uses the same parameter rules as getRoomWattInfo, with the endpoint again chosen by
        // lockBrand.
        HttpUtils.get(this, url, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {

                Logger.d("临时用电 = " + result);

                CommonWorkResult dataModel = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (dataModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // On success the screen is updated locally instead of reloading. The remote
                    // button label and icon are not touched, so they keep the state from the last
                    // meter-info load.
                    if ("200".equals(dataModel.getCode())) { // 请求成功

                        // 设置成功，临时用电按钮换图，通电状态显示为通电，剩余用电量设为 1
                        lsydIv.setImageResource(R.mipmap.meter_lsyd_down);
                        if (roomWattVO != null) {
                            // The cached value is kept in step with the displayed remaining amount
                            // of 1, but only when a meter load has already succeeded.
                            roomWattVO.setDegreeNumber(1d);
                        }
                        sydlTv.setText(ConvertUtil.roundOne(1d, 2)+"°");
                        tdztTv.setText("通电");

                        // 提示用户
                        new TenantDialog(41, "临时用电设置成功！")
                                .show(getSupportFragmentManager(), "TenantDialog");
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
     * 断电 / 通电设置
     * @param status 1 通电 2 断电
     */
    private void powerFailure(int status) {

        // 创建请求参数
        HttpParams httpParams = HttpUtils.getHttpParams();

        // 添加请求参数
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        httpParams.put("lockType", lockType);

        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }

        // status comes from clickYcTd, where 1 powers on and 2 cuts off. tenantsId is not sent
        // with this request.
        httpParams.put("status", status);

        String url = "";
        if (lockBrand == 3) {
            url = HttpUrlW.powerFailureYd();
        } else if (lockBrand == 4) {
            url = HttpUrlW.powerFailureFd();
        }
        HttpUtils.get(this, url, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {

                Logger.d("远程断电 = " + result);

                CommonWorkResult dataModel = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (dataModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // The server message is shown for every parsed reply, success or not.
                    ToasterUtils.show(dataModel.getMessage());

                    if ("200".equals(dataModel.getCode())) { // 请求成功

                        // On success the label flips to the opposite action, so the next tap asks
                        // for the reverse. For example, after status 2 the label becomes 远程通电 and
                        // the following tap sends 1.
                        if (status == 1) {
                            tdztTv.setText("通电");
                            ycddTv.setText("远程断电");
                            ycddIv.setImageResource(R.mipmap.meter_yctd);
                        } else if (status == 2) {
                            tdztTv.setText("断电");
                            ycddTv.setText("远程通电");
                            ycddIv.setImageResource(R.mipmap.meter_ycdd);
                        }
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
     * 解绑电表设备
     */
    private void unbindLock() {

        // 创建请求参数
        HttpParams httpParams = HttpUtils.getHttpParams();

        // 添加请求参数
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        httpParams.put("lockType", lockType);

        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }

        String url = "";
        if (lockBrand == 3) {
            // Only brand 3 adds deviceType 2. Unbinding is sent as a POST, while every other
            // request in this class is a GET.
            httpParams.put("deviceType", 2);
            url = HttpUrlW.unbindLockYd();
        } else if (lockBrand == 4) {
            url = HttpUrlW.unbindLockFd();
        }
        HttpUtils.post(this, url, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {

                Logger.d("解绑 = " + result);

                CommonWorkResult dataModel = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (dataModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(dataModel.getMessage());

                    // On success it posts an EventBusModel built from "解绑" and this class's name,
                    // then calls finish(), so the screen closes after the others have been
                    // notified.
                    if ("200".equals(dataModel.getCode())) { // 请求成功

                        // 通知解绑完成
                        EventBus.getDefault().post(new EventBusModel("解绑", "IntelligentMeterJlActivity"));

                        finish();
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
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once; during the reload, the progress dialog from
        // getRoomWattInfo is the only visible indicator.
        srFresh.setRefreshing(false);
        getRoomWattInfo();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_intelligent_meter_jl;
    }
}
