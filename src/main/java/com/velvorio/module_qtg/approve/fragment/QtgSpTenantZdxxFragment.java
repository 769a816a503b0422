/*
 * Shows a paged list of one tenant's receivable bills, fetched from the server with a JSON POST in
 * incomeList and rendered by SpTenantZdxxAdapter over decZdxxFzList. The tenant id and business
 * type come from newInstance, either through the setter or through the arguments Bundle, and must
 * be set before initView runs. Pull-to-refresh resets page to 1 and load-more advances it, and
 * each response either replaces or extends the shared list. EventBus messages from other screens
 * reload the list, remove a row or add to a row's late fee. A row callback fetches edit defaults
 * and then opens LandRoomDecZdxxLsActivity.
 */
package com.velvorio.module_qtg.approve.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.LandRoomDecZdxxParamsListener;
import com.velvorio.module_all.adapter.LandRoomDecZdxxDjAdapter;
import com.velvorio.module_all.adapter.SpTenantZdxxAdapter;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_zz.business.room.bill_record.LandRoomDecZdxxLsActivity;
import com.velvorio.module_zz.model.EarnestBillVO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.IncomeTableVO;
import com.velvorio.module_zz.model.IncomeUpdateStatusVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements LandRoomDecZdxxParamsListener so the adapter can hand row actions back to this
 * fragment.
 */
public class QtgSpTenantZdxxFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, LandRoomDecZdxxParamsListener {
    /**
     * The query key for incomeList; while it is null no request is sent.
     */
    private String tenantsId;
    private int businessType;
    private TextView fzTipTv;
    private SmartRefreshLayout ptrlList;
    private RecyclerView yszdRv;
    private SpTenantZdxxAdapter decZdxxAdapter = null;
    private LandRoomDecZdxxDjAdapter decZdxxDjAdapter = null;
    /**
     * The adapter is built over this list, so clearing it or adding to it and then notifying the
     * adapter is how rows change.
     */
    private List<IncomeTableVO.DataDTO.PageInfoDTO> decZdxxFzList = new ArrayList<>();
    private List<EarnestBillVO> decZdxxDjList = new ArrayList<>();
    /**
     * A 1-based page number sent as pageNum, with a fixed page size of 20.
     */
    private int page = 1;
    private SmartRefreshLayout ptrlDjList;
    private RecyclerView djRv;
    /**
     * Gates every reload path except the ArrearRecordFragment event; it is not reassigned in this
     * class.
     */
    private int posTextView = 1;
    /**
     * Index of the row to drop on a delete event; -1 means no row is marked.
     */
    private int startPos = -1;
    /**
     * Copied from the last successful response and passed to the adapter together with the renewal
     * count.
     */
    private String isLate = "";

    public QtgSpTenantZdxxFragment() {

    }

    /**
     * Only fills the fields; initView later takes the values from the arguments when they are
     * present.
     */
    public void setRoomDecData(String tenantsId, int businessType) {
        this.tenantsId = tenantsId;
        this.businessType = businessType;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_tenant_zdxx;
    }

