/*
 * Shows the finance records that are still awaiting review as a paged pull-to-refresh list,
 * loading 20 per page, with a balance and count banner that appears briefly after each refresh.
 * The fields pageNum, reviewedParamsModel, dtoList and financePos hold state shared by the
 * methods. setParams turns the page and the current filter into query parameters for both the list
 * and the summary requests. onDecClick records the tapped row, so that EventBus messages sent back
 * from the details screen can update, remove or reload that row. Filter changes also arrive over
 * EventBus; subscription starts in initView and ends in onDestroy.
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

public class FinanceReviewedNotFragment extends BaseFragment implements FinanceReviewedFragmentController,
        View.OnClickListener, OnRefreshLoadMoreListener, FinanceReviewedParamsListener {
    private LinearLayout llSum;
    private TextView tvSum;
    private SmartRefreshLayout ptrlList;
    private RecyclerView financeRv;
    /**
     * One-based page number for the next list request. It is reset to 1 on pull-to-refresh, on a
     * search and on reload events, raised by onLoadMore, and lowered again when a request for a
     * page above 1 fails.
     */
    private int pageNum = 1;
    /**
     * The last applied search filter, or null until the first filter event with isBill 0 arrives;
     * while it is null, setParams sends only paging and isBill 0.
     */
    private FinanceReviewedParamsModel reviewedParamsModel;
    private FinanceReviewedAdapter adapter;
    /**
     * The same list instance is handed to the adapter. It is therefore changed in place with clear
     * and addAll rather than replaced, so the adapter keeps showing it.
     */
    private List<FinancePageVO> dtoList = new ArrayList<>();
    /**
     * Index of the row last tapped in onDecClick. While it is -1 (nothing tapped yet), the
     * EventBus handlers skip every row update and reload.
     */
    private int financePos = -1;
    private Handler handler;
    /**
     * Total record count as a string, taken from the last successful list response. The summary
     * banner reads it, and a value that cannot be converted shows as 0.
     */
    private String count;

    @Override
    protected void initView() {
        llSum = findViewById(R.id.ll_sum);
        tvSum = findViewById(R.id.tv_sum);
        ptrlList = findViewById(R.id.ptrl_list);
        financeRv = findViewById(R.id.finance_rv);
        // proConText comes from BaseFragment and is used as the Context for every view and request
        // in this class.
        financeRv.setLayoutManager(new LinearLayoutManager(proConText));
        // The adapter receives this fragment as its FinanceReviewedFragmentController, which is
        // how row taps reach onDecClick.
        adapter = new FinanceReviewedAdapter(R.layout.adapter_finance_reviewed_item, dtoList, "待审核", this);
        financeRv.setAdapter(adapter);
        ptrlList.setOnRefreshLoadMoreListener(this);
        // EventBus throws an exception when the same subscriber registers twice, so registration
        // only happens if it is not already in place.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
        // The first load runs with pageNum 1 and no filter, so the request carries isBill 0.
        getListFinance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(FinanceReviewedParamsModel reviewedParamsModel) {
        if (reviewedParamsModel != null) {//当搜索数据的时候
            if (reviewedParamsModel.getIsBill() == 0) {
                this.reviewedParamsModel = reviewedParamsModel;
                pageNum = 1;
                getListFinance();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("FinanceDetailsActivity")) {

            switch (eventBusModel.getMsg()) {
                // A delete or finish from the details screen reloads from page 1, but only after a
                // row has been tapped at least once.
                case "chDelete":
                case "finish":
                    if (financePos != -1) {
                        pageNum = 1;
                        getListFinance();
                    }
                    break;
                case "1"://审核
                    if (financePos != -1) {
                        // The audit status maps onto the row status: 2 becomes 3 and stores the
                        // failure reason from getType, 0 becomes 0, and 1 becomes 2. Any other
                        // value changes only the audit field. For example, status 2 gives audit 2,
                        // status 3 and auditIntroduction set to the reason.
                        adapter.getData().get(financePos).setAudit(eventBusModel.getStatus());
                        if (eventBusModel.getStatus() == 2) {
                            adapter.getData().get(financePos).setStatus(3);
                            //审核失败原因
                            adapter.getData().get(financePos).setAuditIntroduction(eventBusModel.getType());
                        } else if (eventBusModel.getStatus() == 0) {
                            adapter.getData().get(financePos).setStatus(0);
                        } else if (eventBusModel.getStatus() == 1) {
                            adapter.getData().get(financePos).setStatus(2);
                        }
                        adapter.notifyItemChanged(financePos);
                    }
                    break;
                case "2"://复核
                    if (financePos != -1) {
                        // This uses the same mapping as the audit case, except that a failed
                        // review (status 2) becomes row status 4 and the reason goes into
                        // reviewerIntroduction.
                        adapter.getData().get(financePos).setReview(eventBusModel.getStatus());
                        if (eventBusModel.getStatus() == 2) {
                            adapter.getData().get(financePos).setStatus(4);
                            //复核失败原因
                            adapter.getData().get(financePos).setReviewerIntroduction(eventBusModel.getType());
                        } else if (eventBusModel.getStatus() == 0) {
                            adapter.getData().get(financePos).setStatus(0);
                        } else if (eventBusModel.getStatus() == 1) {
                            adapter.getData().get(financePos).setStatus(2);
                        }
                        adapter.notifyItemChanged(financePos);
                    }
                    break;
                case "3"://出纳
                    if (financePos != -1) {
                        // Cashier status 0 resets audit and review to 0, stores cashier 0 and
                        // redraws the row. Status 1 takes the row off this list. Any other status
                        // does nothing.
                        if (eventBusModel.getStatus() == 0) {//-》失败
                            adapter.getData().get(financePos).setAudit(0);
                            adapter.getData().get(financePos).setReview(0);
                            //如果失败则 审核 复核状态回滚
                            adapter.getData().get(financePos).setCashier(eventBusModel.getStatus());
                            adapter.notifyItemChanged(financePos);
                        } else if (eventBusModel.getStatus() == 1) {//-》成功
                            adapter.getData().remove(financePos);
                            adapter.notifyItemRemoved(financePos);
                            // Re-binds every row after the removed one, since each of them moved
                            // up one position.
                            adapter.notifyItemRangeChanged(financePos, adapter.getData().size());
                            // Posts an EventBusModel carrying "已支出|已收入" and this fragment's name,
                            // so a subscriber listening for paid or received records can react.
                            EventBus.getDefault().post(new EventBusModel("已支出|已收入", "FinanceReviewedNotFragment"));
                        }
                    }

                    break;
                case "4"://最终审核
                    if (financePos != -1) {
                        // A failed final audit (status 2) also clears audit, review and cashier.
                        // The final audit status is stored whatever its value.
                        if (eventBusModel.getStatus() == 2) {//-》失败
                            adapter.getData().get(financePos).setAudit(0);
                            adapter.getData().get(financePos).setReview(0);
                            //如果失败则 审核 复核状态回滚
                            adapter.getData().get(financePos).setCashier(0);
                        }
                        adapter.getData().get(financePos).setFinalAudit(eventBusModel.getStatus());
                        adapter.notifyItemChanged(financePos);
                    }
                    break;
                case "3-1"://出纳（转账）
                    if (financePos != -1) {
                        // This matches case "3", except that a failed cashier step also sets
                        // paymentStatus to 2.
                        if (eventBusModel.getStatus() == 0) {//-》失败
                            adapter.getData().get(financePos).setAudit(0);
                            adapter.getData().get(financePos).setReview(0);
                            //转账待入账
                            adapter.getData().get(financePos).setPaymentStatus(2);
                            //如果失败则 审核 复核状态回滚
                            adapter.getData().get(financePos).setCashier(eventBusModel.getStatus());
                            adapter.notifyItemChanged(financePos);
                        } else if (eventBusModel.getStatus() == 1) {//-》成功
                            adapter.getData().remove(financePos);
                            adapter.notifyItemRemoved(financePos);
                            adapter.notifyItemRangeChanged(financePos, adapter.getData().size());
                            EventBus.getDefault().post(new EventBusModel("已支出|已收入", "FinanceReviewedNotFragment"));
                        }
                    }
                    break;
            }
        } else if (eventBusModel.getResult().equals("FinanceReviewedFragment")) {
            // Another screen signals that the unpaid and unreceived list has changed, so this one
            // reloads from the first page.
            if (eventBusModel.getMsg().equals("未支出|未收入")) {
                pageNum = 1;
                getListFinance();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_reviewed;
    }

    @Override
    public void onClick(View view) {

    }

    //创建请求参数
    @Override
    public HttpParams setParams() {
        // A new parameter set is built on every call from the current pageNum and filter. Both
        // getListFinance and getFinanceMoney use it, so the summary always matches the list's
        // filter.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageNum", pageNum);//当前页码
        httpParams.put("pageSize", 20);//当前条数
        if (reviewedParamsModel != null) {//有值
            httpParams.put("isBill", reviewedParamsModel.getIsBill());//是否展示账单
            httpParams.put("accountId", reviewedParamsModel.getAccountId());//收款账户id
            httpParams.put("audit", reviewedParamsModel.getAudit());//审核
            httpParams.put("cause", reviewedParamsModel.getCause());//费用原因
            httpParams.put("classify", reviewedParamsModel.getClassify());//状态（0:流水 1:待处理）
            httpParams.put("code", reviewedParamsModel.getCode());//搜索条件
            httpParams.put("codeType", reviewedParamsModel.getCodeType());//搜索条件类型
            httpParams.put("dateType", reviewedParamsModel.getDateType());//日期类型（0:支出时间 1:创建时间）
            httpParams.put("doorNumber", reviewedParamsModel.getDoorNumber());//到账编号
            httpParams.put("endDate", reviewedParamsModel.getEndDate());//结束时间
            httpParams.put("fast", reviewedParamsModel.getFast());//快捷搜索 判断点击第几个
            httpParams.put("housingId", reviewedParamsModel.getHousingId());//房源id
            httpParams.put("method", reviewedParamsModel.getMethod());//转账方式
            httpParams.put("nature", reviewedParamsModel.getNature());//1.转账、2.出帐、 3.押金、4.充值、5.提现
            httpParams.put("propertyId", reviewedParamsModel.getPropertyId());//公司id
            httpParams.put("remark", reviewedParamsModel.getRemark());//备注
            httpParams.put("review", reviewedParamsModel.getReview());//复核
            httpParams.put("startDate", reviewedParamsModel.getStartDate());//开始时间
            // storeIdStr is sent only when it is non-empty. Every other filter field is put as it
            // is, even when empty.
            if (!TextUtils.isEmpty(reviewedParamsModel.getStoreIdStr()))
                httpParams.put("storeIdStr", reviewedParamsModel.getStoreIdStr());//门店id
            httpParams.put("userId", reviewedParamsModel.getUserId());//人员id
            httpParams.put("userIdType", reviewedParamsModel.getUserIdType());//人员类型 （1:付款人 2:负责人）
            httpParams.put("finalAudit", reviewedParamsModel.getFinalAudit());//最终审核
        } else {//为空
            httpParams.put("isBill", 0);
        }
        return httpParams;
    }

    //请求列表
    @Override
    public void getListFinance() {
        // Fetches the page held in pageNum. The callbacks close the refresh or load-more spinner
        // and either replace or append the rows.
        HttpUtils.get(proConText, HttpUrlW.getListFinance(), setParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                // One callback serves both refresh and load-more, so both spinners are finished,
                // whichever started the request.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                if (pageNum > 1) pageNum--;
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("查询财务列表 未审核 = " + data);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                // A body that cannot be parsed into the model is handled like a server error: a
                // page above 1 is rolled back and a toast is shown.
                FinancePageVOModel financePageVOModel = GsonUtils.parseFromJson(data, FinancePageVOModel.class);
                if (financePageVOModel == null) {
                    if (pageNum > 1) pageNum--;
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(financePageVOModel.getCode())) {
                        // count is updated on load-more too, so the banner always shows the latest
                        // total from the server.
                        count = financePageVOModel.getCount();
                        // Page 1 replaces the list and later pages append. A failed load-more
                        // rolls pageNum back, so the next load-more asks for that page again.
                        if (pageNum == 1) {//第一页
                            dtoList.clear();
                        }
                        // The empty view is set again on each success, so it appears whenever the
                        // list ends up with no rows.
                        adapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                        dtoList.addAll(financePageVOModel.getData());
                        // A full redraw is used because page 1 replaces every row.
                        adapter.notifyDataSetChanged();
                    } else {
                        if (pageNum > 1) pageNum--;
                        ToasterUtils.show(financePageVOModel.getMessage());
                    }
                }
            }

            @Override
            public void Before() {
                // The progress dialog is shown only while the hosting activity exists and is not
                // finishing.
                if (getActivity() != null && !getActivity().isFinishing())
                    showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    //请求统计
    @Override
    public void getFinanceMoney() {
        // Fetches the balance total with the same parameters as the list, then shows the banner
        // for three seconds.
        HttpUtils.get(proConText, HttpUrlW.getFinanceMoney(), setParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("查询财务统计 未审核 = " + data);
                FinanceMoneyVO financeMoneyVO = GsonUtils.parseFromJson(data, FinanceMoneyVO.class);
                // The banner is hidden first, so it stays hidden on a parse failure or any code
                // other than 200.
                llSum.setVisibility(View.GONE);
                if (financeMoneyVO != null) {
                    if ("200".equals(financeMoneyVO.getCode())) {
                        llSum.setVisibility(View.VISIBLE);
                        Logger.d("================= 你的条数 = " + financeMoneyVO.getCount());
                        // The balance is rounded to two places. The count comes from the last
                        // successful list response, and because onRefresh starts both requests
                        // together, it shows whichever list reply had arrived by then.
                        tvSum.setText("余额：" + ConvertUtil.roundOne(financeMoneyVO.getData().getSurplusMoney(), 2) + "元" + " | 合计" + ConvertUtil.roundOne(ConvertUtil.convertToDouble(count, 0), 2) + "条");
                        //设置时间 3秒后隐藏
                        setHandler();
                    }
                }
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Each call creates a new Handler and posts a hide of the banner after 3000 ms. Hides posted
     * by earlier calls are not removed and still run on their own schedule.
     */
    private void setHandler() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llSum.setVisibility(View.GONE);
            }
        }, 3000);
    }

    //回调
    @Override
    public void onDecClick(String id, String tvType, int pos, String msg, int businessType, int nature) {
        Logger.d("================= 位置 0 " + pos);
        financePos = pos;
        if (tvType.equals("出纳")) {//出纳 根据id查详情
            getFinance(id, businessType);
        } else {
            startActivity(new Intent(proConText, FinanceDetailsActivity.class)
                    .putExtra("financeId", id)
                    .putExtra("financeType", tvType)
                    .putExtra("nature", nature)
                    .putExtra("msg", msg)
                    .putExtra("businessType", businessType));
        }

    }

    //出纳 详情
    private void getFinance(final String id, int businessType) {
        // Builds its own parameters instead of calling setParams, because the detail lookup needs
        // only the business type and the record id.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);//业务类型 1:转账 2:出帐 3:押金 4:充值 5:提现
        httpParams.put("financeId", id);//流水id
        HttpUtils.get(proConText, HttpUrlW.getFinance(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("财务流水详情 =  === " + data);
                FinanceDetailVO detailVO = GsonUtils.parseFromJson(data, FinanceDetailVO.class);
                if (detailVO == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(detailVO.getCode())) {
                        FinanceDetailVO.DataDTO dto = detailVO.getData();
                        // On code 200 the dialog gets the record's nature, cashier fields, an
                        // empty string, the amount rounded to two places with "元" appended, and
                        // the cashier images. It is shown through the child fragment manager.
                        FinanceDetailsZcDialog financeDetailsZcDialog = new FinanceDetailsZcDialog(proConText,
                                id,
                                dto.getVo().getNature(),
                                dto.getVo().getCashier(),
                                dto.getVo().getCashierName(),
                                "",
                                ConvertUtil.roundOne(dto.getVo().getMoney(), 2) + "元",
                                dto.getCashierImgs());
                        financeDetailsZcDialog.show(getChildFragmentManager(), "FinanceDetailsZcDialog");
                    } else {
                        ToasterUtils.show(detailVO.getMessage());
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

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1 and also reloads the summary banner. The two requests run
        // independently, and each shows and removes the progress dialog itself.
        pageNum = 1;
        getListFinance();
        getFinanceMoney();
    }

    //刷新更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request and is rolled back on failure.
        pageNum++;
        getListFinance();
    }
}
