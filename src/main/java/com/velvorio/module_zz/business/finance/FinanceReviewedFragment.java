/*
 * Shows a paged list of reviewed finance records fetched from the server, 20 per request, with
 * pull-to-refresh, load-more and a summary bar that hides itself after three seconds. Filters
 * arrive as EventBus models and are kept in reviewedParamsModel, which setParams reads on every
 * list and summary request. The list and the adapter share dtoList, so each response is merged
 * into it and the adapter is told to redraw. Clicking a row through the adapter records its
 * position in financePos, and detail-result events later patch or remove that row in place, or
 * reload page one.
 */
package com.velvorio.module_zz.business.finance;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.FinanceReviewedParamsListener;
import com.velvorio.module_all.adapter.FinanceReviewedAdapter;
import com.velvorio.module_all.dialog.FinanceDetailsZcDialog;
import com.velvorio.module_all.listeners.FinanceReviewedFragmentController;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.FinanceDetailVO;
import com.velvorio.module_zz.model.FinanceMoneyVO;
import com.velvorio.module_zz.model.FinancePageVO;
import com.velvorio.module_zz.model.FinancePageVOModel;
import com.velvorio.module_zz.model.FinanceReviewedParamsModel;
import com.velvorio.net.HttpCallBack;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 财务管理已审核
 */