    @Override
    protected void initView() {
        fzTipTv = findViewById(R.id.fz_tip_tv);
        ptrlList = findViewById(R.id.ptrl_list);
        yszdRv = findViewById(R.id.yszd_rv);
        ptrlDjList = findViewById(R.id.ptrl_dj_list);
        djRv = findViewById(R.id.dj_rv);
        // The arguments take precedence because they survive when the system recreates the
        // fragment, while the fields set by the setter do not.
        Bundle args = getArguments();
        if (args != null && args.containsKey("tenantsId")) {
            tenantsId = args.getString("tenantsId");
            businessType = args.getInt("businessType");
        }

        // The check avoids a second registration, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Has to run after the views are found, because initData uses them.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread and dispatches on the sender name in result, then on the action in
     * msg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("LandRoomDecZdxxFzxqActivity")) {
            if (eventBusModel.getMsg().equals("delete")) {
                if (startPos != -1) {
                    // The bounds check keeps remove() from throwing when the list shrank after
                    // startPos was set.
                    if (startPos != -1 && decZdxxAdapter.getData().size() > startPos) {
                        decZdxxAdapter.getData().remove(startPos);
                        decZdxxAdapter.notifyItemRemoved(startPos);
                        // Rebinds the rows after the removed one so they show their shifted
                        // positions.
                        decZdxxAdapter.notifyItemRangeChanged(startPos, decZdxxAdapter.getData().size());
                    }

                }
            } else if (eventBusModel.getMsg().equals("merge")) {
                // Merge, split (caifen) and update all reload from the first page rather than
                // patching rows in place.
                if (posTextView == 1) {
                    page=1;
                    incomeList();
                }
            } else if (eventBusModel.getMsg().equals("caifen")) {
                if (posTextView == 1) {
                    page=1;
                    incomeList();
                }
            } else if (eventBusModel.getMsg().equals("update")) {
                if (posTextView == 1) {
                    page=1;
                    incomeList();
                }
            }

        } else if (eventBusModel.getResult().equals("LandRoomZdxxFzxqZnjDialog")) {
            if (posTextView == 1) {
                // Here status carries a row index, not a state.
                int status = eventBusModel.getStatus();
                // msg is parsed as a double and falls back to 0 when unparsable, then added to the
                // row's current fee; for example msg "12.5" with an existing 10.0 gives 22.5.
                double v = ConvertUtil.convertToDouble(eventBusModel.getMsg(), 0d) + decZdxxAdapter.getData().get(status).getBreakLateFeeMoney();
                decZdxxAdapter.getData().get(status).setBreakLateFeeMoney(v);
                decZdxxAdapter.notifyItemChanged(status);
            }

        } else if (eventBusModel.getResult().equals("LandRoomDecZdxxLsActivity")) {
            if (posTextView == 1) {
                page=1;
                incomeList();
            }
        } else if (eventBusModel.getResult().equals("ArrearRecordFragment")) {
            // Reloads without checking posTextView.
            page=1;
            incomeList();
        }
    }

    @Override
    public void onClick(View view) {
        // No view ids are handled, so clicks on the tip view do nothing.
        switch (view.getId()) {
        }
    }

    private void initData() {
        setOnclickListeners(this, fzTipTv);

        yszdRv.setLayoutManager(new LinearLayoutManager(proConText));
        // Passing this as the listener routes row actions to updateIncomeBeforeListener.
        decZdxxAdapter = new SpTenantZdxxAdapter(R.layout.adapter_land_room_dec_zdxx_fz_item, decZdxxFzList, "房租", this, businessType);
        yszdRv.setAdapter(decZdxxAdapter);
        incomeList();

        // Only the rent list is shown; the deposit list and its RecyclerView stay hidden.
        ptrlList.setVisibility(View.VISIBLE);
        ptrlDjList.setVisibility(View.GONE);
        ptrlList.setOnRefreshLoadMoreListener(this);
        initAdapterClick();
    }

    private void initAdapterClick() {
        decZdxxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void incomeList() {
        // Without a tenant there is nothing to query, so the method quietly skips the request.
        if (tenantsId == null) return;
        Map<String, Object> paramsMap = new HashMap<>();
        // The other filters are sent as empty strings, so only tenantsId narrows the result.
        paramsMap.put("cityId", "");
        paramsMap.put("companyId", "");
        paramsMap.put("groupId", "");
        paramsMap.put("housingId", "");
        paramsMap.put("pageNum", page);
        paramsMap.put("pageSize", 20);
        paramsMap.put("roomId", "");
        paramsMap.put("storeId", "");
        paramsMap.put("tenantsId", tenantsId);
        String formUrl = HttpUrlAll.incomeList();
        HttpUtils.post(proConText, formUrl, new Gson().toJson(paramsMap), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // Both animations are stopped because either a refresh or a load-more may have
                // started this request.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("应收账单列表 房租 = " + result);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                IncomeTableVO incomeBillVO = GsonUtils.parseFromJson(result, IncomeTableVO.class);
                if (incomeBillVO == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(incomeBillVO.getCode())) {
                        // Page 1 replaces the list and later pages append to it; a refresh after
                        // reaching page 3 clears the list, and the next load-more asks for page 2
                        // and adds up to 20 rows.
                        if (page == 1) {
                            decZdxxFzList.clear();
                        }
                        // The empty view is attached only after a successful response, so no
                        // placeholder shows while the first load is running.
                        decZdxxAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                        isLate = incomeBillVO.getData().getIsLate();
                        // The tip is visible only while the server reports at least one renewal
                        // bill.
                        if (incomeBillVO.getData().getRenewalIncomeCount() > 0) {
                            fzTipTv.setVisibility(View.VISIBLE);
                        } else {
                            fzTipTv.setVisibility(View.GONE);
                        }
                        decZdxxAdapter.setIsLate(isLate, incomeBillVO.getData().getRenewalIncomeCount());
                        decZdxxFzList.addAll(incomeBillVO.getData().getPageInfo());
                        decZdxxAdapter.notifyDataSetChanged();
                    } else {
                        ToasterUtils.show(incomeBillVO.getMessage());
                    }
                }
            }

            @Override
            public void Before() {
                // Skips the progress dialog when the host activity is gone or finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    showProgressDialog();
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page to 1 makes the response clear the list instead of appending to it.
        page = 1;
        if (posTextView == 1) {
            incomeList();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request, so the response is appended as the next page.
        page++;
        if (posTextView == 1) {
            incomeList();
        }
    }


    /**
     * The row position is not used here; only the bill id and pay status are forwarded.
     */
    @Override
    public void updateIncomeBeforeListener(IncomeTableVO.DataDTO.PageInfoDTO item, int pos) {
        // 记录修改流水
        updateIncomeBefore(item.getIncomeId(), item.getPayStatus());
    }

    /**
     * Sends businessType and incomeId as form parameters. A 10001 code opens TenantDialog(19), a
     * 200 code opens the record activity with the returned data, incomeId and the caller's
     * payStatus, and any other code is ignored without a message.
     */
    private void updateIncomeBefore(String incomeId, int payStatus) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType);
        params.put("incomeId", incomeId);
        HttpUtils.post(proConText, HttpUrlW.updateIncomeBefore(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("修改应收状态前获取默认数据 = " + result);
                IncomeUpdateStatusVO yulvUpdateStatusVO = GsonUtils.parseFromJson(result, IncomeUpdateStatusVO.class);
                if (yulvUpdateStatusVO == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("10001".equals(yulvUpdateStatusVO.getCode())) {
                        TenantDialog tenantDialog = new TenantDialog(19);
                        tenantDialog.show(getChildFragmentManager(), "TenantDialog");
                    } else if ("200".equals(yulvUpdateStatusVO.getCode())) {
                        IncomeUpdateStatusVO.DataDTO data = yulvUpdateStatusVO.getData();
                        startActivity(new Intent(getContext(), LandRoomDecZdxxLsActivity.class)
                                .putExtra("IncomeUpdateStatusVO", data).putExtra("incomeId", data.getIncomeId())
                                .putExtra("payStatus", payStatus));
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
     * Sets the values both ways: the fields serve immediate use, and the Bundle lets initView
     * restore them after recreation.
     */
    public static QtgSpTenantZdxxFragment newInstance(String tenantsId, int businessType) {
        QtgSpTenantZdxxFragment fragment = new QtgSpTenantZdxxFragment();
        fragment.setRoomDecData(tenantsId, businessType);
        Bundle args = new Bundle();
        args.putString("tenantsId", tenantsId);
        args.putInt("businessType", businessType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No action is taken for deposit rows here.
     */
    @Override
    public void updateEarnestBeforeListener(EarnestBillVO item, int pos) {

    }

    /**
     * The variant that includes isLate is left empty, so only the two-argument callback reacts.
     */
    @Override
    public void updateIncomeBeforeListener(IncomeTableVO.DataDTO.PageInfoDTO item, int pos, String isLate) {

    }
}
