/*
 * Shows a tenant's receivable rent bills in a paged pull-to-refresh list and opens a detail or
 * status-change screen for a bill. The room record arrives through newInstance or setRoomDecData,
 * and initView restores it from the arguments if needed. initView then registers with EventBus and
 * calls initData, which builds the adapter and loads page one. incomeList requests the current
 * page and either replaces or appends rows; refresh, load-more and the event handlers only set the
 * page before calling it. The three-argument listener callback fetches default status data from
 * the server before opening the status-change screen.
 */
package com.velvorio.module_all.fragment.zd;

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
import com.velvorio.module_all.activity.zd.LandRoomDecZdxxFzxqActivity;
import com.velvorio.module_all.activity.zd.LandRoomDecZdxxLsActivity;
import com.velvorio.module_all.adapter.LandRoomDecZdxxDjAdapter;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.event.QrCodeEvent;
import com.velvorio.module_qtg.adapter.QtgLandRoomDecZdxxAdapter;
import com.velvorio.module_zz.model.EarnestBillVO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.IncomeTableVO;
import com.velvorio.module_zz.model.IncomeUpdateStatusVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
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

public class LandRoomDecZdxxJlFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, LandRoomDecZdxxParamsListener {
    /**
     * Built in initData over decZdxxFzList, so incomeList changes rows by editing that list and
     * then notifying the adapter.
     */
    private QtgLandRoomDecZdxxAdapter decZdxxAdapter = null;
    private LandRoomDecZdxxDjAdapter decZdxxDjAdapter = null;
    private List<IncomeTableVO.DataDTO.PageInfoDTO> decZdxxFzList = new ArrayList<>();
    private List<EarnestBillVO> decZdxxDjList = new ArrayList<>();
    /**
     * One-based page number sent as pageNum; page 1 clears the list on success, and each higher
     * page appends up to 20 more rows.
     */
    private int page = 1;
    /**
     * Only read as a guard in the event handlers; while it is 1, the merge, split, update,
     * late-fee and history branches act.
     */
    private int posTextView=1;
    /**
     * Set to the tapped row on each item click.
     */
    private int startPos=-1;
    private RecyclerView yszdRv, djRv;
    private SmartRefreshLayout ptrlList, ptrlDjList;
    private TextView fzTipTv;
    /**
     * Late flag from the last successful list response, passed to the adapter together with the
     * renewal count.
     */
    private String isLate = "";
    /**
     * Room detail record; the list request, the item click and the status request all read the
     * tenant id or house business type from it, so it must be set before initData runs.
     */
    private DetailsBean.DataBean listDecModel = null;

    /**
     * Also stores the record as JSON in the arguments, but only when arguments already exist, so a
     * recreated fragment can rebuild the field.
     */
    public void setRoomDecData (DetailsBean.DataBean listDecModel) {
        this.listDecModel = listDecModel;
        if (getArguments() != null) {
            getArguments().putString("roomDecData", new Gson().toJson(listDecModel));
        }
    }

    /**
     * The data is kept in a field and also in the fragment arguments, so a fragment the system
     * recreates reads it back in initView; initData reads its house info right away.
     */
    public static LandRoomDecZdxxJlFragment newInstance (DetailsBean.DataBean data) {
        LandRoomDecZdxxJlFragment landRoomDecZdxxJlFragment = new LandRoomDecZdxxJlFragment();
        // The empty Bundle must be attached before setRoomDecData, which writes only into
        // arguments that already exist.
        landRoomDecZdxxJlFragment.setArguments(new Bundle());
        landRoomDecZdxxJlFragment.setRoomDecData(data);
        return landRoomDecZdxxJlFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_land_room_dec_zdxx_jl;
    }