public class FinanceReviewedFragment extends BaseFragment implements FinanceReviewedFragmentController, View.OnClickListener, OnRefreshLoadMoreListener, FinanceReviewedParamsListener {
    private RecyclerView financeRv;
    private SmartRefreshLayout ptrlList;
    /**
     * One-based page number sent with each list request; refresh and new filters reset it to 1,
     * and the list callback uses 1 to decide between replacing and appending rows.
     */
    private int pageNum = 1;
    /**
     * The same list object is handed to the adapter in initView, so rows change only by clearing,
     * adding to or removing from this instance and then notifying the adapter.
     */
    private List<FinancePageVO> dtoList = new ArrayList<>();
    private FinanceReviewedAdapter adapter;
    private TextView tvSum;
    private LinearLayout llSum;
    /**
     * Set by setHandler each time the summary is shown, so onDestroy only clears callbacks posted
     * through the most recent handler.
     */
    private Handler handler;
    /**
     * Total record count from the last completed list response, kept as text and only read when
     * the summary line is built.
     */
    private String count;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_reviewed;
    }

    @Override
    protected void initView() {
        llSum = findViewById(R.id.ll_sum);
        tvSum = findViewById(R.id.tv_sum);
        ptrlList = findViewById(R.id.ptrl_list);
        financeRv = findViewById(R.id.finance_rv);
        financeRv.setLayoutManager(new LinearLayoutManager(proConText));
        // Passing this fragment as the controller lets the adapter call onDecClick when a row is
        // tapped.
        adapter = new FinanceReviewedAdapter(R.layout.adapter_finance_reviewed_item, dtoList, "已审核", FinanceReviewedFragment.this);
        financeRv.setAdapter(adapter);

        ptrlList.setOnRefreshLoadMoreListener(this);

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // First load uses page 1 and, with no filter received yet, only isBill=1.
        getListFinance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending three-second hide so it cannot touch llSum after the view is gone,
        // then stops event delivery.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        //解绑
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Stays null until a filter event arrives; while null, setParams falls back to isBill=1 alone.
     */
    private FinanceReviewedParamsModel reviewedParamsModel;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(FinanceReviewedParamsModel paramsModel) {
        if (null != paramsModel) {
            // Only filter models with isBill equal to 1 are taken; any other value leaves the
            // stored filter and list untouched.
            if (paramsModel.getIsBill() == 1) {
                this.reviewedParamsModel = paramsModel;
                Logger.d(" ===================== nide 2 "+ new Gson().toJson(this.reviewedParamsModel));
                // Back to page 1 so the response replaces the current rows instead of being
                // appended after them.
                pageNum = 1;
                getListFinance();
            }
        }
    }

    /**
     * Adapter position of the row last opened through onDecClick, or -1 before any row is tapped;
     * every detail branch below checks it and it is not reset afterwards.
     */
    private int financePos = -1;

    public FinanceReviewedFragment() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel event) {
        // Detail results are dispatched on the msg text; events from the other finance list only
        // trigger a reload.
        if (event.getResult().equals("FinanceDetailsActivity")) {
            switch (event.getMsg()) {
                case "1":
                    // 行销审核
                    if (financePos != -1){
                        // Marketing review: the status is stored as audit and mapped to the row
                        // status, for example status 2 gives row status 3, 0 gives 0 and 1 gives
                        // 2.
                        adapter.getData().get(financePos).setAudit(event.getStatus());
                        if (event.getStatus() == 2) {
                            // 拒绝
                            adapter.getData().get(financePos).setStatus(3);
                        } else if (event.getStatus() == 0){
                            // 删除
                            adapter.getData().get(financePos).setStatus(0);
                        }else if (event.getStatus() == 1) {
                            adapter.getData().get(financePos).setStatus(2);
                        }
                        adapter.notifyItemChanged(financePos);

                    }
                    break;
                case "2":
                    // 行政审核
                    if (financePos != -1){
                        // Administrative review: the status goes into review, and 2 maps to row
                        // status 4, 0 to 0 and 1 to 2, so only a rejection differs from the
                        // marketing branch.
                        adapter.getData().get(financePos).setReview(event.getStatus());
                        if (event.getStatus() == 2) {
                            // 拒绝
                            adapter.getData().get(financePos).setStatus(4);
                        }else if (event.getStatus() == 0){
                            // 删除
                            adapter.getData().get(financePos).setStatus(0);
                        }
                        else if (event.getStatus() == 1) {
                            adapter.getData().get(financePos).setStatus(2);
                        }
                        adapter.notifyItemChanged(financePos);
                    }
                    break;
                case "3":
                    // 出纳确认付款
                    if (financePos != -1){
                        // Status 0 drops the row; the range notify rebinds the rows after it so
                        // their positions shift down by one, for example deleting position 3 of 10
                        // leaves 9 rows with old positions 4 to 9 now at 3 to 8.
                        if (event.getStatus() == 0) {
                            // 删除
                            adapter.getData().remove(financePos);
                            adapter.notifyItemRemoved(financePos);
                            adapter.notifyItemRangeChanged(financePos,adapter.getData().size());
                            // 已出纳 驳回 通知未出纳
                            EventBus.getDefault().post(new EventBusModel("未支出|未收入", "FinanceReviewedFragment"));
                        } else if (event.getStatus() == 1){
                            // 确认
                            adapter.getData().get(financePos).setCashier(1);
                            adapter.getData().get(financePos).setIsRegectUpdate(0);
                            adapter.notifyItemChanged(financePos);
                        }
                    }
                    break;
                case "4":
                    // 最终审核 状态 0 删除 1 - 财务管理地已审核 2 - 拒绝
                    if (financePos != -1){
                        // A final rejection resets the audit, review and cashier steps to 0 before
                        // the final audit status is written.
                        if (event.getStatus() == 2) {
                            adapter.getData().get(financePos).setAudit(0);
                            adapter.getData().get(financePos).setReview(0);
                            adapter.getData().get(financePos).setCashier(0);
                        }
                        adapter.getData().get(financePos).setFinalAudit(event.getStatus());
                        adapter.notifyItemChanged(financePos);
                    }
                    break;
                case "finish": // 添加回来
                    // Both "finish" and "chDelete" reload page 1 instead of patching one row, but
                    // only once a row has been opened here.
                    if (financePos != -1){
                        pageNum = 1;
                        getListFinance();
                    }
                    break;

                case "chDelete": // 删除
                    if (financePos != -1){
                        pageNum = 1;
                        getListFinance();
                    }
                    break;


            }
        } else if (event.getResult().equals("FinanceReviewedNotFragment")) {
            // Only this message from the other list causes a reload; other messages from that
            // source are ignored.
            if (event.getMsg().equals("已支出|已收入")){
                pageNum = 1;
                getListFinance();
            }

        }
    }


    @Override
    public HttpParams setParams() {
        // Built fresh on every call, so the current pageNum and filter are read at request time;
        // both the list and the summary use it, which keeps the total in step with the filter.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("pageNum", pageNum, new boolean[0]);
        params.put("pageSize", 20, new boolean[0]);

        if (reviewedParamsModel != null) {
            params.put("isBill", reviewedParamsModel.getIsBill(), new boolean[0]);
            params.put("accountId", reviewedParamsModel.getAccountId(), new boolean[0]);
            params.put("audit", reviewedParamsModel.getAudit(), new boolean[0]);
            params.put("cause", reviewedParamsModel.getCause(), new boolean[0]);
            params.put("classify", reviewedParamsModel.getClassify(), new boolean[0]);
            params.put("code", reviewedParamsModel.getCode(), new boolean[0]);
            params.put("codeType", reviewedParamsModel.getCodeType(), new boolean[0]);
            params.put("dateType", reviewedParamsModel.getDateType(), new boolean[0]);
            params.put("doorNumber", reviewedParamsModel.getDoorNumber(), new boolean[0]);
            params.put("endDate", reviewedParamsModel.getEndDate(), new boolean[0]);
            params.put("fast", reviewedParamsModel.getFast(), new boolean[0]);
            params.put("housingId", reviewedParamsModel.getHousingId(), new boolean[0]);
            params.put("method", reviewedParamsModel.getMethod(), new boolean[0]);
            params.put("nature", reviewedParamsModel.getNature(), new boolean[0]);
            params.put("propertyId", reviewedParamsModel.getPropertyId(), new boolean[0]);
            params.put("remark", reviewedParamsModel.getRemark(), new boolean[0]);
            params.put("review", reviewedParamsModel.getReview(), new boolean[0]);
            params.put("startDate", reviewedParamsModel.getStartDate(), new boolean[0]);
            // storeIdStr is left out when empty, while every other filter field is sent as it is,
            // including empty or null values.
            if (!TextUtils.isEmpty(reviewedParamsModel.getStoreIdStr()))
                params.put("storeIdStr", reviewedParamsModel.getStoreIdStr(), new boolean[0]);
            params.put("userId", reviewedParamsModel.getUserId(), new boolean[0]);
            params.put("userIdType", reviewedParamsModel.getUserIdType(), new boolean[0]);
            params.put("finalAudit", reviewedParamsModel.getFinalAudit(), new boolean[0]);
        }else {
            // Without a filter, only isBill=1 is sent along with the paging values.
            params.put("isBill",1, new boolean[0]);
        }
        return params;

    }

    @Override
    public void getListFinance() {

        // The callbacks close the refresh and load-more indicators, merge the page into dtoList on
        // a 200 code, and show a message on failure.
        HttpUtils.get(proConText, HttpUrlW.getListFinance(), setParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                // Both indicators are closed because the same request serves pull-to-refresh and
                // load-more.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                if (pageNum > 1)
                    pageNum--;
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String Result) {
                Logger.d("查询财务列表 已审核 = " + Result);

                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();

                FinancePageVOModel financePageVOModel = GsonUtils.parseFromJson(Result, FinancePageVOModel.class);
                if (null == financePageVOModel) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as text, so a missing code also counts as an error and
                // leaves the list unchanged.
                if (!"200".equals(financePageVOModel.getCode())) {
                    ToasterUtils.show(financePageVOModel.getMessage());
                    return;
                }
                count = financePageVOModel.getCount();
                // Page 1 replaces the rows; later pages append, for example page 2 adds up to 20
                // records after the first 20.
                if (pageNum == 1) {
                    dtoList.clear();
                }
                // The empty view is set on each success, so it shows whenever the merged list ends
                // up empty.
                adapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                dtoList.addAll(financePageVOModel.getData());
                adapter.notifyDataSetChanged();

            }

            @Override
            public void Before() {
                // The progress dialog is skipped when the fragment has no activity or it is
                // closing.
                if (getActivity() == null)
                    return;
                if (getActivity().isFinishing())
                    return;
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void getFinanceMoney() {

        // Sends the same parameters as the list request, so the balance covers the same filter and
        // page values.
        HttpUtils.get(proConText, HttpUrlW.getFinanceMoney(), setParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String Result) {
                Logger.d("查询财务统计 已审核 = " + Result);

                FinanceMoneyVO financeMoneyVO = GsonUtils.parseFromJson(Result, FinanceMoneyVO.class);
                // The bar is hidden first and shown again only for a valid 200 response; a network
                // failure leaves its visibility as it was.
                llSum.setVisibility(View.GONE);
                if (financeMoneyVO == null || !"200".equals(financeMoneyVO.getCode())) {

                } else {
                    llSum.setVisibility(View.VISIBLE);
                    // The balance is rounded to two places, and the record count is read from the
                    // text saved by the list request with 0.00 as the fallback value.
                    tvSum.setText("余额：" + ConvertUtil.roundOne(financeMoneyVO.getData().getSurplusMoney(), 2) + "元" + " | " +
                            "合计" + ConvertUtil.roundOne(ConvertUtil.convertToDouble(count, 0.00), 2) + "条");
                    // Starts the timer that hides the bar again three seconds after it appears.
                    setHandler();

                }

            }

            @Override
            public void Before() {
                if (getActivity() == null)
                    return;
                if (getActivity().isFinishing())
                    return;
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });

    }

    private void setHandler() {
        // A new handler is made on every call, so an earlier pending hide still runs on its own
        // schedule.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llSum.setVisibility(View.GONE);
            }
        }, 3000);
    }

    @Override
    public void onDecClick(String financeId, String financeType, int pos, String msg, int businessType, int nature) {
        // The position is saved before branching so that detail events for either path patch the
        // correct row.
        financePos = pos;
        // Cashier rows open a detail dialog after one request; all other rows open
        // FinanceDetailsActivity with the row's identifiers as extras.
        if (financeType.equals("出纳")){
            getFinance(financeId,businessType);
        }else {
            startActivity(new Intent(proConText, FinanceDetailsActivity.class)
                    .putExtra("financeId", financeId)
                    .putExtra("financeType", financeType)
                    .putExtra("nature",nature)
                    .putExtra("msg", msg)
                    .putExtra("businessType", businessType));
        }
    }

    private void getFinance(String financeId, int businessType) {

        // The detail request needs both the record id and its business type.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType, new boolean[0]);
        params.put("financeId", financeId, new boolean[0]);

        HttpUtils.get(proConText, HttpUrlW.getFinance(), params, new HttpCallBack() {


            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String Result) {
                Logger.d("财务流水详情 =  === " + Result);
                FinanceDetailVO vo = GsonUtils.parseFromJson(Result, FinanceDetailVO.class);
                if (null == vo) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(vo.getCode())) {
                    ToasterUtils.show(vo.getMessage());
                    return;
                }
                FinanceDetailVO.DataDTO data = vo.getData();

                // The dialog receives the nature, cashier state, cashier name, an empty text
                // argument, the amount rounded to two places with a unit suffix, and the cashier
                // images.
                new FinanceDetailsZcDialog(proConText, financeId, data.getVo().getNature(), data.getVo().getCashier(), data.getVo().getCashierName(), "", ConvertUtil.roundOne(data.getVo().getMoney(), 2) + "元", data.getCashierImgs()).show(getChildFragmentManager(), "FinanceDetailsZcDialog");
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

    // 加载下一页
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request. If the request fails, it is moved back,
        // so the next load-more asks for the same page again.
        pageNum++;
        getListFinance();
    }

    // 刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads page 1 and the summary together; load-more fetches only the list, so the
        // summary is not updated when paging.
        pageNum = 1;
        getListFinance();
        getFinanceMoney();
    }

    @Override
    public void onClick(View v) {

    }
}
