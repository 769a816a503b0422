/*
 * Shows a paged list of tenant performance records from the server, filtered by a time range (the
 * today, week or month tab, or a month picked from a popup), an optional store, and the type and
 * timeType given at creation (timeType can later be replaced by an EventBus event). Each filter
 * change sets page to 1 and calls getDataList. Its success handler passes the rows to setListData,
 * which replaces the adapter data on page 1 and appends it on later pages. Pull to refresh and
 * load more move page through the same call. Tapping a row's sign action first fetches the default
 * seal use type, then posts a contract request and, by the returned code, shows a dialog or
 * message or opens a contract screen after a permission check.
 */
package com.velvorio.module_zz.business.landlord.yeji_list.gongsi;

import android.content.Intent;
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
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.module_all.adapter.CorporatePerformanceForCFAdapter;
import com.velvorio.module_all.dialog.ETenantContractDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_qtg.business.room.contract.QtgETenantContractActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.business.room.contract.dialog.TipNewDialog;
import com.velvorio.module_zz.model.CorporatePerformanceForCFModel;
import com.velvorio.module_zz.model.EleContractModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.module_zz.model.SealUseTypeVO;
import com.velvorio.module_zz.model.TenantEleContractModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToastUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.WxUtils;
import com.velvorio.tools.pulltorefresh.OnPullRefreshListener;
import com.velvorio.tools.pulltorefresh.PullToRefreshLayout;
import com.velvorio.view.ColseChongtuRecyView;
import com.velvorio.view.CommonPopupWindow;
import com.velvorio.view.MonthSelectPopupWindow;
import com.velvorio.view.StoreSelectPopupWindow;
import com.flyco.roundview.RoundRelativeLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener itself so the three time tabs and the two selector rows share the
 * single onClick dispatcher.
 */
public class CorporatePerformanceForCFFragment extends BaseFragment implements View.OnClickListener {
    private TextView month_rb;
    private TextView today_rb;
    private TextView week_rb;
    private MonthSelectPopupWindow picker;
    /**
     * One-based page sent as pageNum. Filter changes and pull to refresh reset it to 1, load more
     * increments it, and setListData reads it to decide between replacing and appending.
     */
    private int page = 1;
    /**
     * Set to -1 after a month is chosen from the picker. switchTimeTabStyle compares against it,
     * so -1 never matches a tab and any tab tap reloads.
     */
    private int time = 1;  //1月，2:周，3：今日
    /**
     * Read from the arguments in initView and later replaced by the status of a matching EventBus
     * event; sent as the timeType parameter.
     */
    private int timeType = 1;
    /**
     * Read from the arguments in initView and sent unchanged with every list request.
     */
    private int type = 1;
    private CorporatePerformanceForCFAdapter corporatePerformanceForCFAdapter;
    /**
     * Month string from the picker, sent as the month parameter only when non-empty; cleared when
     * a tab is chosen so a picked month and a tab never apply together.
     */
    private String date;
    private PullToRefreshLayout refreshLayout;
    private ColseChongtuRecyView recyclerView;
    private StoreSelectPopupWindow storeSelectPopupWindow;
    private TextView tv_store;
    /**
     * Null until a store is chosen in the popup; the storeId parameter is left out while it is
     * empty.
     */
    private String storeId;
    private TextView tvTotal;
    private View anchorLayout;
    private RoundRelativeLayout rl_store;
    private ImageView iv_store_logo;
    private RoundRelativeLayout rl_month_select;
    private ImageView iv_month_select;
    private TextView tv_month_select;
    private View tvNoData;
    /**
     * Comma-separated value; when its first part is "jr", initView starts on the today tab instead
     * of the month tab.
     */
    private String jinrmr = "";
    /**
     * Set true by the picker callback and by the first pull to refresh, false by later refreshes
     * and by load more.
     */
    private boolean isFrst = true;
    /**
     * Makes only the first pull to refresh set isFrst to true; it is then cleared for good.
     */
    private boolean isFrstShuax = true;