    @Override
    protected void initView() {
        fzTipTv = (TextView) findViewById(R.id.fz_tip_tv);
        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        yszdRv = (RecyclerView) findViewById(R.id.yszd_rv);
        ptrlDjList = (SmartRefreshLayout) findViewById(R.id.ptrl_dj_list);
        djRv = (RecyclerView) findViewById(R.id.dj_rv);

        //监听eventBus事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Falls back to the arguments only when the field is empty, as after the system recreates
        // the fragment; the JSON is what setRoomDecData stored.
        if (listDecModel == null && getArguments() != null && getArguments().getString("roomDecData") != null) {
            listDecModel = new Gson().fromJson(getArguments().getString("roomDecData"), DetailsBean.DataBean.class);
        }


        // initData reads listDecModel at once, so the restore above must come first.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑eventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Every branch that reloads resets to the first page first, so the reload replaces the list
     * rather than appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel msg) {
        // The result names the sender and msg names the action; a delete always reloads, while the
        // other bill actions reload only when posTextView is 1.
        if (msg.getResult().equals("LandRoomDecZdxxFzxqActivity")) {
            //应收账单
            if (msg.getMsg().equals("delete")) {
                //删除账单
                page = 1;
                incomeList();
            } else if (msg.getMsg().equals("merge")) {
                //合并账单
                if (posTextView == 1) {
                    page = 1;
                    incomeList();
                }
            } else if (msg.getMsg().equals("caifen")) {
                //拆分账单
                if (posTextView == 1) {
                    page = 1;
                    incomeList();
                }
            } else if (msg.getMsg().equals("update")) {
                //修改账单
                if (posTextView == 1) {
                    page = 1;
                    incomeList();
                }
            }
        } else if (msg.getResult().equals("LandRoomZdxxFzxqZnjDialog")) {
            //收取滞纳金
            if (posTextView == 1) {
                // The status carries the adapter row index and msg carries the newly charged fee
                // as text; for example, a row at 5.0 with msg "2.5" becomes 7.5.
                int pos = msg.getStatus();
                double money = ConvertUtil.convertToDouble(msg.getMsg(), 0d) + decZdxxAdapter.getData().get(pos).getBreakLateFeeMoney();
                decZdxxAdapter.getData().get(pos).setBreakLateFeeMoney(money);
                // Only this row is redrawn and no request is made; the page count stays as loaded.
                decZdxxAdapter.notifyItemChanged(pos);
            }
        } else if (msg.getResult().equals("LandRoomDecZdxxLsActivity")) {
            if (posTextView == 1) {
                //修改账单后刷新列表
                page = 1;
                incomeList();
            }
        } else if (msg.getResult().equals("ArrearRecordFragment")) {
            //刷新列表
            page = 1;
            incomeList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void initData() {
        // Routes taps on the renewal tip view to onClick.
        setOnclickListeners(this, fzTipTv);

        yszdRv.setLayoutManager(new LinearLayoutManager(proConText));
        // The adapter receives this fragment and the house business type along with the shared
        // list and the rent label.
        decZdxxAdapter = new QtgLandRoomDecZdxxAdapter(R.layout.adapter_land_room_dec_zdxx_fz_qtg_item, decZdxxFzList, "房租", this, listDecModel.getHouse().getHouseInfo().getBusinessType());
        yszdRv.setAdapter(decZdxxAdapter);

        // Loads page 1 as soon as the adapter exists; the deposit list stays hidden, and only the
        // rent list gets refresh and load-more callbacks.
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
                startPos = position;
                String msg="";
                // Compares against the rows loaded so far, so with more pages still unloaded the
                // flagged row is only the last loaded bill.
                if (position==decZdxxFzList.size()-1){
                    //最后一条数据
                    msg="最后一条";
                }
                //应收账单
                startActivity(new Intent(proConText, LandRoomDecZdxxFzxqActivity.class)
                        .putExtra("incomeId", decZdxxFzList.get(position).getIncomeId())
                        .putExtra("businessType", listDecModel.getHouse().getHouseInfo().getBusinessType())
                        .putExtra("msg", msg)
                );
            }
        });
    }

    private void incomeList() {
        // Without a tenant or tenant id the method returns before any request, leaving both the
        // list and the refresh layout's state as they were.
        if (listDecModel.getTenants()==null){
            return;
        }

        if (listDecModel.getTenants().getTenantsId()==null){
            return;
        }

        // Only tenantsId and the paging values carry data; the other filters go out as empty
        // strings, and the page size is fixed at 20.
        Map<String, Object> map = new HashMap<>();
        map.put("cityId", "");
        map.put("companyId", "");
        map.put("groupId", "");
        map.put("housingId", "");
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("roomId", "");
        map.put("storeId", "");
        map.put("tenantsId", listDecModel.getTenants().getTenantsId());

        HttpUtils.post(proConText, HttpUrlAll.incomeList(), new Gson().toJson(map), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // Both finish calls run on failure and on success, so whichever gesture started
                // the load stops its indicator.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("应收账单列表" + " 房租" + " = " + data);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();

                IncomeTableVO bean = GsonUtils.parseFromJson(data, IncomeTableVO.class);
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(bean.getCode())) {
                    ToasterUtils.show(bean.getMessage());
                    return;
                } else {
                    // Clearing only on page 1 lets a refresh replace the rows and a load-more
                    // append to them; for example, after loading page 2 the list holds up to 40
                    // rows.
                    if (page == 1) {
                        decZdxxFzList.clear();
                    }
                    isLate = bean.getData().getIsLate();
                    // The tip is shown when renewalIncomeCount is above zero and hidden otherwise,
                    // on every successful response.
                    if (bean.getData().getRenewalIncomeCount()>0){
                        fzTipTv.setVisibility(View.VISIBLE);
                    }else{
                        fzTipTv.setVisibility(View.GONE);
                    }

                    // The empty view is set on each successful response and shows whenever the
                    // list is still empty after this page is added.
                    decZdxxAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                    decZdxxAdapter.setIsLate(isLate,bean.getData().getRenewalIncomeCount());
                    decZdxxFzList.addAll(bean.getData().getPageInfo());
                    decZdxxAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void Before() {
                // The dialog is skipped when the activity is gone or finishing, while Finished
                // still calls the remove.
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
        // Resetting to 1 makes incomeList clear the rows before adding the new page.
        page = 1;
        incomeList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before the call, so page names the page being requested; if the request fails,
        // page stays advanced.
        page += 1;
        incomeList();
    }

    @Override
    public void updateIncomeBeforeListener(IncomeTableVO.DataDTO.PageInfoDTO bean, int position) {

    }

    @Override
    public void updateIncomeBeforeListener(IncomeTableVO.DataDTO.PageInfoDTO bean, int startPosition, String isLate) {
        // The row position is not used; only the income id, pay status and late flag are forwarded
        // to the pre-check request.
        updateIncomeBefore(bean.getIncomeId(), bean.getPayStatus(), isLate);
    }

    @Override
    public void updateEarnestBeforeListener(EarnestBillVO bean, int position) {

    }

    //修改状态前执行
    private void updateIncomeBefore(String incomeId, int payStatus, String type) {
        // The server receives only the business type and income id; payStatus and type go straight
        // to the next screen.
        Map<String, Object> map = new HashMap<>();
        map.put("businessType", listDecModel.getHouse().getHouseInfo().getBusinessType());
        map.put("incomeId", incomeId);

        HttpUtils.post(proConText, HttpUrlAll.updateIncomePayBefore(), new Gson().toJson(map), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("修改应收状态前获取默认数据 = " + data);

                IncomeUpdateStatusVO bean = GsonUtils.parseFromJson(data, IncomeUpdateStatusVO.class);
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // Code 10001 opens TenantDialog with type 19 instead of the status screen, 200
                // opens the screen, and any other code shows the server's message.
                if ("10001".equals(bean.getCode())) {
                    TenantDialog tenantDialog = new TenantDialog(19);
                    tenantDialog.show(getChildFragmentManager(), "TenantDialog");
                    return;
                } else if ("200".equals(bean.getCode())) {
                    IncomeUpdateStatusVO.DataDTO dataObj = bean.getData();
                    // The whole response data object goes into the intent, together with its
                    // income id, the room id, the pay status, the late flag and the business type.
                    startActivity(new Intent(getContext(), LandRoomDecZdxxLsActivity.class)
                            .putExtra("IncomeUpdateStatusVO", dataObj)
                            .putExtra("incomeId", dataObj.getIncomeId())
                            .putExtra("roomId", listDecModel.getId())
                            .putExtra("payStatus", payStatus)
                            .putExtra("type", type)
                            .putExtra("businessType", listDecModel.getHouse().getHouseInfo().getBusinessType())
                    );
                } else {
                    ToasterUtils.show(bean.getMessage());
                    return;
                }
            }

            @Override
            public void Before() {
                // Unlike the list request, this shows the dialog without checking the activity
                // state.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Declared without a thread mode, so it runs on the thread that posts the event, unlike the
     * other handler, which is forced onto the main thread.
     */
    @Subscribe
    public void sentParsms(QrCodeEvent msg) {
        //收到刷新事件后重新加载列表
        if (msg.getType().equals("refresh")) {
            page = 1;
            incomeList();
        }
    }
}
