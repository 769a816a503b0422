/*
 * Shows one tenant's receivable bills as a paged pull-to-refresh list. The list is fetched from
 * one of three endpoints, chosen by businessType. initView binds the views, reloads the tenant and
 * business type from the fragment arguments and registers for EventBus events; initData then
 * builds the adapter and makes the first request. The page counter is shared by incomeList, the
 * refresh and load-more callbacks and the event handler: page 1 replaces the list, higher pages
 * append to it. The adapter calls back into updateIncomeBeforeListener, which fetches default data
 * and then shows a dialog or opens the bill activity.
 */
package com.velvorio.module_zz.approve.fragment;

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
import com.velvorio.net.HttpUrlHW;
import com.velvorio.net.HttpUrlJW;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpTenantZdxxFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, LandRoomDecZdxxParamsListener {

    /**
     * 租户ID
     */
    private String tenantsId;
    /**
     * 业务类型
     */
    private int businessType;
    /**
     * Tip shown only when the last response reports a renewal income count above zero.
     */
    private TextView fzTipTv;
    private SmartRefreshLayout ptrlList;
    private RecyclerView yszdRv;
    /**
     * Second list container; initData hides it, so only the receivable list is visible.
     */
    private SmartRefreshLayout ptrlDjList;
    private RecyclerView djRv;
    private SpTenantZdxxAdapter decZdxxAdapter = null;
    private LandRoomDecZdxxDjAdapter decZdxxDjAdapter = null;
    /**
     * Backing list shared with decZdxxAdapter; it is changed in place and then the adapter is
     * notified.
     */
    private List<IncomeTableVO.DataDTO.PageInfoDTO> decZdxxFzList = new ArrayList<>();
    private List<EarnestBillVO> decZdxxDjList = new ArrayList<>();
    /**
     * 页码
     */
    private int page = 1;
    /**
     * 当前选择项 1 应收账单
     */
    private int posTextView = 1;
    /**
     * Adapter index removed on a "delete" event; -1 means no row is pending removal.
     */
    private int startPos = -1;
    /**
     * Late flag from the most recent successful response, passed on to the adapter together with
     * the renewal count.
     */
    private String isLate = "";

    /**
     * Sets the fields directly so the instance works before initView runs; newInstance also stores
     * the same values as arguments.
     */
    public void setRoomDecData(String tenantsId, int businessType) {
        this.tenantsId = tenantsId;
        this.businessType = businessType;
    }

    /**
     * Stores tenantsId and businessType in the argument Bundle too, so they come back after the
     * system recreates the fragment from its arguments.
     */
    public static SpTenantZdxxFragment newInstance(String tenantsId, int businessType) {
        SpTenantZdxxFragment spTenantZdxxFragment = new SpTenantZdxxFragment();
        spTenantZdxxFragment.setRoomDecData(tenantsId, businessType);
        Bundle args = new Bundle();
        args.putString("tenantsId", tenantsId);
        args.putInt("businessType", businessType);
        spTenantZdxxFragment.setArguments(args);
        return spTenantZdxxFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_tenant_zdxx;
    }

    @Override
    protected void initView() {
        fzTipTv = (TextView) findViewById(R.id.fz_tip_tv);
        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        yszdRv = (RecyclerView) findViewById(R.id.yszd_rv);
        ptrlDjList = (SmartRefreshLayout) findViewById(R.id.ptrl_dj_list);
        djRv = (RecyclerView) findViewById(R.id.dj_rv);
        Bundle args = getArguments();
        // Arguments take precedence over the fields; the containsKey guard keeps fields set by
        // setRoomDecData when no arguments were supplied.
        if (args != null && args.containsKey("tenantsId")) {
            tenantsId = args.getString("tenantsId");
            businessType = args.getInt("businessType");
        }

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the bus from holding a reference to the destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    //此方法是订阅方法(固定格式)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Events are routed by getResult first, then by getMsg; merge, split and update all reload
        // from page 1.
        if (eventBusModel.getResult().equals("LandRoomDecZdxxFzxqActivity")) {
            if (eventBusModel.getMsg().equals("delete")) {//删除分租
                // Removal happens only when startPos is a real index inside the current adapter
                // data.
                if (startPos != -1) {
                    if (startPos != -1 && decZdxxAdapter.getData().size() > startPos) {
                        decZdxxAdapter.getData().remove(startPos);
                        decZdxxAdapter.notifyItemRemoved(startPos);
                        // Refreshes the rows after the removed one so their positions match the
                        // shortened list.
                        decZdxxAdapter.notifyItemRangeChanged(startPos, decZdxxAdapter.getData().size());
                    }
                }
            } else if (eventBusModel.getMsg().equals("merge")) {//分单合并
                if (posTextView == 1) {
                    page = 1;
                    incomeList();
                }
            } else if (eventBusModel.getMsg().equals("caifen")) {//分单拆分
                if (posTextView == 1) {
                    page = 1;
                    incomeList();
                }
            } else if (eventBusModel.getMsg().equals("update")) {
                if (posTextView == 1) {
                    page = 1;
                    incomeList();
                }
            }
        } else if (eventBusModel.getResult().equals("LandRoomZdxxFzxqZnjDialog")) {
            if (posTextView == 1) {
                // The event's status holds the adapter position and its msg holds the amount to
                // add, with 0 as the fallback passed in. For example, an existing fee of 5.0 plus
                // msg "2.5" gives 7.5.
                int pos = eventBusModel.getStatus();
                double beforeLateFee = ConvertUtil.convertToDouble(eventBusModel.getMsg(), 0);
                double lateFee = decZdxxAdapter.getData().get(pos).getBreakLateFeeMoney() + beforeLateFee;
                decZdxxAdapter.getData().get(pos).setBreakLateFeeMoney(lateFee);
                decZdxxAdapter.notifyItemChanged(pos);
            }
        } else if (eventBusModel.getResult().equals("LandRoomDecZdxxLsActivity")) {
            if (posTextView == 1) {
                page = 1;
                incomeList();
            }
        } else if (eventBusModel.getResult().equals("ArrearRecordFragment")) {
            // Unlike the other branches, this reload does not check posTextView.
            page = 1;
            incomeList();
        }
    }

    @Override
    public void onClick(View v) {
        // No view ids are handled, so clicks on fzTipTv do nothing.
        switch (v.getId()) {
        }
    }

    private void initData() {
        setOnclickListeners(this, fzTipTv);

        yszdRv.setLayoutManager(new LinearLayoutManager(proConText));
        // The adapter gets this fragment as its parameter listener and gets businessType, so its
        // callbacks reach updateIncomeBeforeListener.
        decZdxxAdapter = new SpTenantZdxxAdapter(R.layout.adapter_land_room_dec_zdxx_fz_item, decZdxxFzList, "房租", this, businessType);
        yszdRv.setAdapter(decZdxxAdapter);
        // The first page is requested before the refresh listener is attached.
        incomeList();

        ptrlList.setVisibility(View.VISIBLE);
        ptrlDjList.setVisibility(View.GONE);
        ptrlList.setOnRefreshLoadMoreListener(this);

        initAdapterClick();
    }

    private void initAdapterClick() {
        decZdxxAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {


            }
        });
    }

    /**
     * 应收账单 列表
     */
    private void incomeList() {
        // Without a tenant id no request is made and the list stays as it is.
        if (tenantsId == null) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Every filter except tenantsId and the paging values is sent empty, so only the tenant
        // and page vary between requests.
        httpParams.put("cityId", "");
        httpParams.put("companyId", "");
        httpParams.put("groupId", "");
        httpParams.put("housingId", "");
        httpParams.put("pageNum", page);
        httpParams.put("pageSize", 20);
        httpParams.put("roomId", "");
        httpParams.put("storeId", "");
        httpParams.put("tenantsId", tenantsId);
        String baseUrl = "";
        // 2, 3 and 1 select their own endpoint; any other value leaves baseUrl empty.
        if (businessType == 2) {
            baseUrl = HttpUrlW.incomeList();
        } else if (businessType == 3) {
            baseUrl = HttpUrlHW.incomeList();
        } else if (businessType == 1) {
            baseUrl = HttpUrlJW.incomeList();
        }
        HttpUtils.get(proConText, baseUrl, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // Both the refresh and load-more indicators are stopped because either gesture may
                // have started this request.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("应收账单列表 房租 = " + s);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                IncomeTableVO incomeTableVO = GsonUtils.parseFromJson(s, IncomeTableVO.class);
                if (incomeTableVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(incomeTableVO.getCode())) {
                    // A refresh after three pages resets page to 1, clears the list and leaves
                    // only the new page of up to 20 rows.
                    if (page == 1) {
                        decZdxxFzList.clear();
                    }
                    decZdxxAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                    isLate = incomeTableVO.getData().getIsLate();
                    // A renewal count of 0 hides the tip; 1 or more shows it.
                    if (incomeTableVO.getData().getRenewalIncomeCount() > 0) {
                        fzTipTv.setVisibility(View.VISIBLE);
                    } else {
                        fzTipTv.setVisibility(View.GONE);
                    }
                    decZdxxAdapter.setIsLate(isLate, incomeTableVO.getData().getRenewalIncomeCount());
                    // New rows are appended to the shared list, so on later pages each load-more
                    // grows the list by up to pageSize rows.
                    decZdxxFzList.addAll(incomeTableVO.getData().getPageInfo());
                    decZdxxAdapter.notifyDataSetChanged();
                } else {
                    ToasterUtils.show(incomeTableVO.getMessage());
                }
            }

            @Override
            public void Before() {
                // The progress dialog is skipped when the fragment is detached or its activity is
                // finishing.
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        showProgressDialog();
                    }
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
        // A pull-down always restarts from page 1, which clears the list when the response
        // arrives.
        page = 1;
        incomeList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter moves forward before the request, so the next call to incomeList asks for
        // the following page.
        page++;
        incomeList();
    }


    @Override
    public void updateEarnestBeforeListener(EarnestBillVO item, int pos) {
    }

    @Override
    public void updateIncomeBeforeListener(IncomeTableVO.DataDTO.PageInfoDTO item, int pos) {
        // Only the bill's incomeId and payStatus are used; the row position is not.
        updateIncomeBefore(item.getIncomeId(), item.getPayStatus());
    }

    @Override
    public void updateIncomeBeforeListener(IncomeTableVO.DataDTO.PageInfoDTO item, int pos, String TypeUrl) {
    }

    /**
     * 收款前获取默认数据
     */
    private void updateIncomeBefore(String incomeId, int status) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("incomeId", incomeId);
        // This request always goes to the HttpUrlW endpoint; businessType is sent only as a
        // parameter.
        HttpUtils.post(proConText, HttpUrlW.updateIncomeBefore(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("修改应收状态前获取默认数据 = " + s);
                IncomeUpdateStatusVO incomeUpdateStatusVO = GsonUtils.parseFromJson(s, IncomeUpdateStatusVO.class);
                if (incomeUpdateStatusVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Code 10001 opens TenantDialog with type 19. Code 200 opens
                // LandRoomDecZdxxLsActivity with the returned data, its incomeId and the row's
                // payStatus. Any other code does nothing.
                if ("10001".equals(incomeUpdateStatusVO.getCode())) {
                    TenantDialog tenantDialog = new TenantDialog(19);
                    tenantDialog.show(getChildFragmentManager(), "TenantDialog");
                } else if ("200".equals(incomeUpdateStatusVO.getCode())) {
                    IncomeUpdateStatusVO.DataDTO dataBean = incomeUpdateStatusVO.getData();
                    startActivity(new Intent(getContext(), LandRoomDecZdxxLsActivity.class)
                            .putExtra("IncomeUpdateStatusVO", dataBean)
                            .putExtra("incomeId", dataBean.getIncomeId())
                            .putExtra("payStatus", status));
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
}
