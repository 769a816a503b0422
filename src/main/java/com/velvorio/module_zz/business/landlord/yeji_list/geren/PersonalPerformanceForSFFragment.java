/*
 * Shows a paged list of performance records loaded from a server, filtered by a today/week/month
 * tab, a month picked in a popup, and a timeType that can arrive over EventBus. Every filter
 * change and pull gesture updates the shared fields time, date, page and timeType and then calls
 * getDataList. Its successful response goes to setListData, which replaces the list on page 1 and
 * appends on later pages. Tapping an item's buttons opens the landlord details screen. checkDzqy
 * posts a contract check and, from the returned code, shows a dialog or calls eContractSign, which
 * picks a contract screen from sealUseType.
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
import com.velvorio.listeners.OnMonthSelectCallback;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.adapter.PersonalPerformanceForSFAdapter;
import com.velvorio.module_all.dialog.ETenantContractDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_zz.business.landlord.lord_hetong.EContractActivity;
import com.velvorio.module_zz.business.landlord.lord_jiaoge.EcontractDeliverCheckActivity;
import com.velvorio.module_zz.business.landlord.lord_jiaoge.EcontractDeliverMenuActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.business.room.contract.dialog.TipNewDialog;
import com.velvorio.module_zz.model.CheckContractDTO;
import com.velvorio.module_zz.model.CorporatePerformanceForSFModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TenantEleContractModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToastUtils;
import com.velvorio.tools.ToasterUtils;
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
 * 个人业绩
 */
public class PersonalPerformanceForSFFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The three time tabs; the selected one is drawn with fake-bold text by
     * onlySwitchTimeYabStyle.
     */
    private TextView today_rb;
    private TextView week_rb;
    private TextView month_rb;
    /**
     * 当前选择的时间
     */
    private int time = -1;
    /**
     * Sent as the "timeType" query parameter; comes from the arguments in initView and is later
     * replaced by matching EventBus events.
     */
    private int timeType = 1;
    /**
     * Read from the arguments in initView and sent as the "type" query parameter.
     */
    private int type = 1;
    /**
     * 1-based page number; page 1 makes setListData replace the list and any higher page appends,
     * so every filter change resets it to 1.
     */
    private int page = 1;
    private PullToRefreshLayout refreshLayout;
    private ColseChongtuRecyView recyclerView;
    private PersonalPerformanceForSFAdapter personalPerformanceForSFAdapter;
    private View ll;
    private RoundRelativeLayout rl_month_select;
    private ImageView iv_month_select;
    private TextView tv_month_select;
    /**
     * Month popup created in initView; its callback switches the list to month filtering.
     */
    private MonthSelectPopupWindow picker;
    /**
     * Month string from the picker, sent as "month" only when non-empty; switching tabs sets it
     * back to null so the month filter is dropped.
     */
    private String date;
    /**
     * Comma-separated value checked in initView; when its first piece is "jr" the today tab is
     * selected on start.
     */
    private String jinrmr = "";
    /**
     * Defaults to 1 and is overwritten from the check response in checkDzqy; eContractSign opens a
     * screen only for 1 or 2.
     */
    private int sealUseType = 1;
    private TextView tvTotal;
    private View tvNoData;
    /**
     * Set by pull-to-refresh so that the next successful load also toasts the total count; cleared
     * once that toast is shown.
     */
    private boolean isRefresh=false;
    private String storeId;//门店id

    /**
     * Sets the value that initView checks, so it must be set before the view is created.
     */
    public void setJinrmr(String jinrmr) {
        this.jinrmr = jinrmr;
    }

    /**
     * type and timeType go into the arguments Bundle, which initView reads back.
     */
    public static PersonalPerformanceForSFFragment newInstance(int type, int timeType) {
        PersonalPerformanceForSFFragment fragment = new PersonalPerformanceForSFFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("timeType", timeType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument form, but jinrmr is set directly on the field rather than stored in
     * the Bundle.
     */
    public static PersonalPerformanceForSFFragment newInstance(int type, int timeType, String jinrmr) {
        PersonalPerformanceForSFFragment fragment = new PersonalPerformanceForSFFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("timeType", timeType);

        fragment.setJinrmr(jinrmr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // The arguments are read first because switchTimeTabStyle below already sends a request
        // that carries type and timeType.
        type = getArguments().getInt("type");
        timeType = getArguments().getInt("timeType");

        tvNoData=findViewById(R.id.tvNoData);
        today_rb = (TextView) findViewById(R.id.today_rb);
        week_rb = (TextView) findViewById(R.id.week_rb);
        month_rb = (TextView) findViewById(R.id.month_rb);
        tvTotal=(TextView) findViewById(R.id.tv_total);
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
        findViewById(R.id.rl_store).setVisibility(View.GONE);//隐藏按钮
        // time is still -1 here, so the guards in switchTimeTabStyle pass: time becomes 1 and the
        // first request for page 1 is sent.
        switchTimeTabStyle(2);//默认选中本月

        initRecyclerView();
        // The current date is formatted as year and month joined by a comma, and the month part is
        // parsed; for a month part of "03", parseInt gives 3 and the picker is given index 2.
        String m = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy,MM");//时间分割
        int month = Integer.parseInt(m.split(",")[1]);
        // The picker receives a zero-based month index, hence month - 1.
        picker = new MonthSelectPopupWindow(getActivity(), 0, month - 1);
        picker.setCallback(new OnMonthSelectCallback() {
            @Override
            public void callback(String str) {
                date = str;
                // Passing -1 unbolds all three tabs but leaves time untouched, so time is reset to
                // -1 explicitly on the next line; after that, tapping any tab passes the guards in
                // switchTimeTabStyle and reloads.
                onlySwitchTimeYabStyle(-1);
                time = -1;
                page = 1;
                getDataList();
            }
        });

        // performClick goes through onClick to switchTimeTabStyle(0), which sets time to 3 and
        // sends a second request after the one started by the month tab.
        if (jinrmr != null && !jinrmr.equals("") && jinrmr.split(",")[0].equals("jr")) {
            today_rb.performClick();
        }
        // Registration is checked first so that running initView again on the same instance does
        // not register twice; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reacts only to an event whose result is "AchievementMoreFragment" and whose msg is
     * "eventPostData"; its status becomes timeType and page 1 is reloaded, while time and date
     * stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("AchievementMoreFragment")) {
            if (eventBusModel.getMsg().equals("eventPostData")) {
                timeType = eventBusModel.getStatus();
                page=1;
                getDataList();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus so events are no longer delivered to this fragment after it is
        // destroyed.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_performance_sf;
    }

    @Override
    public void onClick(View v) {
        // Maps each tab to the index used by switchTimeTabStyle: today 0, week 1, month 2; the
        // store row does nothing and is hidden in initView.
        if (v.getId() == R.id.today_rb) {
            switchTimeTabStyle(0);
        } else if (v.getId() == R.id.week_rb) {
            switchTimeTabStyle(1);
        } else if (v.getId() == R.id.month_rb) {
            switchTimeTabStyle(2);
        } else if (v.getId() == R.id.rl_store) {
            //门店选择不做处理
        } else if (v.getId() == R.id.rl_month_select) {
            openTimeSelector();
        }
    }

    private void openTimeSelector() {
        // Shows the picker anchored below ll and switches the month button to its open look; the
        // dismiss listener restores the closed look, and it is set again on every open.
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
     * Refresh reloads page 1 and marks isRefresh so the count toast appears; load-more increments
     * page before requesting, so the result is appended.
     */
    private void initRecyclerView() {
        refreshLayout.setOnPullRefreshListener(new OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                getDataList();
                isRefresh=true;
            }

            @Override
            public void onLoadMore() {
                page++;
                getDataList();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        // Gives the first row a 20px top offset and every row a 20px bottom offset, so rows are
        // 20px apart with matching space above the first.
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
        // The adapter is created inline and also kept in the field, which setListData and the
        // click listener use.
        recyclerView.setAdapter(personalPerformanceForSFAdapter = new PersonalPerformanceForSFAdapter());
        personalPerformanceForSFAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String businessType = personalPerformanceForSFAdapter.getData().get(position).getBusinessType();
                if ("1".equals(businessType) || "2".equals(businessType) || "3".equals(businessType)) {
                } else if ("7".equals(businessType)) {
                }
                // All four buttons currently lead to the same place: the landlord details screen
                // for the tapped row's item.
                if (view.getId() == R.id.tv_launch_electronic_sign) {
                    jumpLandlord((CorporatePerformanceForSFModel.Bean) adapter.getItem(position));

                } else if (view.getId() == R.id.tv_make_electronic_delivery_order) {
                    jumpLandlord((CorporatePerformanceForSFModel.Bean) adapter.getItem(position));

                } else if (view.getId() == R.id.tv_view_electronic_contract) {
                    jumpLandlord((CorporatePerformanceForSFModel.Bean) adapter.getItem(position));

                } else if (view.getId() == R.id.tv_view_electronic_delivery_slip) {
                    jumpLandlord((CorporatePerformanceForSFModel.Bean) adapter.getItem(position));
                }
            }
        });
    }

    private void jumpLandlord(CorporatePerformanceForSFModel.Bean bean) {
        // Opens the details screen with only the housing id, passed as "houseId".
        Intent intent = new Intent(proConText, LandlordDetailsActivity.class);
        intent.putExtra("houseId", bean.getHousingId());
        proConText.startActivity(intent);
    }

    /**
     * 获取默认模板
     *
     * @param bean
     */
    private void getDefaultTemplate(CorporatePerformanceForSFModel.Bean bean) {
        // Forwards to checkDzqy with the bean's own housing id.
        checkDzqy(bean.getHousingId(), bean);
    }

    /**
     * 合同检测
     *
     * @param bean
     */
    public void checkDzqy(final String housingId, CorporatePerformanceForSFModel.Bean bean) {
        // Builds the check request; businessType is parsed with Integer.parseInt, so a non-numeric
        // value throws NumberFormatException before anything is sent. The contract type is always
        // 1.
        CheckContractDTO dto = new CheckContractDTO();
        dto.setHousingId(housingId);
        dto.setStoreId(bean.getStoreId());
        dto.setHouseType(bean.getHousingTypeId());
        dto.setBusinessType(Integer.parseInt(bean.getBusinessType()));
        dto.setContractType(1);

        final Gson gson = new Gson();
        final String json = gson.toJson(dto);
        String url = HttpUrl.beforeAuditLandlordEleContract();

        // The request is wrapped by Before and Finished, which show and remove the progress
        // dialog; removeProgressDialog also stops the refresh spinners.
        HttpUtils.post(getActivity(), url, json, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d(result);
                TenantEleContractModel model = GsonUtils.parseFromJson(result, TenantEleContractModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // sealUseType is updated before the code is examined, so any later call to
                    // eContractSign from this response branches on the new value.
                    if (model.getData() != null && model.getData().getContracttype() != null) {
                        sealUseType = model.getData().getContracttype();
                    }
                    // 70008 and 70009 show TenantDialog with 11 and 12, and 70004 and 70005 show
                    // ETenantContractDialog with 17 and 18 and the returned contract id. 70011
                    // shows TipNewDialog, 300 toasts the server message and 200 checks permission;
                    // any other code does nothing.
                    if ("70008".equals(model.getCode())) {
                        TenantDialog dialog = new TenantDialog(11);
                        dialog.show(getChildFragmentManager(), "TenantDialog");
                    } else if ("70009".equals(model.getCode())) {
                        TenantDialog dialog = new TenantDialog(12);
                        dialog.show(getChildFragmentManager(), "TenantDialog");
                    } else if ("70004".equals(model.getCode())) {
                        ETenantContractDialog eTenantContractDialog = new ETenantContractDialog(getActivity(), Integer.parseInt(bean.getBusinessType()), 17, model.getData().getContractId(), new ETenantContractDialog.OnDialogClickListener() {
                            @Override
                            public void onSure(String contractId) {
                                // Continues to eContractSign only when the dialog confirms with a
                                // non-empty contract id.
                                if (!TextUtils.isEmpty(contractId))
                                    eContractSign(contractId, bean, housingId);
                            }
                        });
                        eTenantContractDialog.show(getChildFragmentManager(), "ETenantContractDialog");

                    } else if ("70005".equals(model.getCode())) {
                        ETenantContractDialog eTenantContractDialog = new ETenantContractDialog(getActivity(), Integer.parseInt(bean.getBusinessType()), 18, model.getData().getContractId(), new ETenantContractDialog.OnDialogClickListener() {
                            @Override
                            public void onSure(String contractId) {
                                if (!TextUtils.isEmpty(contractId))
                                    eContractSign( contractId, bean, housingId);
                            }
                        });
                        eTenantContractDialog.show(getChildFragmentManager(), "ETenantContractDialog");
                    } else if ("70011".equals(model.getCode())) {
                        TipNewDialog  dialog = new TipNewDialog(proConText, "电子合同");
                        dialog.show(getChildFragmentManager(), "TipNewDialog");
                    } else if ("300".equals(model.getCode())) {
                        ToasterUtils.show(model.getMessage());
                    } else if ("200".equals(model.getCode())) {
                        String permission;
                        // The permission string is chosen by business type 1, 2, 3 or 7; any other
                        // type uses an empty string.
                        String businessType = bean.getBusinessType();
                        if ("1".equals(businessType)) {
                            permission = "|focus_room_tenant_contract|";
                        } else if ("2".equals(businessType)) {
                            permission = "|whole_room_tenant_contract|";
                        } else if ("3".equals(businessType)) {
                            permission = "|joint_room_tenant_contract|";
                        } else if ("7".equals(businessType)) {
                            permission = "|agent_room_tenant_contract|";
                        } else {
                            permission = "";
                        }
                        if (!checkPermission(permission)) {
                            ToasterUtils.show(getString(R.string.auth_tip));
                        } else {
                            // An empty contractId makes eContractSign start a new contract instead
                            // of opening an existing one.
                            eContractSign("", bean, housingId);
                        }
                    }
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 用印
     *
     * @param contractId 合同id
     */
    public void eContractSign(String contractId, CorporatePerformanceForSFModel.Bean bean, String housingId) {
        // With sealUseType 1, EContractActivity is opened with house type ("0" when empty), store,
        // business type, contract type 1, type 2 and housing id. With 2,
        // ETenantContractNewOneActivity is opened: with a contract id it opens that contract as
        // "合同详情", and without one it starts a new contract as "签署合同" with the same extras as case
        // 1. Any other value opens nothing.
        int offlineBusiness = Integer.parseInt(bean.getBusinessType());
        if (sealUseType == 1) {
            Intent intent = new Intent(getContext(), EContractActivity.class);
            if (!TextUtils.isEmpty(bean.getHousingTypeId())) {
                intent.putExtra("houseType", bean.getHousingTypeId());
            } else {
                intent.putExtra("houseType", "0");
            }
            intent.putExtra("storeId", bean.getStoreId());
            intent.putExtra("businessType", offlineBusiness);
            intent.putExtra("contractType", 1);
            intent.putExtra("type", 2);
            intent.putExtra("housingId", housingId);
            // The contract id is put only when contractId is set.
            if (!TextUtils.isEmpty(contractId))
                intent.putExtra("contractId", contractId);
            startActivity(intent);
        } else if (sealUseType == 2) {//新合同

            if (!TextUtils.isEmpty(contractId)) {
                Intent intent = new Intent(proConText, ETenantContractNewOneActivity.class);
                intent.putExtra("pos", "合同详情");
                intent.putExtra("contractType", 1);
                intent.putExtra("businessType", offlineBusiness);
                intent.putExtra("contractId", contractId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(proConText, ETenantContractNewOneActivity.class);
                intent.putExtra("pos", "签署合同");
                if (!TextUtils.isEmpty(bean.getHousingTypeId())) {
                    intent.putExtra("houseType", bean.getHousingTypeId());
                } else {
                    intent.putExtra("houseType", "0");
                }
                intent.putExtra("storeId", bean.getStoreId());
                intent.putExtra("businessType", offlineBusiness);
                intent.putExtra("contractType", 1);
                intent.putExtra("type", 2);
                intent.putExtra("housingId", housingId);
                startActivity(intent);
            }
        }
    }

    public void toDzjgd(CorporatePerformanceForSFModel.Bean bean) {
        Intent intent;
        // With no delivery id, the menu screen is opened to create a delivery; otherwise the check
        // screen is opened and is also given deliveryId.
        if (TextUtils.isEmpty(bean.getDeliveryId()))
            intent = new Intent(proConText, EcontractDeliverMenuActivity.class);
        else {
            intent = new Intent(proConText, EcontractDeliverCheckActivity.class);
        }
        intent.putExtra("housingId", bean.getHousingId());
        if (!TextUtils.isEmpty(bean.getDeliveryId()))
            intent.putExtra("deliveryId", bean.getDeliveryId());
        // Both screens also receive the housing id, the delivery type as "signed", the store id
        // and the property text as "title".
        intent.putExtra("signed", bean.getDeliveryType());
        intent.putExtra("storeId", bean.getStoreId());
        intent.putExtra("title", bean.getProperty());
        startActivity(intent);
    }

    /**
     * @param pos 对应的tab 角标
     */
    private void switchTimeTabStyle(int pos) {
        // Tapping the tab that is already selected returns without a request: tab 0 pairs with
        // time 3, tab 1 with time 2, tab 2 with time 1. For example, with the month tab active
        // (time 1), tapping it again does nothing.
        if (pos == 0 && time == 3) return;
        if (pos == 1 && time == 2) return;
        if (pos == 2 && time == 1) return;

        onlySwitchTimeYabStyle(pos);
        // Clears the picked month and goes back to page 1, so the new tab's list replaces the old
        // one.
        date = null;
        page = 1;
        getDataList();
    }

    private void onlySwitchTimeYabStyle(int pos) {
        // Bolds the tab at pos and sets time to 3, 2 or 1 for pos 0, 1 or 2; any other pos, such
        // as -1, unbolds all three and leaves time unchanged.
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

        // Changing the Paint flag does not redraw a view by itself, so each tab is invalidated so
        // the new weight shows.
        today_rb.postInvalidate();
        week_rb.postInvalidate();
        month_rb.postInvalidate();
    }

    private void setListData(List<CorporatePerformanceForSFModel.Bean> list) {
        // Page 1 replaces the data and shows the empty view when the list is null or empty; later
        // pages only append and leave the empty view as it is.
        if (page == 1) {
            personalPerformanceForSFAdapter.setNewInstance(list);
            if (list != null && list.size() > 0)
                tvNoData.setVisibility(View.GONE);
            else
                tvNoData.setVisibility(View.VISIBLE);
        } else {
            personalPerformanceForSFAdapter.addData(list);
            personalPerformanceForSFAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        // Only calls super; loading starts from initView rather than from here.
        super.onStart();
    }

    /**
     * 获取列表数据
     */
    private void getDataList() {
        // The query holds pageNum, type, time and timeType, plus month and storeId only when those
        // are non-empty; time -1 together with month means month filtering.
        HttpParams params = new HttpParams();
        params.put("pageNum", page);
        if (!TextUtils.isEmpty(date)) {
            params.put("month", date);
        }
        params.put("type", type);
        params.put("time", time);
        params.put("type", type);
        params.put("timeType",timeType);
        if (!TextUtils.isEmpty(storeId)) {
            params.put("storeId", storeId);
        }

        // On code 200 the rows go to setListData, which relies on page still holding the value
        // used for this request. Any other code toasts the server message if there is one.
        HttpUtils.get(getActivity(), HttpUrlC.getHousingPerformance(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.e("ForSf = " + result);
                CorporatePerformanceForSFModel model = GsonUtils.parseFromJson(result, CorporatePerformanceForSFModel.class);
                // The result of parseFromJson is checked for null here, as in checkDzqy.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else if ("200".equals(model.getCode())) {
                    // The count is toasted only for loads started by pull-to-refresh, and the flag
                    // is cleared so later loads stay silent.
                    if (isRefresh){
                        isRefresh=false;
                        ToasterUtils.show("共"+model.getCount()+"条");
                    }
                    setListData(model.getData());
                } else {
                    if (!TextUtils.isEmpty(model.getMessage()))
                        ToastUtils.show(proConText, model.getMessage());
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void removeProgressDialog() {
        super.removeProgressDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
