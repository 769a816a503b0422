/*
 * Shows a paged list of tenant performance records fetched from the tenants-performance endpoint,
 * filtered either by a today/week/month tab or by a month chosen in a popup picker. Tab clicks,
 * the month picker, pull-to-refresh, load-more and an EventBus post all lead to getDataList, which
 * reads the shared page, time, date, type and timeType fields, so each caller sets those fields
 * first. The response goes to setListData, which replaces the list on page one and appends on
 * later pages. Row buttons open the house detail screen, and further methods run an electronic
 * contract request keyed on a seal-use type and choose a delivery-order screen.
 */
package com.velvorio.module_zz.business.landlord.yeji_list.geren;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.listeners.OnMonthSelectCallback;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.jgd.EcontractTenantDeliverCheckActivity;
import com.velvorio.module_all.activity.jgd.EcontractTenantDeliverMenuActivity;
import com.velvorio.module_all.adapter.PersonalPerformanceForCFAdapter;
import com.velvorio.module_all.dialog.ETenantContractDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_qtg.business.room.contract.QtgETenantContractActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.business.room.contract.dialog.TipNewDialog;
import com.velvorio.module_zz.model.CorporatePerformanceForCFModel;
import com.velvorio.module_zz.model.EleContractModel;
import com.velvorio.module_zz.model.EventBusModel;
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
import com.flyco.roundview.RoundRelativeLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List state lives in fields rather than in the adapter: page is the page to request, time holds
 * the active tab code (3 today, 2 week, 1 month, -1 for a picked month), and date holds the picked
 * month or null.
 */
public class PersonalPerformanceForCFFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_month_select;
    private TextView month_rb;
    private PullToRefreshLayout refreshLayout;
    private ColseChongtuRecyView recyclerView;
    private PersonalPerformanceForCFAdapter personalPerformanceForCFAdapter;
    private TextView today_rb;
    private TextView week_rb;
    private TextView tvTotal;
    private int cishu = 0;
    /**
     * Sent as pageNum; reset to 1 by every filter change and by pull-to-refresh, incremented by
     * load-more, and compared with 1 in setListData to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Starts at -1 so the first switchTimeTabStyle(2) in initView passes the already-active guard
     * and sends a request.
     */
    private int time = -1;
    /**
     * Overwritten from the arguments in initView and later by the status of a matching EventBus
     * event; sent as the timeType query parameter.
     */
    private int timeType = 1;
    /**
     * Read from the arguments in initView and sent unchanged with every list request.
     */
    private int type = 1;
    private View tvNoData;
    /**
     * Set through setJinrmr before initView runs; when its first comma-separated token is "jr",
     * initView selects the today tab.
     */
    private String jinrmr = "";

    public void setJinrmr(String jinrmr) {
        this.jinrmr = jinrmr;
    }

    /**
     * Puts type and timeType into the arguments bundle that initView reads back; a fragment built
     * without arguments fails in initView, where getArguments() is dereferenced.
     */
    public static PersonalPerformanceForCFFragment newInstance(int type, int timeType) {
        PersonalPerformanceForCFFragment fragment = new PersonalPerformanceForCFFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("timeType", timeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the two-argument factory, but jinrmr is stored directly on the field rather than in
     * the bundle, so it exists only on this instance.
     */
    public static PersonalPerformanceForCFFragment newInstance(int type, int timeType, String jinrmr) {
        PersonalPerformanceForCFFragment fragment = new PersonalPerformanceForCFFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("timeType", timeType);
        fragment.setJinrmr(jinrmr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected int getLayoutId() { return R.layout.fragment_personal_performance_cf; }

    private View ll;
    private RoundRelativeLayout rl_month_select;
    private MonthSelectPopupWindow picker;
    private ImageView iv_month_select;
    /**
     * Month string chosen in the picker; tab switches set it back to null so the month parameter
     * is left out of the request.
     */
    private String date;
    /**
     * Sent as storeId only when non-empty.
     */
    private String storeId;

    @Override
    protected void initView() {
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

        // The store row is hidden, so its click listener never fires; the month tab is then
        // selected first, and since time is still -1 this sends the first page-one request.
        findViewById(R.id.rl_store).setVisibility(View.GONE);
        switchTimeTabStyle(2);

        // Creates the adapter that setListData writes into and the refresh listeners; the response
        // handler of the request sent above needs this adapter.
        initRecyclerView();

        // The current month is formatted as "yyyy,MM" and the part after the comma is parsed, so a
        // month part of "07" gives 7 and the picker opens on zero-based index 6.
        String nowDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy,MM");
        int postion = Integer.parseInt(nowDate.split(",")[1]);
        picker = new MonthSelectPopupWindow(getActivity(), 0, postion - 1);
        picker.setCallback(new OnMonthSelectCallback() {
            @Override
            public void callback(String date) {
                // A picked month unbolds all tabs and sets time to -1, so the request is filtered
                // by the month parameter alone and any later tab click passes the guard in
                // switchTimeTabStyle.
                PersonalPerformanceForCFFragment.this.date = date;
                onlySwitchTimeYabStyle(-1);
                page = 1;
                time = -1;
                getDataList();
            }
        });

        // With jinrmr such as "jr,x" the first token is "jr", and performClick runs onClick,
        // switching to the today tab and sending a second page-one request after the month one.
        if (jinrmr != null && !jinrmr.equals("")) {
            String[] split = jinrmr.split(",");
            if (split[0].equals("jr")) {
                today_rb.performClick();
            }
        }

        // The check avoids a second registration, which EventBus rejects with an exception;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Runs on the main thread and reacts only to events whose result is "AchievementMoreFragment"
     * and message "eventPostData", taking the status as the new timeType and reloading page one
     * while keeping the current tab or month; both getters must return non-null, since equals is
     * called on them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel){
        if (eventBusModel.getResult().equals("AchievementMoreFragment") && eventBusModel.getMsg().equals("eventPostData")){
            timeType = eventBusModel.getStatus();
            page=1;
            getDataList();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab maps to a switchTimeTabStyle position (0 today, 1 week, 2 month); rl_store has
        // no branch here, so clicks on it do nothing.
        if (v.getId() == R.id.today_rb) {//今日
            switchTimeTabStyle(0);
        } else if (v.getId() == R.id.week_rb){//本周
            switchTimeTabStyle(1);
        } else if (v.getId() == R.id.month_rb) {//本月
            switchTimeTabStyle(2);
        } else if (v.getId() == R.id.rl_month_select) {//选择时间
            openTimeSelector();
        }
    }

    private void openTimeSelector() {
        // Shows the picker below the ll view and tints the month selector green while it is open;
        // the dismiss listener restores the grey colours and the down arrow, so the two states
        // stay paired.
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

    /**
     * Set by pull-to-refresh and read in the list success callback, so only a pull-triggered load
     * shows the total-count toast, after which the flag is cleared.
     */
    private boolean isRefresh = false;

    private void initRecyclerView() {
        refreshLayout.setOnPullRefreshListener(new OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page one so setListData replaces the list; the flag is read
                // later in the success callback.
                page = 1;
                getDataList();
                isRefresh = true;
            }

            @Override
            public void onLoadMore() {
                // Load-more advances page before requesting, so setListData sees a page above 1
                // and appends.
                page++;
                getDataList();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        // Gives the first row a 20 px top offset and every row a 20 px bottom offset, so rows are
        // 20 px apart with the same gap above the first and below the last.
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
        recyclerView.setAdapter(personalPerformanceForCFAdapter = new PersonalPerformanceForCFAdapter());

        //添加recyclerView的点击事件
        personalPerformanceForCFAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by the clicked position in the adapter's data list.
                String businessType = personalPerformanceForCFAdapter.getData().get(position).getBusinessType();
                if ("1".equals(businessType) || "2".equals(businessType) || "3".equals(businessType) || "7".equals(businessType)) {
                }
                // All four action buttons lead to the same place: the house detail screen for the
                // row's roomId, through jumpHouse.
                if (view.getId() == R.id.tv_launch_electronic_sign) {
                    //跳转房源详情页
                    CorporatePerformanceForCFModel.Bean detail = (CorporatePerformanceForCFModel.Bean) adapter.getItem(position);
                    jumpHouse(detail);
                } else if (view.getId() == R.id.tv_make_electronic_delivery_order) {//制作电子交割单
                    //跳转房源详情页
                    CorporatePerformanceForCFModel.Bean detail = (CorporatePerformanceForCFModel.Bean) adapter.getItem(position);
                    jumpHouse(detail);
                } else if (view.getId() == R.id.tv_view_electronic_contract) {//查看电子合同
                    //跳转房源详情页
                    CorporatePerformanceForCFModel.Bean detail = (CorporatePerformanceForCFModel.Bean) adapter.getItem(position);
                    jumpHouse(detail);
                } else if (view.getId() == R.id.tv_view_electronic_delivery_slip) {//查看电子交割单
                    //跳转房源详情页
                    CorporatePerformanceForCFModel.Bean detail = (CorporatePerformanceForCFModel.Bean) adapter.getItem(position);
                    jumpHouse(detail);
                }
            }
        });
    }

    /**
     * Opens HouseDetailsActivity with the row's roomId as its only extra.
     */
    private void jumpHouse(CorporatePerformanceForCFModel.Bean detail) {
        Intent intent = new Intent(proConText, HouseDetailsActivity.class);
        intent.putExtra("roomId", detail.getRoomId());
        proConText.startActivity(intent);
    }

    /**
     * Chooses the contract flow: 1 uses the before-audit endpoint and ETenantContractActivity, 2
     * the normal endpoint and ETenantContractNewOneActivity; any other value leaves the URL empty
     * and opens no screen. Set by getDefaultTemplate and replaced by a contract type in the
     * contract response.
     */
    private int sealUseType = 1;
    //点击电子合同
    private void getDefaultTemplate(CorporatePerformanceForCFModel.Bean detail) {

        // The default template's seal-use type is fetched first and stored, and only then is the
        // contract request sent, so beforeAuditTenantsEleContract picks its endpoint from this
        // result.
        WxUtils.getInstance().getDefaultTemplate(proConText, new ResultCallback<SealUseTypeVO.DataDTO>(proConText) {
            @Override
            public void onResult(SealUseTypeVO.DataDTO dataDTO) {
                sealUseType = dataDTO.getSealUseType();
                beforeAuditTenantsEleContract(detail.getHousingId(),detail);
            }
        });
    }

    //查看电子合同
    public void beforeAuditTenantsEleContract(String hsId,final CorporatePerformanceForCFModel.Bean detail) {
        // Request body carries the row's housing, tenant, store and business type, with
        // contractType fixed at 2; businessType must be a numeric string or parseInt throws
        // NumberFormatException.
        EleContractModel model = new EleContractModel();
        model.setHousingId(hsId);
        model.setTenantsId(detail.getTenantsId());
        model.setBusinessType(Integer.parseInt(detail.getBusinessType()));
        model.setContractType(2);
        model.setStoreId(detail.getStoreId());

        // The URL stays empty when sealUseType is neither 1 nor 2.
        String url="";
        if(sealUseType==1){
            url= HttpUrlW.beforeAuditTenantsEleContract();
        }else if(sealUseType==2){
            url=HttpUrlW.normalTenantsElecContract();
        }

        HttpUtils.post(getActivity(), url, new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                LoggerUtil.d(s);
                TenantEleContractModel eleContractModel = GsonUtils.parseFromJson(s, TenantEleContractModel.class);
                if (eleContractModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A contract type in the response replaces sealUseType, so the screen opened below
                // and any later confirm in setConfirmClickListener follow the server's value.
                if(eleContractModel.getData() != null && eleContractModel.getData().getContracttype() != null){
                    sealUseType = eleContractModel.getData().getContracttype();
                }

                // Each listed result code leads to its own dialog, toast or screen; a code not
                // listed here gives no feedback.
                if ("70008".equals(eleContractModel.getCode())) {
                    TenantDialog dialog = new TenantDialog(11);
                    dialog.show(getChildFragmentManager(),"TenantDialog");
                } else if("70009".equals(eleContractModel.getCode())){
                    TenantDialog dialog = new TenantDialog(12);
                    dialog.show(getChildFragmentManager(),"TenantDialog");
                } else if ("70004".equals(eleContractModel.getCode())) {
                    // For 70004 and 70005 a confirm in the dialog passes the returned contract id
                    // to setConfirmClickListener, which opens that contract's detail.
                    ETenantContractDialog dialog = new ETenantContractDialog(proConText, Integer.parseInt(detail.getBusinessType()),17, eleContractModel.getData().getContractId(),new ETenantContractListener() {
                        @Override
                        public void confirmClickListener(String contractId) {
                            setConfirmClickListener(detail.getBusinessType(),contractId);
                        }
                    });
                    dialog.show(getChildFragmentManager(), "ETenantContractDialog");
                } else if ("70005".equals(eleContractModel.getCode())) {
                    ETenantContractDialog dialog = new ETenantContractDialog(proConText, Integer.parseInt(detail.getBusinessType()),18,eleContractModel.getData().getContractId(),new ETenantContractListener() {
                        @Override
                        public void confirmClickListener(String contractId) {
                            setConfirmClickListener(detail.getBusinessType(),contractId);
                        }
                    });
                    dialog.show(getChildFragmentManager(), "ETenantContractDialog");
                } else if ("70011".equals(eleContractModel.getCode())) {
                    TipNewDialog dialog = new TipNewDialog(proConText, "电子合同");
                    dialog.show(getChildFragmentManager(), "TipNewDialog");
                } else if ("300".equals(eleContractModel.getCode())) {
                    ToasterUtils.show(eleContractModel.getMessage());
                } else if ("200".equals(eleContractModel.getCode())) {
                    // On success the row's business type picks the permission string to check; for
                    // any type other than 1, 2, 3 or 7 the string stays empty.
                    String businessType = detail.getBusinessType();
                    String auth = "";
                    if ("1".equals(businessType)) {//品牌
                        auth = "|focus_room_tenant_contract|";
                    } else if ("2".equals(businessType)) {//整租
                        auth = "|whole_room_tenant_contract|";
                    } else if ("3".equals(businessType)) {//合寓
                        auth = "|joint_room_tenant_contract|";
                    } else if ("7".equals(businessType)) {//托管
                        auth = "|agent_room_tenant_contract|";
                    }
                    if (checkPermission(auth)) {
                        // With seal type 1, business type 7 swaps in QtgETenantContractActivity
                        // and every other type keeps ETenantContractActivity; the extras are the
                        // same either way.
                        if(sealUseType==1){
                            Intent intent = new Intent(proConText, ETenantContractActivity.class);
                            if (businessType.equals("3")) {//合寓
                            }else if (businessType.equals("1")) {//品牌
                            } else if (businessType.equals("7")) {//托管
                                intent = new Intent(getContext(), QtgETenantContractActivity.class);
                            }
                            intent.putExtra("pos", "签署合同");
                            // An empty house type id is sent as "0".
                            if (!TextUtils.isEmpty(eleContractModel.getData().getHouseTypeId())) {
                                intent.putExtra("houseType", eleContractModel.getData().getHouseTypeId());
                            } else {
                                intent.putExtra("houseType", "0");
                            }
                            intent.putExtra("storeId", eleContractModel.getData().getStoreId());
                            intent.putExtra("businessType", Integer.parseInt(detail.getBusinessType()));
                            intent.putExtra("contractType",2);
                            intent.putExtra("type",2);
                            intent.putExtra("tenantsId", detail.getTenantsId());
                            intent.putExtra("housingId", detail.getHousingId());
                            startActivity(intent);
                        }else if(sealUseType==2){
                            // Seal type 2 uses ETenantContractNewOneActivity for every business
                            // type, with the same extras as above.
                            Intent intent = new Intent(proConText, ETenantContractNewOneActivity.class);
                            intent.putExtra("pos", "签署合同");
                            if (!TextUtils.isEmpty(eleContractModel.getData().getHouseTypeId())) {
                                intent.putExtra("houseType", eleContractModel.getData().getHouseTypeId());
                            } else {
                                intent.putExtra("houseType", "0");
                            }
                            intent.putExtra("storeId", eleContractModel.getData().getStoreId());
                            intent.putExtra("businessType", Integer.parseInt(detail.getBusinessType()));
                            intent.putExtra("contractType",2);
                            intent.putExtra("type",2);
                            intent.putExtra("tenantsId", detail.getTenantsId());
                            intent.putExtra("housingId", detail.getHousingId());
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
     * Opens the detail of a known contract id. Seal type 1 repeats the activity choice of the
     * success branch above; seal type 2 also passes businessType as an Integer, so it must be
     * numeric. Any other seal type opens nothing.
     */
    private void setConfirmClickListener(String businessType, String contractId) {
        if(sealUseType==1){
            Intent intent = new Intent(proConText, ETenantContractActivity.class);
            if (businessType.equals("3")) {//合寓
            } else if (businessType.equals("1")) {//品牌
            } else if (businessType.equals("7")) {//托管
                intent = new Intent(getContext(), QtgETenantContractActivity.class);
            }
            intent.putExtra("pos","合同详情");
            intent.putExtra("contractId",contractId);
            startActivity(intent);
        }else if(sealUseType==2){
            Intent intent = new Intent(proConText, ETenantContractNewOneActivity.class);
            intent.putExtra("pos","合同详情");
            intent.putExtra("contractId",contractId);
            intent.putExtra("businessType",Integer.valueOf(businessType));
            startActivity(intent);
        }

    }


    //制作电子交割单
    public void toDzjgd(CorporatePerformanceForCFModel.Bean bean) {
        //权限
        boolean statusByMenuCode = WxUtils.getInstance().isStatusByMenuCode(Integer.parseInt(bean
                .getBusinessType()), getContext());
        // Permission is checked per numeric business type through WxUtils; without it only a toast
        // is shown.
        if (!statusByMenuCode) {
            ToasterUtils.show("无权限");
            return;
        }
        // deliveryType must be non-null, since equals is called on it. Any value other than "1"
        // opens the delivery menu with its preStatus and tenantsId extras; "1" opens the check
        // screen without tenantsId.
        if(!bean.getDeliveryType().equals("1")){
            Intent intent = new Intent(getContext(), EcontractTenantDeliverMenuActivity.class);
            intent.putExtra("housingId",bean.getHousingId());
            intent.putExtra("roomId",bean.getRoomId());
            intent.putExtra("storeId",bean.getStoreId());
            intent.putExtra("deliveryId",bean.getDeliveryId());
            intent.putExtra("tenantsId",bean.getTenantsId());
            intent.putExtra("title",bean.getProperty());
            intent.putExtra("preStatus","未预做");
            intent.putExtra("businessType",bean.getBusinessType());
            getContext().startActivity(intent);
        }else{
            Intent intent = new Intent(getContext(), EcontractTenantDeliverCheckActivity.class);
            intent.putExtra("housingId",bean.getHousingId());
            intent.putExtra("roomId",bean.getRoomId());
            intent.putExtra("storeId",bean.getStoreId());
            intent.putExtra("deliveryId",bean.getDeliveryId());
            intent.putExtra("title",bean.getProperty());
            intent.putExtra("businessType",bean.getBusinessType());
            // In this branch deliveryType is already "1", so signed is 1 exactly when deliveryId
            // is non-null.
            if(bean.getDeliveryId()!=null&&bean.getDeliveryType().equals("1")){//已签署交割单
                intent.putExtra("signed",1);
            }else{//未签署交割单
                intent.putExtra("signed",0);
            }
            getContext().startActivity(intent);
        }

    }

    /**
     * Returns early when the requested tab is already active, comparing against the time code each
     * tab sets in onlySwitchTimeYabStyle, so a repeat click sends no request; otherwise the picked
     * month is cleared and page one reloaded.
     */
    private void switchTimeTabStyle(int pos) {
        if (pos == 0 && time == 3 || pos == 1 && time == 2 || pos == 2 && time == 1) {
            return;
        }
        onlySwitchTimeYabStyle(pos);
        date = null;

        page = 1;
        getDataList();
    }

    /**
     * Bolds only the tab at pos and sets time to its code; for any pos outside 0 to 2 all tabs are
     * unbolded and time is left unchanged, which is why the month callback sets time itself.
     * postInvalidate redraws the text, since changing the Paint alone does not.
     */
    private void onlySwitchTimeYabStyle(int pos) {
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

    /**
     * On page one the list is replaced and the empty view shown or hidden by size, with null
     * counting as empty; later pages append and leave the empty view as it was.
     */
    private void setListData(List<CorporatePerformanceForCFModel.Bean> listData) {
        if (page == 1) {
            personalPerformanceForCFAdapter.setNewInstance(listData);
            if (listData != null && listData.size() > 0) {
                tvNoData.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            personalPerformanceForCFAdapter.addData(listData);
            personalPerformanceForCFAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取业绩列表
     */
    private void getDataList() {
        // Builds the query from the shared fields; month and storeId are added only when
        // non-empty, while time is always sent, as -1 when a month is picked.
        HttpParams params = new HttpParams();
        params.put("pageNum", page);
        if (!TextUtils.isEmpty(date)) params.put("month", date);
        //1：本月；2：本周；3：今日
        params.put("time", time);
        params.put("type", type);
        params.put("timeType", timeType);
        if (!TextUtils.isEmpty(storeId)) params.put("storeId", storeId);
        HttpUtils.get(getActivity(), HttpUrlC.getTenantsPerformance(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.e("ForCf = " + s);
                // An empty or unparseable body gives a null model, which ends the callback early.
                CorporatePerformanceForCFModel model = GsonUtils.parseFromJson(s, CorporatePerformanceForCFModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only code "200" updates the list; other codes show the server message when there
                // is one and leave the list unchanged.
                if ("200".equals(model.getCode())) {
                    if (isRefresh) {
                        isRefresh = false;
                        // The total count comes from the response, not from the rows loaded so
                        // far.
                        ToasterUtils.show("共" + model.getCount() + "条");
                    }

                    setListData(model.getData());
                } else if (!TextUtils.isEmpty(model.getMessage())) {
                    ToastUtils.show(proConText, model.getMessage());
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
     * Each request's Finished callback calls this, so ending a list or contract request also stops
     * the pull-to-refresh and load-more animations.
     */
    @Override
    public void removeProgressDialog() {
        super.removeProgressDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

}