    /**
     * Unlike type and timeType, this value is held only in the field, not in the arguments Bundle.
     * It must be set before initView runs to affect the starting tab.
     */
    public void setJinrmr(String jinrmr) {
        this.jinrmr = jinrmr;
    }

    /**
     * type and timeType go into the arguments Bundle, which initView reads back, so the fragment
     * is expected to be built through one of these factories.
     */
    public static CorporatePerformanceForCFFragment newInstance(int type, int timeType) {
        CorporatePerformanceForCFFragment procurementFragment = new CorporatePerformanceForCFFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("timeType", timeType);
        procurementFragment.setArguments(bundle);
        return procurementFragment;
    }

    /**
     * Same as the two-argument factory, but also sets jinrmr so initView can open on the today
     * tab.
     */
    public static CorporatePerformanceForCFFragment newInstance(int type, int timeType, String jinrmr) {
        CorporatePerformanceForCFFragment procurementFragment = new CorporatePerformanceForCFFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("timeType", timeType);
        procurementFragment.setJinrmr(jinrmr);
        procurementFragment.setArguments(bundle);
        return procurementFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_corporate_performance_cf;
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here, which the newInstance factories guarantee.
        type = getArguments().getInt("type");
        timeType = getArguments().getInt("timeType");
        tvNoData = findViewById(R.id.tvNoData);
        today_rb = (TextView) findViewById(R.id.today_rb);
        week_rb = (TextView) findViewById(R.id.week_rb);
        month_rb = (TextView) findViewById(R.id.month_rb);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (ColseChongtuRecyView) findViewById(R.id.recyclerView);
        tv_store = (TextView) findViewById(R.id.tv_store);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        anchorLayout = findViewById(R.id.ll);

        rl_store = (RoundRelativeLayout) findViewById(R.id.rl_store);
        iv_store_logo = (ImageView) findViewById(R.id.iv_store_logo);
        rl_month_select = (RoundRelativeLayout) findViewById(R.id.rl_month_select);
        iv_month_select = (ImageView) findViewById(R.id.iv_month_select);
        tv_month_select = (TextView) findViewById(R.id.tv_month_select);

        today_rb.setOnClickListener(this);
        week_rb.setOnClickListener(this);
        month_rb.setOnClickListener(this);
        findViewById(R.id.rl_store).setOnClickListener(this);
        findViewById(R.id.rl_month_select).setOnClickListener(this);

        initRecyclerView();

        // split[1] holds the two-digit month. For March, "03" parses to 3 and the picker is
        // constructed with 2, which is month - 1.
        String nowTime = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy,MM");
        String[] split = nowTime.split(",");

        // The store popup is created once and reused; openAreaSelector also creates it if it is
        // still null.
        if (storeSelectPopupWindow == null) {
            storeSelectPopupWindow = new StoreSelectPopupWindow(proConText);
        }
        int month = Integer.parseInt(split[1]);
        picker = new MonthSelectPopupWindow(getActivity(), 0, month - 1);
        // A picked month replaces the tab filter. onlySwitchTimeYabStyle(-1) unbolds all three
        // tabs without touching time, then time becomes -1, and page 1 is fetched with the month
        // parameter.
        picker.setCallback(result -> {
            isFrst = true;
            date = result;
            onlySwitchTimeYabStyle(-1);
            time = -1;
            page = 1;
            getDataList();
        });

        //是否带参交今日到账
        if (jinrmr != null && !jinrmr.equals("") && jinrmr.split(",")[0].equals("jr")){
            today_rb.getPaint().setFakeBoldText(true);
            time = 3;
            page = 1;
            getDataList();
            week_rb.postInvalidate();
            month_rb.postInvalidate();
        }else{
            page = 1;
            month_rb.getPaint().setFakeBoldText(true);
            getDataList();
        }
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so the views can be updated here. Only events with result
     * "AchievementMoreFragment" and msg "eventPostData" apply: their status becomes timeType and
     * the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel event) {
        if (event.getResult().equals("AchievementMoreFragment") && event.getMsg().equals("eventPostData")) {
            timeType = event.getStatus();
            page = 1;
            getDataList();
        }
    }

