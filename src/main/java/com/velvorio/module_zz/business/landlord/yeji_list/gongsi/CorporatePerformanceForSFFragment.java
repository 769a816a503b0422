/*
 * Shows a paged list of performance records from the housing-performance endpoint, filtered by a
 * today/week/month tab, a month chosen from a popup and a store chosen from a popup. initView
 * reads the arguments, wires the tabs, popups and list, and sends the first request. Every filter
 * change resets page to 1 and calls getDataList, whose result setListData either replaces or
 * appends the adapter rows. A sign tap on a row runs getDefaultTemplate, then checkDzqy, then
 * eContractSign, and sealUseType is the shared state that picks the check URL and the contract
 * screen. An EventBus event can replace timeType and reload.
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
import com.velvorio.listeners.OnMonthSelectCallback;
import com.velvorio.module_all.adapter.CorporatePerformanceForSFAdapter;
import com.velvorio.module_all.dialog.ETenantContractDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_zz.business.landlord.lord_hetong.EContractActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.business.room.contract.dialog.TipNewDialog;
import com.velvorio.module_zz.model.CheckContractDTO;
import com.velvorio.module_zz.model.CorporatePerformanceForSFModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.module_zz.model.SealUseTypeVO;
import com.velvorio.module_zz.model.TenantEleContractModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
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

public class CorporatePerformanceForSFFragment extends BaseFragment implements View.OnClickListener {


    private View tvNoData;
    private TextView today_rb;
    private TextView week_rb;
    private TextView month_rb;
    private TextView tv_store;
    private TextView tvTotal;
    private ImageView iv_store_logo;
    private PullToRefreshLayout refreshLayout;
    private ColseChongtuRecyView recyclerView;
    private int isFrist = 0;
    private CorporatePerformanceForSFAdapter corporatePerformanceForSFAdapter;

    private StoreSelectPopupWindow storeSelectPopupWindow;
    /**
     * Reset to 1 by every filter change and by pull-to-refresh, and raised by one on load-more.
     * setListData relies on it: page 1 replaces the rows, any later page appends.
     */
    private int page = 1;//当前的页码
    /**
     * Sent as the "time" parameter: 3 for today, 2 for week, 1 for month, and -1 after a month is
     * picked from the popup. Its starting value 1 matches the month tab that initView bolds by
     * default.
     */
    private int time = 1;
    private View ll;
    private RoundRelativeLayout rl_store;
    private RoundRelativeLayout rl_month_select;
    private MonthSelectPopupWindow picker;
    /**
     * Month string from the month popup, sent as "month" only when non-empty. switchTimeTabStyle
     * clears it, so tab requests drop the month filter.
     */
    private String date;
    /**
     * Stays null until a store is picked. While it is empty the request carries no storeId.
     */
    private String storeId;
    private TextView tv_month_select;
    private ImageView iv_month_select;
    /**
     * When the first comma-separated part is "jr", initView opens on the today tab instead of the
     * month tab.
     */
    private String jinrmr;
    /**
     * Read from the arguments and later replaced by the status of a matching EventBus event. It is
     * sent as "timeType" on every list request.
     */
    private int timeType = 1;
    /**
     * Read from the arguments and sent as "type". It also sets the adapter mode: 1 gives 0, 2
     * gives 1, and any other value leaves the adapter default.
     */
    private int type = 1;
    /**
     * Starts at 1 and is overwritten first by the template response and then by the check
     * response's contracttype. Value 1 selects the audit check URL and EContractActivity; value 2
     * selects the normal URL and ETenantContractNewOneActivity.
     */
    private int sealUseType = 1;

    /**
     * type区分 公司 类型
     */
    public static CorporatePerformanceForSFFragment newInstance(int type,int timeType) {
        // Stores type and timeType in the arguments Bundle, because initView reads both from there
        // without a null check.
        CorporatePerformanceForSFFragment fragment = new CorporatePerformanceForSFFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("timeType", timeType);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * type区分 公司 类型
     */
    public static CorporatePerformanceForSFFragment newInstance(int type,int timeType,String jinrmr) {
        CorporatePerformanceForSFFragment fragment = new CorporatePerformanceForSFFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("timeType", timeType);
        // jinrmr goes into a field rather than the Bundle, so only this instance's initView sees
        // it.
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
        return R.layout.fragment_corporate_performance_sf;
    }


    /**
     * Set by pull-to-refresh so that the next successful list response shows a one-time count
     * toast and then clears the flag.
     */
    private boolean isRefresh = false;
    @Override
    protected void initView() {
        // Needs arguments supplied through newInstance; getArguments() is dereferenced directly.
        type = getArguments().getInt("type");
        timeType = getArguments().getInt("timeType");
        tvNoData = findViewById(R.id.tvNoData);
        today_rb = findViewById(R.id.today_rb);
        week_rb = findViewById(R.id.week_rb);
        month_rb = findViewById(R.id.month_rb);
        tv_store = findViewById(R.id.tv_store);
        tvTotal = findViewById(R.id.tv_total);
        tv_month_select = findViewById(R.id.tv_month_select);
        ll = findViewById(R.id.ll);
        rl_store = findViewById(R.id.rl_store);
        rl_month_select = findViewById(R.id.rl_month_select);
        iv_store_logo = findViewById(R.id.iv_store_logo);
        iv_month_select = findViewById(R.id.iv_month_select);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recyclerView);

        today_rb.setOnClickListener(this);
        week_rb.setOnClickListener(this);
        month_rb.setOnClickListener(this);
        findViewById(R.id.rl_store).setOnClickListener(this);
        findViewById(R.id.rl_month_select).setOnClickListener(this);
        initRecyclerView();
        // Formats today as "yyyy,MM" and splits on the comma, so bb[1] is the two-digit month.
        String[] bb = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy,MM").split(",");

        if (storeSelectPopupWindow == null) {
            storeSelectPopupWindow = new StoreSelectPopupWindow(proConText);
        }


        // Converts the month to a zero-based index, e.g. "03" parses to 3 and the picker receives
        // 2.
        int ff = Integer.parseInt(bb[1]);
        picker = new MonthSelectPopupWindow(getActivity(), 0, ff - 1);
        // Passing -1 to onlySwitchTimeYabStyle matches no tab, so all three tabs are un-bolded.
        // time then becomes -1 and the list reloads from page 1 with the picked month.
        picker.setCallback(new OnMonthSelectCallback() {
            @Override
            public void callback(String date) {
                CorporatePerformanceForSFFragment.this.date = date;
                onlySwitchTimeYabStyle(-1);
                time = -1;
                page = 1;
                getDataList();
            }
        });

        // Only a non-empty jinrmr whose first comma-separated part is "jr" selects today (time 3).
        // Otherwise the month tab is bolded and the default time of 1 is kept.
        if (jinrmr != null && !jinrmr.equals("") && jinrmr.split(",")[0].equals("jr")) {
            today_rb.getPaint().setFakeBoldText(true);
            time = 3;
            page = 1;
            getDataList();
            week_rb.postInvalidate();
            month_rb.postInvalidate();
        } else {
            page = 1;
            month_rb.getPaint().setFakeBoldText(true);
            getDataList();

        }

        // The guard avoids registering twice if the view is rebuilt. onDestroy removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Reacts only when result is "AchievementMoreFragment" and msg is "eventPostData". The event
     * status becomes timeType, and the list reloads from page 1 with every other filter kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel activityModel) {
        if (activityModel.getResult().equals("AchievementMoreFragment")) {
            if (activityModel.getMsg().equals("eventPostData")) {
                timeType = activityModel.getStatus();
                page = 1;
                getDataList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The three tab views map to tab indexes 0, 1 and 2, and the two chips open their popups.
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
     * Highlights the store chip and drops the popup below ll. The selection callback and dismiss
     * listener are set again on each open. A pick shows the store name, stores storeId and reloads
     * from page 1. Dismissing restores the chip's idle colours.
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
     * Shows the month popup and highlights its chip. Its selection callback was set once in
     * initView; only the dismiss listener that restores the chip is attached here.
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


    /**
     * 功能描述：初始化 recyclerview
     */
    private void initRecyclerView() {
        // Refresh refetches page 1, which replaces the rows. Load-more fetches the next page,
        // which is appended to the rows.
        refreshLayout.setOnPullRefreshListener(new OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getDataList();
                isRefresh = true;
            }

            @Override
            public void onLoadMore() {
                page += 1;
                getDataList();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        // Gives the first row a 20px top margin and every row a 20px bottom margin, so rows are
        // 20px apart rather than 40px.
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

        corporatePerformanceForSFAdapter = new CorporatePerformanceForSFAdapter();
        // A sign tap on a row starts the chain getDefaultTemplate, then checkDzqy, then
        // eContractSign.
        corporatePerformanceForSFAdapter.setOnClickQianyue((hsid, bean) -> getDefaultTemplate(hsid, bean));
        if (type == 1)
            corporatePerformanceForSFAdapter.setCurrYemType(0);
        else if (type == 2) {
            corporatePerformanceForSFAdapter.setCurrYemType(1);
        }
        recyclerView.setAdapter(corporatePerformanceForSFAdapter);
    }

    /**
     * 获取签约模板信息
     */
    private void getDefaultTemplate(String hsId, CorporatePerformanceForSFModel.Bean detail) {
        // checkDzqy must run only after sealUseType is set, because it picks the check URL from
        // that value; this is why it is called from inside the callback.
        WxUtils.getInstance().getDefaultTemplate(getActivity(), new ResultCallback<SealUseTypeVO.DataDTO>(getActivity()) {
            @Override
            public void onResult(SealUseTypeVO.DataDTO data) {
                sealUseType = data.getSealUseType();
                checkDzqy(hsId, detail);
            }
        });
    }




    /**
     * 校验合同状态，看是否可以签订合同
     */
    public void checkDzqy(String hsId, CorporatePerformanceForSFModel.Bean detail) {
        // Builds the check request from the row. contractType is fixed at 1, and businessType must
        // be a numeric string or parseInt throws.
        CheckContractDTO checkContractDTO = new CheckContractDTO();
        checkContractDTO.setHousingId(hsId);
        checkContractDTO.setStoreId(detail.getStoreId());
        checkContractDTO.setHouseType(detail.getHousingTypeId());
        checkContractDTO.setBusinessType(Integer.parseInt(detail.getBusinessType()));
        checkContractDTO.setContractType(1);

        // Any sealUseType other than 1 or 2 leaves url empty.
        String url = "";
        if (sealUseType == 1) {
            url = HttpUrl.beforeAuditLandlordEleContract();
        } else if (sealUseType == 2) {
            url = HttpUrlW.normalLandlordElecContract();
        }

        HttpUtils.post(getActivity(), url, new Gson().toJson(checkContractDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                LoggerUtil.d(response);

                TenantEleContractModel model = GsonUtils.parseFromJson(response, TenantEleContractModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else {

                    // The server's contracttype overrides the template value, so the later
                    // eContractSign follows what this check returned.
                    if (model.getData() != null && model.getData().getContracttype() != null) {
                        sealUseType = (model.getData().getContracttype());
                    }

                    // Each response code picks one action. 70008 and 70009 open TenantDialog modes
                    // 11 and 12. 70004 and 70005 open ETenantContractDialog modes 17 and 18 with
                    // the returned contract id. 70011 shows a tip, 300 shows the server message,
                    // and 200 opens a new contract. Any other code does nothing.
                    if ("70008".equals(model.getCode())) {
                        new TenantDialog(11).show(getChildFragmentManager(), "TenantDialog");
                    } else if ("70009".equals(model.getCode())) {
                        new TenantDialog(12).show(getChildFragmentManager(), "TenantDialog");
                    } else if ("70004".equals(model.getCode())) {

                        // When the dialog returns a non-empty id, businessType "1", "2", "3" or
                        // "7" maps to a view-contract permission key, and any other value leaves
                        // the key empty. The contract opens only if the permission check passes.
                        ETenantContractDialog eTenantContractDialog = new ETenantContractDialog(getActivity(), Integer.parseInt(detail.getBusinessType()), 17, model.getData().getContractId(), contractId -> {
                            if (!TextUtils.isEmpty(contractId)) {
                                String path = "";
                                String businessType = detail.getBusinessType();
                                if ("1".equals(businessType)) {
                                    path = "|focus_look_contract|";
                                } else if ("2".equals(businessType)) {
                                    path = "|whole_look_contract|";
                                } else if ("3".equals(businessType)) {
                                    path = "|joint_look_contract|";
                                } else if ("7".equals(businessType)) {
                                    path = "|agent_look_contract|";
                                }

                                if (!checkPermission(path)) {
                                    ToasterUtils.show(getString(R.string.auth_tip));
                                    return;
                                }

                                eContractSign(contractId, detail, hsId);
                            }
                        });
                        eTenantContractDialog.show(getChildFragmentManager(), "ETenantContractDialog");

                    } else if ("70005".equals(model.getCode())) {
                        // Same permission mapping and flow as the 70004 branch; only dialog mode
                        // 18 differs.
                        ETenantContractDialog eTenantContractDialog = new ETenantContractDialog(getActivity(), Integer.parseInt(detail.getBusinessType()), 18, model.getData().getContractId(), contractId -> {
                            if (!TextUtils.isEmpty(contractId)) {
                                String path = "";
                                String businessType = detail.getBusinessType();
                                if ("1".equals(businessType)) {
                                    path = "|focus_look_contract|";
                                } else if ("2".equals(businessType)) {
                                    path = "|whole_look_contract|";
                                } else if ("3".equals(businessType)) {
                                    path = "|joint_look_contract|";
                                } else if ("7".equals(businessType)) {
                                    path = "|agent_look_contract|";
                                }
                                if (!checkPermission(path)) {
                                    ToasterUtils.show(getString(R.string.auth_tip));
                                    return;
                                }
                                eContractSign(contractId, detail, hsId);
                            }
                        });
                        eTenantContractDialog.show(getChildFragmentManager(), "ETenantContractDialog");
                    } else if ("70011".equals(model.getCode())) {
                        TipNewDialog tipNewDialog = new TipNewDialog(proConText, "电子合同");
                        tipNewDialog.show(getChildFragmentManager(), "TipNewDialog");
                    } else if ("300".equals(model.getCode())) {
                        ToasterUtils.show(model.getMessage());
                    } else if ("200".equals(model.getCode())) {

                        // This branch uses the create-contract permission keys, not the view keys
                        // above. It calls eContractSign with an empty id, so no contractId extra
                        // is added.
                        String path1 = "";
                        String businessType = detail.getBusinessType();
                        if ("1".equals(businessType)) {
                            path1 = "|focus_room_tenant_contract|";
                        } else if ("2".equals(businessType)) {
                            path1 = "|whole_room_tenant_contract|";
                        } else if ("3".equals(businessType)) {
                            path1 = "|joint_room_tenant_contract|";
                        } else if ("7".equals(businessType)) {
                            path1 = "|agent_room_tenant_contract|";
                        }
                        if (!checkPermission(path1)) {
                            ToasterUtils.show("无操作权限，请联系管理员");
                            return;
                        }
                        /**
                         * 跳转到生成合同界面
                         */
                        eContractSign("", detail, hsId);
                    }
                }
            }

            // Before and Finished show and remove the progress dialog around the check. Finished
            // goes through the overridden removeProgressDialog, which also stops the refresh
            // indicators.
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
     * sealUseType 1 opens EContractActivity with the row's extras, adding contractId only when one
     * is given. sealUseType 2 opens ETenantContractNewOneActivity: in detail mode when an id
     * exists, or in sign mode with the row's extras when it does not. Any other value starts
     * nothing.
     */
    public void eContractSign(String conId, CorporatePerformanceForSFModel.Bean detail, String hsId) {
        int businessType = Integer.parseInt(detail.getBusinessType());
        if (sealUseType == 1) {
            Intent intent = new Intent(proConText, EContractActivity.class);
            // Every businessType branch builds the same EContractActivity intent, so the target
            // screen does not depend on it.
            if (detail.getBusinessType().equals("3")) {
                intent = new Intent(proConText, EContractActivity.class);
            } else if (detail.getBusinessType().equals("1")) {
                intent = new Intent(proConText, EContractActivity.class);
            } else if (detail.getBusinessType().equals("7")) {
                intent = new Intent(getContext(), EContractActivity.class);
            }
            // An empty housing type is sent as "0".
            if (!TextUtils.isEmpty(detail.getHousingTypeId()))
                intent.putExtra("houseType", detail.getHousingTypeId());
            else
                intent.putExtra("houseType", "0");
            intent.putExtra("storeId", detail.getStoreId());
            intent.putExtra("businessType", businessType);
            intent.putExtra("contractType", 1);
            intent.putExtra("type", 2);
            intent.putExtra("housingId", hsId);
            // signType is sent only on the sealUseType 1 path.
            intent.putExtra("signType", detail.getSignType());
            // The contract id is put only when conId is set.
            if (!TextUtils.isEmpty(conId))
                intent.putExtra("contractId", conId);

            startActivity(intent);
        } else if (sealUseType == 2) {
            // With an id, only pos, contractType, businessType and contractId are passed. The
            // house and store extras are sent only when there is no id.
            if (!TextUtils.isEmpty(conId)) { //合同已经生成了,走合同预览界面

                Intent intent = new Intent(proConText, ETenantContractNewOneActivity.class);
                intent.putExtra("pos", "合同详情");
                intent.putExtra("contractType", 1);
                intent.putExtra("businessType", Integer.valueOf(detail.getBusinessType()));
                intent.putExtra("contractId", conId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(proConText, ETenantContractNewOneActivity.class);
                intent.putExtra("pos", "签署合同");
                if (!TextUtils.isEmpty(detail.getHousingTypeId()))
                    intent.putExtra("houseType", detail.getHousingTypeId());
                else
                    intent.putExtra("houseType", "0");
                intent.putExtra("storeId", detail.getStoreId());
                intent.putExtra("businessType", businessType);
                intent.putExtra("contractType", 1);
                intent.putExtra("type", 2);
                intent.putExtra("housingId", hsId);

                startActivity(intent);
            }
        }
    }

    /**
     * type：0：今日 1:星期 2：月份
     */
    private void switchTimeTabStyle(int type) {
        // Returns early when the tapped tab is already active: tab 0 pairs with time 3, tab 1 with
        // time 2 and tab 2 with time 1. For example, tapping week while time is 2 does nothing.
        // After a month pick time is -1, so any tab tap reloads.
        if ((type == 0 && time == 3) || (type == 1 && time == 2) || (type == 2 && time == 1)) {
            return;
        }
        onlySwitchTimeYabStyle(type);
        date = null;
        page = 1;
        getDataList();
    }

    /**
     * Bolds only the matching tab and sets time for it. Any other value, such as -1, un-bolds all
     * three tabs and leaves time unchanged for the caller to set.
     */
    private void onlySwitchTimeYabStyle(int type) {
        //今日
        if (type == 0) {
            today_rb.getPaint().setFakeBoldText(true);
            time = 3;
        } else {
            today_rb.getPaint().setFakeBoldText(false);
        }
        //周
        if (type == 1) {
            week_rb.getPaint().setFakeBoldText(true);
            time = 2;
        } else {
            week_rb.getPaint().setFakeBoldText(false);
        }
        //月份
        if (type == 2) {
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
     * On page 1 the rows are cleared and then refilled, or left empty with tvNoData shown when the
     * result is empty. On later pages the result is appended, so an empty later page leaves the
     * list and tvNoData as they were.
     */
    private void setListData(List<CorporatePerformanceForSFModel.Bean> listData) {
        if (page == 1) {
            if (listData.size() == 0) {
                corporatePerformanceForSFAdapter.getData().clear();
                corporatePerformanceForSFAdapter.notifyDataSetChanged();
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                corporatePerformanceForSFAdapter.getData().clear();
                corporatePerformanceForSFAdapter.addData(listData);
                corporatePerformanceForSFAdapter.notifyDataSetChanged();
                tvNoData.setVisibility(View.GONE);
            }
        } else {
            corporatePerformanceForSFAdapter.addData(listData);
            corporatePerformanceForSFAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the current page, time, type and timeType on every call. month and storeId are sent
     * only when non-empty, so clearing date or storeId drops that filter.
     */
    private void getDataList() {
        HttpParams mSParams = new HttpParams();
        mSParams.put("pageNum", page);
        mSParams.put("time", time);
        if (!TextUtils.isEmpty(date))
            mSParams.put("month", date);
        mSParams.put("type", type);
        mSParams.put("timeType", timeType);
        if (!TextUtils.isEmpty(storeId)) {
            mSParams.put("storeId", storeId);
        }
        HttpUtils.get(getActivity(), HttpUrlC.getHousingPerformance(), mSParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.e("CForSf = " + result);

                CorporatePerformanceForSFModel res = GsonUtils.parseFromJson(result, CorporatePerformanceForSFModel.class);
                // An unparseable response is ignored, and the list stays as it was.
                if (res == null) return;
                // Only code "200" updates the list. Any other code shows the server message when
                // there is one.
                if ("200".equals(res.getCode())) {
                    if(isRefresh){
                        isRefresh = false;
                        ToasterUtils.show("共" + res.getCount() + "条");
                    }
                    setListData(res.getData());
                } else if (!TextUtils.isEmpty(res.getMessage())) {
                    ToastUtils.show(proConText, res.getMessage());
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
     * Also stops both pull indicators, so the refresh and load-more animations end whenever a
     * request that uses this dialog finishes, including the contract check.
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

}
