/*
 * Shows a paged list of expense bills for one housing record inside an approval screen, and
 * reloads it or drops a row when EventBus events arrive. The business record comes from
 * newInstance or, after the fragment is recreated, from its arguments; initView restores it, binds
 * the views, registers with EventBus and starts the first load. getData fetches one page from an
 * endpoint chosen by the business type and fills expendPageVOS, the list handed to the adapter.
 * Each successful page then calls checkRenewalNoPay to show or hide the tip text. checkNewExpend
 * leads on to getExpendEditorStatus, which opens the bill editor, while checkContinueLandlord
 * checks for a freeze before passing the row to orderListListener.
 */
package com.velvorio.module_zz.approve.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.LandlordDetailOrderApprovalAdapter;
import com.velvorio.module_all.dialog.DongjieExplainDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.listeners.MdRoomChargeFragmentController;
import com.velvorio.module_zz.business.landlord.lord_bill.LandLordDecZdxxLsActivity;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.CheckFreezeRoomDTO;
import com.velvorio.module_zz.model.CheckFreezeVOModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.EditorBillVO;
import com.velvorio.module_zz.model.EditorBillVOmodel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.ExPendVOModel;
import com.velvorio.module_zz.model.ExpendPageVO;
import com.velvorio.module_zz.model.ExpendVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlHC;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LordTenantNewHouseFragment extends BaseFragment implements MdRoomChargeFragmentController, OnRefreshLoadMoreListener, View.OnClickListener {

    private TextView fzTipTv;
    private SmartRefreshLayout ptrlList;
    private RecyclerView yszdRv;//应收账单
    private LandlordDetailOrderApprovalAdapter adapter;
    /**
     * One-based page number sent as pageNum. Refreshes and events set it to 1, load-more raises
     * it, and a failed later page steps it back.
     */
    private int page = 1;
    private String housingId;
    /**
     * Rows of all loaded pages in request order. Only a successful page-1 response clears it.
     */
    private List<ExpendPageVO> expendPageVOS = new ArrayList<>();
    /**
     * Last count returned by checkRenewalNoPay. Any value above 0 makes fzTipTv visible.
     */
    private int renewalIncomeCount = 0;
    /**
     * Row index that a delete event removes. While it is -1 the delete event returns without
     * touching the list.
     */
    private int startPos = -1;
    /**
     * Stays null until setHousingId runs. getData reads its business type, so it must be set
     * before the first load.
     */
    private ApprovalBusinessVO businessVO=null;

    /**
     * Builds the fragment from a business record. The record must not be null, because
     * setHousingId reads it straight away. It is also kept in the arguments, for a recreated
     * fragment.
     */
    public static LordTenantNewHouseFragment newInstance(ApprovalBusinessVO businessVO) {
        LordTenantNewHouseFragment oneFragment = new LordTenantNewHouseFragment();
        oneFragment.setHousingId(businessVO);
        Bundle args = new Bundle();
        args.putSerializable("businessVO", businessVO);
        oneFragment.setArguments(args);
        return oneFragment;
    }

    /**
     * initAdapter and every request read housingId, so this must run before initView's data setup.
     */
    public void setHousingId(ApprovalBusinessVO businessVO) {
        this.housingId = businessVO.getHousingId();
        this.businessVO=businessVO;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lord_tenant_zdxx;
    }

    @Override
    protected void initView() {
        // After recreation the fields hold their defaults, so businessVO is null. The record is
        // then read back from the arguments that newInstance saved.
        if (businessVO == null && getArguments() != null) {
            setHousingId((ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        fzTipTv = (TextView) findViewById(R.id.fz_tip_tv);
        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        yszdRv = (RecyclerView) findViewById(R.id.yszd_rv);
        // EventBus rejects a second registration of the same subscriber, so this check lets
        // initView run again safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    private void initData() {
        setOnclickListeners(this, fzTipTv);
        ptrlList.setOnRefreshLoadMoreListener(this);
        // The adapter must exist before getData, because the response callback sets its empty view
        // and notifies it.
        initAdapter();
        setPermissionInfo();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so a destroyed fragment no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because every branch touches the adapter or starts a request that
     * updates views. The branch is chosen by the event's result, then its msg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("OrderDetailActivity")) {
            if (eventBusModel.getMsg().equals("delete")) {
                if (startPos == -1)
                    return;
                if (startPos != -1 && adapter.getData().size() > startPos) {
                    // Removing the row, announcing the removal and then the range change re-binds
                    // every shifted row with its new position. Example: with 5 rows and startPos
                    // 2, index 2 is removed and rows 2 to 5 are re-bound, 4 rows in all.
                    adapter.getData().remove(startPos);
                    adapter.notifyItemRemoved(startPos);
                    adapter.notifyItemRangeChanged(startPos, adapter.getData().size());
                }
            }
        } else if (eventBusModel.getResult().equals("LandLordDecZdxxLsActivity")) {
            if (eventBusModel.getMsg().equals("updateExpendStatus")) {
                // Resetting to page 1 makes the reload replace the list rather than append to it.
                page = 1;
                getData();
            }
        } else if (eventBusModel.getResult().equals("HZLandLordDecZdxxLsActivity")) {
            if (eventBusModel.getMsg().equals("updateExpendStatus")) {
                page = 1;
                getData();
            }
        } else if (eventBusModel.getResult().equals("Refresh")) {
            // A Refresh event reloads the first page whatever its msg.
            page = 1;
            getData();
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request. Example: page 3 becomes 4, and if that request
        // fails, OnFailed or the error branches set it back to 3.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    private void initAdapter() {
        yszdRv.setLayoutManager(new LinearLayoutManager(proConText));
        adapter = new LandlordDetailOrderApprovalAdapter(R.layout.adapter_landlord_detail_order_approval, expendPageVOS, orderListListener);
        adapter.setHousingId(housingId);
        yszdRv.setAdapter(adapter);
    }

    @Override
    public void getData() {
        // Each page holds at most 20 rows. housingId and the page number are the only filters.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("housingId", housingId);
        params.put("pageNum", page);
        params.put("pageSize", 20);
        // Business type 2 uses HttpUrl.getExpend, 3 uses HttpUrlHC.getExpend, 1 uses
        // HttpUrlHC.getJZExpend, and any other type passes an empty URL.
        HttpUtils.get(proConText, businessVO.getBusinessType()==2?HttpUrl.getExpend():
                businessVO.getBusinessType()==3?HttpUrlHC.getExpend():
                        businessVO.getBusinessType()==1?HttpUrlHC.getJZExpend():"", params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // Page 1 is never stepped below 1. Both finish calls run, so whichever indicator
                // is active stops.
                if (page > 1)
                    page--;
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("获取应支账单列表 " + data);
                // Both indicators are stopped before parsing, so even a response that fails to
                // parse ends the spinner.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                ExPendVOModel model = GsonUtils.parseFromJson(data, ExPendVOModel.class);
                if (model == null) {
                    if (page > 1)
                        page--;
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    if (page > 1)
                        page--;
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // Only the first page clears the list, so a refresh replaces the rows while a
                // load-more appends them. A failed or non-200 response returns earlier and leaves
                // the list as it was, and steps a load-more's page back, so the next load-more
                // asks for the same page again.
                if (page == 1)
                    expendPageVOS.clear();
                // The empty view is set on each successful response, so it shows only once a load
                // has finished with no rows.
                adapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                ExpendVO expend = model.getData();
                // The rows from this page are appended after the clear above, in the order the
                // server sent them.
                expendPageVOS.addAll(expend.getExpend());
                adapter.notifyDataSetChanged();
                // Checking renewals after every successful page keeps the tip in step with the
                // list just loaded.
                checkRenewalNoPay();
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

    /*应收账单支付单子*/
    private LandlordDetailOrderApprovalAdapter.OrderListListener orderListListener = new LandlordDetailOrderApprovalAdapter.OrderListListener() {
        @Override
        public void check(int act, int position, ExpendPageVO expendPageVO) {
        }

        @Override
        public void toPay(int position, ExpendPageVO expendPageVO) {

        }

        @Override
        public void toDetail(int position, ExpendPageVO expendPageVO) {
        }
    };


    /*商家对账单，主动续约是否在冻结中*/
    @Override
    public void checkContinueLandlord(int act, int position, ExpendPageVO expendPageVO) {
        // The freeze check always sends business type 2, freeze type 1 and a fixed sale number for
        // this housing record, whatever type businessVO holds.
        CheckFreezeRoomDTO checkFreezeRoomDTO = new CheckFreezeRoomDTO();
        checkFreezeRoomDTO.setHousingId(housingId);
        checkFreezeRoomDTO.setBusinessType(2);
        checkFreezeRoomDTO.setFreezeType(1);
        checkFreezeRoomDTO.setSaleNum("expend");
        HttpUtils.post(proConText, HttpUrl.checkFreeze(), new Gson().toJson(checkFreezeRoomDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d(data);
                CheckFreezeVOModel model = GsonUtils.parseFromJson(data, CheckFreezeVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // A 200 response without data ends quietly, with no toast and no action.
                if (model.getData() == null)
                    return;
                // A frozen record shows the explanation dialog and stops there, so the row action
                // never runs.
                if (model.getData().getIsFreeze() == 1) {
                    DongjieExplainDialog dialog = new DongjieExplainDialog(2, model.getData().getFreezeCause(),"whole_unfreeze_room");
                    dialog.show(getFragmentManager(), "DongjieExplainDialog");
                    return;
                }
                // Any act other than 1 or 2 does nothing after a successful, unfrozen check.
                if (act == 1) {
                    orderListListener.toPay(position, expendPageVO);
                } else if (act == 2) {
                    orderListListener.toDetail(position, expendPageVO);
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


    /*查询是否存在续约历史账单，有则显示提示*/
    @Override
    public void checkRenewalNoPay() {
        // Queries by housing record only, not by page, so each page load repeats the same check.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("housingId", housingId);
        HttpUtils.get(proConText, HttpUrl.checkRenewalNoPay(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("查询是否存在续约历史账单 = " + data);
                CommonDataResult result = GsonUtils.parseFromJson(data, CommonDataResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-200 response or a null data field leaves the tip as it was. Data is
                // converted with a default of 0, so a count that cannot be read hides the tip.
                if ("200".equals(result.getCode()) && result.getData() != null) {
                    renewalIncomeCount = ConvertUtil.convertToInt(result.getData(), 0);
                    if (renewalIncomeCount > 0) {
                        fzTipTv.setVisibility(View.VISIBLE);
                    } else {
                        fzTipTv.setVisibility(View.GONE);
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

    /*商家工作台，获取账单的编辑状态*/
    @Override
    public void getExpendEditorStatus(String expendId, int payStatus) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("expendId", expendId);
        // Asks the server for the editing state of one bill before the editor opens.
        HttpUtils.get(proConText, HttpUrl.getExpendEditorStatus(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("编辑状态 = " + data);
                EditorBillVOmodel model = GsonUtils.parseFromJson(data, EditorBillVOmodel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only a 200 code opens the editor, passing the returned record, its expendId, the
                // caller's payStatus and the housing id. Any other code is ignored without a
                // toast.
                if ("200".equals(model.getCode())) {
                    EditorBillVO vo = model.getData();
                    startActivity(new Intent(getContext(), LandLordDecZdxxLsActivity.class)
                            .putExtra("EditorBillVO", vo)
                            .putExtra("expendId", vo.getExpendId())
                            .putExtra("payStatus", payStatus)
                            .putExtra("housingId", housingId));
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


    /*商家工作台，验证是否是当前最后一个账单*/
    @Override
    public void checkNewExpend(int act, int position, ExpendPageVO expendPageVO) {
        HttpParams params = HttpUtils.getHttpParams();
        // Sends the bill id with the housing id, so the server can check this bill against the
        // others for the same record.
        params.put("expendId", expendPageVO.getId());
        params.put("housingId", housingId);
        HttpUtils.get(proConText, HttpUrl.checkNewExpend(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("验证是否是最新一条账单 = " + data);
                EditorBillVOmodel model = GsonUtils.parseFromJson(data, EditorBillVOmodel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Code 6901 shows dialog 19 and 6900 shows dialog 32. Code 200 moves on to
                // getExpendEditorStatus with the row's id and pay status. Any other code does
                // nothing.
                if ("6901".equals(model.getCode())) {
                    TenantDialog tenantDialog = new TenantDialog(19);
                    tenantDialog.show(getChildFragmentManager(), "TenantDialog");
                }
                if ("6900".equals(model.getCode())) {
                    TenantDialog tenantDialog = new TenantDialog(32);
                    tenantDialog.show(getChildFragmentManager(), "TenantDialog");
                } else if ("200".equals(model.getCode())) {
                    getExpendEditorStatus(expendPageVO.getId(), expendPageVO.getPayStatus());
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
     * Clicks on fzTipTv arrive here because initData wires it, but the switch has no cases.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