    /**
     * Unregistering here pairs with the registration in initView, so a destroyed fragment stops
     * receiving events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The tabs map to positions 0 (today), 1 (week) and 2 (month); the other two rows open the
     * store and month popups.
     */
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
     * Shows the store popup below anchorLayout and highlights the row. The callback and dismiss
     * listener are set again on each open, replacing the earlier ones. A selection updates the
     * label and storeId and reloads page 1, and dismissing restores the row's normal colors.
     */
    private void openAreaSelector() {
        if (storeSelectPopupWindow == null) {
            storeSelectPopupWindow = new StoreSelectPopupWindow(proConText);
        }

        rl_store.getDelegate().setBackgroundColor(Color.parseColor("#E5F9F7"));
        tv_store.setTextColor(getResources().getColor(R.color.green));
        iv_store_logo.setImageResource(R.mipmap.land_room_list_xx_g);
        CommonPopupWindow.adapterApiV24ForShowAsDropDown(storeSelectPopupWindow, anchorLayout, 0);
        storeSelectPopupWindow.setCallback(new StoreSelectPopupWindow.Callback() {
            @Override
            public void callback(GrideData data) {
                tv_store.setText(data.data);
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
     * The picker's selection callback was set once in initView. Only the highlight and the dismiss
     * listener that restores the row's colors are set here on each open.
     */
    private void openTimeSelector() {
        CommonPopupWindow.adapterApiV24ForShowAsDropDown(picker, anchorLayout, 0);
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

    /**
     * Set after getDataList in onRefresh. getDataList's success handler reads it and clears it, so
     * the total-count toast appears once per pull.
     */
    private boolean isRefresh = false;   //是否点击了刷新

    /**
     * Wires the pull-to-refresh callbacks, the linear layout, the item spacing and the adapter
     * with its sign-contract click handler.
     */
    private void initRecyclerView() {
        refreshLayout.setOnPullRefreshListener(new OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                if (isFrstShuax) {
                    isFrst = true;
                    isFrstShuax = false;
                } else {
                    isFrst = false;
                }
                page = 1;
                getDataList();
                isRefresh = true;
            }

            @Override
            public void onLoadMore() {
                isFrst = false;
                page++;
                getDataList();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildLayoutPosition(view);
                // The first row gets 20 px above it and every row 20 px below it, so the first row
                // is spaced from the top and consecutive rows are 20 px apart.
                if (itemPosition == 0) {
                    outRect.top = 20;
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = 20;
            }
        });
        corporatePerformanceForCFAdapter = new CorporatePerformanceForCFAdapter();
        // A row's sign action passes its housing id and bean into the contract flow, which starts
        // by fetching the default template.
        corporatePerformanceForCFAdapter.setOnClickQianyue((hsid, bean) -> getDefaultTemplate(hsid, bean));
        recyclerView.setAdapter(corporatePerformanceForCFAdapter);
    }

    /**
     * 1 selects the electronic contract url and screens, 2 the other contract flow. It is set from
     * the default template, can then be overridden by the contract response, and is read again by
     * setConfirmClickListener.
     */
    private int sealUseType = 1;  //电子合同使用类型

    //获取默认模板
    private void getDefaultTemplate(String hsid, CorporatePerformanceForCFModel.Bean bean) {
        // The contract request is only sent from this callback, so sealUseType already holds the
        // template's value when the url is chosen.
        WxUtils.getInstance().getDefaultTemplate(proConText, new ResultCallback<SealUseTypeVO.DataDTO>(proConText) {
            @Override
            public void onResult(SealUseTypeVO.DataDTO result) {
                sealUseType = result.getSealUseType();
                beforeAuditTenantsEleContract(hsid, bean);
            }
        });
    }

    /**
     * The bean's businessType must be a numeric string, since Integer.parseInt throws
     * NumberFormatException otherwise. contractType is fixed at 2 for this flow.
     */
    public void beforeAuditTenantsEleContract(String hsid, CorporatePerformanceForCFModel.Bean bean) {//绩效出房签合同
        EleContractModel eleContractModel = new EleContractModel();
        eleContractModel.setHousingId(hsid);
        eleContractModel.setTenantsId(bean.getTenantsId());
        eleContractModel.setBusinessType(Integer.parseInt(bean.getBusinessType()));
        eleContractModel.setContractType(2);//出房默认传2
        eleContractModel.setStoreId(bean.getStoreId());

        //调用办签合同的接口  默认办签
        String url = "";
        if (sealUseType == 1) {
            url = HttpUrlW.beforeAuditTenantsEleContract();//电子合同出房办签接口（关联房源）
        } else if (sealUseType == 2) {
            url = HttpUrlW.normalTenantsElecContract();//合同出房办签接口（关联房源）
        }

        // Posts the model as JSON. Before and Finished wrap the request in the progress dialog,
        // and Finished also ends the list's refresh states through the override below.
        HttpUtils.post(getActivity(), url, new Gson().toJson(eleContractModel), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                LoggerUtil.d("出房  = " + json);
                TenantEleContractModel tEleContractModel = GsonUtils.parseFromJson(json, TenantEleContractModel.class);
                if (tEleContractModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // When the response carries a contract type, it replaces the template's
                // sealUseType. The screens opened below, and later through
                // setConfirmClickListener, then follow the server's choice.
                if (tEleContractModel.getData() != null && tEleContractModel.getData().getContracttype() != null) {
                    sealUseType = tEleContractModel.getData().getContracttype();
                }
                // Codes 70008 and 70009 open TenantDialog with 11 and 12, 70004 and 70005 open
                // ETenantContractDialog with 17 and 18, 70011 opens TipNewDialog, 300 shows the
                // server message, and 200 proceeds to the contract screen. Any other code only
                // leaves the log entry.
                if ("70008".equals(tEleContractModel.getCode())) {  //冲突,只能使用合同模式
                    TenantDialog dialog = new TenantDialog(11);
                    dialog.show(getChildFragmentManager(), "TenantDialog");
                } else if ("70009".equals(tEleContractModel.getCode())) {  //冲突,只能使用电子合同模式
                    TenantDialog dialog = new TenantDialog(12);
                    dialog.show(getChildFragmentManager(), "TenantDialog");
                } else if ("70004".equals(tEleContractModel.getCode())) { //合同待发起
                    // Confirming in this dialog opens the existing contract by the id it returns,
                    // through setConfirmClickListener.
                    ETenantContractDialog dialog = new ETenantContractDialog(proConText, Integer.parseInt(bean.getBusinessType()), 17, tEleContractModel.getData().getContractId(), new ETenantContractListener() {
                        @Override
                        public void confirmClickListener(String contractId) {
                            setConfirmClickListener(bean.getBusinessType(), contractId);
                        }
                    });
                    dialog.show(getChildFragmentManager(), "ETenantContractDialog");
                } else if ("70005".equals(tEleContractModel.getCode())) {  //合同审核中
                    ETenantContractDialog dialog = new ETenantContractDialog(proConText, Integer.parseInt(bean.getBusinessType()), 18, tEleContractModel.getData().getContractId(), new ETenantContractListener() {
                        @Override
                        public void confirmClickListener(String contractId) {
                            setConfirmClickListener(bean.getBusinessType(), contractId);
                        }
                    });
                    dialog.show(getChildFragmentManager(), "ETenantContractDialog");
                } else if ("70011".equals(tEleContractModel.getCode())) {
                    TipNewDialog dialog1 = new TipNewDialog(proConText, "电子合同");
                    dialog1.show(getChildFragmentManager(), "TipNewDialog");
                } else if ("300".equals(tEleContractModel.getCode())) {
                    ToasterUtils.show(tEleContractModel.getMessage());
                } else if ("200".equals(tEleContractModel.getCode())) {

                    // The sign permission is chosen by business type 1, 2, 3 or 7; any other type
                    // passes an empty string to checkPermission.
                    String permission = "";
                    if ("1".equals(bean.getBusinessType())) {
                        permission = "|focus_room_tenant_contract|";
                    } else if ("2".equals(bean.getBusinessType())) {
                        permission = "|whole_room_tenant_contract|";
                    } else if ("3".equals(bean.getBusinessType())) {
                        permission = "|joint_room_tenant_contract|";
                    } else if ("7".equals(bean.getBusinessType())) {
                        permission = "|agent_room_tenant_contract|";
                    }

                    //跳合同模板，生成合同详情
                    if (checkPermission(permission)) {
                        // Both branches send the same extras; houseType falls back to "0" when the
                        // response has none. Only the electronic flow swaps in
                        // QtgETenantContractActivity for business type 7.
                        if (sealUseType == 1) {//走电子合同的逻辑
                            Intent intent = new Intent(proConText, ETenantContractActivity.class);
                            if (bean.getBusinessType().equals("7")) {//区托管
                                intent = new Intent(getContext(), QtgETenantContractActivity.class);
                            }
                            intent.putExtra("pos", "签署合同");
                            if (!TextUtils.isEmpty(tEleContractModel.getData().getHouseTypeId())) {
                                intent.putExtra("houseType", tEleContractModel.getData().getHouseTypeId());
                            } else {
                                intent.putExtra("houseType", "0");
                            }
                            intent.putExtra("storeId", tEleContractModel.getData().getStoreId());
                            intent.putExtra("businessType", Integer.parseInt(bean.getBusinessType()));
                            intent.putExtra("contractType", 2);
                            intent.putExtra("type", 2);
                            intent.putExtra("tenantsId", bean.getTenantsId());
                            intent.putExtra("housingId", bean.getHousingId());
                            startActivity(intent);
                        } else if (sealUseType == 2) {//走新加的合同流程
                            Intent intent = new Intent(proConText, ETenantContractNewOneActivity.class);
                            intent.putExtra("pos", "签署合同");
                            if (!TextUtils.isEmpty(tEleContractModel.getData().getHouseTypeId())) {
                                intent.putExtra("houseType", tEleContractModel.getData().getHouseTypeId());
                            } else {
                                intent.putExtra("houseType", "0");
                            }
                            intent.putExtra("storeId", tEleContractModel.getData().getStoreId());
                            intent.putExtra("businessType", Integer.parseInt(bean.getBusinessType()));
                            intent.putExtra("contractType", 2);
                            intent.putExtra("type", 2);
                            intent.putExtra("tenantsId", bean.getTenantsId());
                            intent.putExtra("housingId", bean.getHousingId());
                            startActivity(intent);
                        }
                    } else {
                        ToasterUtils.show(getString(R.string.auth_tip));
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
     * Opens the details of an existing contract after checking the view permission for business
     * types 1, 2, 3 or 7. The new contract flow needs businessType as an Integer extra as well as
     * contractId; a non-numeric businessType throws there.
     */
    private void setConfirmClickListener(String businessType, String id) {
        String permission = "";
        if ("1".equals(businessType)) {
            permission = "|focus_look_contract|";
        } else if ("2".equals(businessType)) {
            permission = "|whole_look_contract|";
        } else if ("3".equals(businessType)) {
            permission = "|joint_look_contract|";
        } else if ("7".equals(businessType)) {
            permission = "|agent_look_contract|";
        }
        if (!checkPermission(permission)) {
            ToasterUtils.show(getString(R.string.auth_tip));
            return;
        }
        if (sealUseType == 1) {
            Intent intent = new Intent(proConText, ETenantContractActivity.class);
            if (businessType.equals("7")) {//区托管
                intent = new Intent(getContext(), QtgETenantContractActivity.class);
            }
            intent.putExtra("pos", "合同详情");
            intent.putExtra("contractId", id);
            startActivity(intent);
        } else if (sealUseType == 2) {
            Intent intent = new Intent(proConText, ETenantContractNewOneActivity.class);
            intent.putExtra("pos", "合同详情");
            intent.putExtra("contractId", id);
            intent.putExtra("businessType", Integer.valueOf(businessType));
            startActivity(intent);
        }
    }

    /**
     * Tapping the tab that is already selected returns without a request; after a month pick, time
     * is -1, so any tab reloads.
     */
    private void switchTimeTabStyle(int position) {
        if ((position == 0 && time == 3) || (position == 1 && time == 2) || (position == 2 && time == 1)) {
            return;
        }

        onlySwitchTimeYabStyle(position);
        // Clearing date drops the month parameter, so the request uses only the tab's range.
        date = null;

        page = 1;
        getDataList();
    }

    /**
     * Position -1 unbolds every tab and leaves time unchanged, since only 0 to 2 assign it.
     * postInvalidate is needed because setFakeBoldText changes the Paint directly and does not
     * redraw the view.
     */
    private void onlySwitchTimeYabStyle(int position) {
        if (position == 0) {
            today_rb.getPaint().setFakeBoldText(true);
            time = 3;
        } else {
            today_rb.getPaint().setFakeBoldText(false);
        }

        if (position == 1) {
            week_rb.getPaint().setFakeBoldText(true);
            time = 2;
        } else {
            week_rb.getPaint().setFakeBoldText(false);
        }

        if (position == 2) {
            month_rb.getPaint().setFakeBoldText(true);
            time = 1;
        } else {
            month_rb.getPaint().setFakeBoldText(false);
        }

        today_rb.postInvalidate();
        week_rb.postInvalidate();
        month_rb.postInvalidate();
    }

    /**
     * Page 1 replaces the adapter data and shows tvNoData only when the list is empty. Later pages
     * append, so an empty later page adds nothing and leaves tvNoData as it was.
     */
    private void setListData(List<CorporatePerformanceForCFModel.Bean> list) {
        if (page == 1) {
            if (list.size() == 0) {
                corporatePerformanceForCFAdapter.getData().clear();
                corporatePerformanceForCFAdapter.notifyDataSetChanged();
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                corporatePerformanceForCFAdapter.getData().clear();
                corporatePerformanceForCFAdapter.addData(list);
                corporatePerformanceForCFAdapter.notifyDataSetChanged();
                tvNoData.setVisibility(View.GONE);
            }
        } else {
            corporatePerformanceForCFAdapter.addData(list);
            corporatePerformanceForCFAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the query from page, time, type and timeType, adding month and storeId only when they
     * are non-empty. The current field values are read at call time, so callers set them before
     * calling.
     */
    private void getDataList() {
        HttpParams params = new HttpParams();
        params.put("pageNum", page);
        params.put("time", time);
        if (!TextUtils.isEmpty(date)) {
            params.put("month", date);
        }
        params.put("type", type);
        params.put("timeType", timeType);
        if (!TextUtils.isEmpty(storeId)) {
            params.put("storeId", storeId);
        }

        HttpUtils.get(getActivity(), HttpUrlC.getTenantsPerformance(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.e("CForCf = " + json);
                CorporatePerformanceForCFModel model = GsonUtils.parseFromJson(json, CorporatePerformanceForCFModel.class);
                // As in the contract call, a body that Gson cannot map shows a message and stops here.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only code "200" changes the list. Other codes show the server message when there
                // is one and leave the current rows as they were.
                if ("200".equals(model.getCode())) {
                    if (isRefresh) {
                        isRefresh = false;
                        ToasterUtils.show("共" + model.getCount() + "条");
                    }
                    setListData(model.getData());
                } else {
                    if (!TextUtils.isEmpty(model.getMessage())) {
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
     * getDataList and the contract request both call this from Finished, so the end of either one
     * also stops the pull-to-refresh and load-more indicators.
     */
    @Override
    public void removeProgressDialog() {
        super.removeProgressDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Only delegates to the superclass and adds no behavior.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

}
