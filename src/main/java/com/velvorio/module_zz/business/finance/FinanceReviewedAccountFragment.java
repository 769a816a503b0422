/*
 * Shows a paged list of reviewed account-entry finance records fetched over HTTP 20 rows at a
 * time, and keeps those rows in step with changes sent over EventBus from the detail screen. A
 * filter model arriving on EventBus is stored and resets paging to page 1. setParams builds one
 * query from the page number and that filter, and both the list request and the totals request use
 * it. Pull-to-refresh reloads page 1 and fetches totals, which appear in a banner that hides
 * itself after three seconds. Tapping a row records its position so later events can patch that
 * row in place.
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

/**
 * 功能描述：财务-已审核-账务
 */

public class FinanceReviewedAccountFragment extends BaseFragment implements FinanceReviewedFragmentController,
        View.OnClickListener, OnRefreshLoadMoreListener, FinanceReviewedParamsListener {
    /**
     * Totals banner: it is shown only after a successful totals response and hidden again by
     * setHandler's delayed runnable.
     */
    private LinearLayout llSum;
    private TextView tvSum;
    private SmartRefreshLayout ptrlList;
    private RecyclerView financeRv;

    /**
     * Built on dtoList, which getListFinance clears or appends to before calling
     * notifyDataSetChanged.
     */
    private FinanceReviewedAdapter adapter;

    /**
     * 1-based page sent as pageNum. It is reset to 1 on refresh, on a new filter and on
     * finish/delete events, and incremented on load-more.
     */
    private int pageNum = 1;
    private List<FinancePageVO> dtoList =new ArrayList<>();

    /**
     * -1 means no row has been tapped yet; every EventBus branch skips its reload or patch while
     * it is -1. onDecClick sets it.
     */
    private int financePos=-1;//点击的第几项

    /**
     * Total row count string from the last successful list response; the totals banner shows it,
     * using 0.0 when it cannot be converted.
     */
    private String count;//总条数

    /**
     * Replaced on each successful totals response; onDestroy clears its pending callbacks so the
     * hide runnable does not fire after the fragment is gone.
     */
    private Handler handler;
    //查询的参数模型
    private FinanceReviewedParamsModel reviewedParamsModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_reviewed;
    }

    @Override
    protected void initView() {
        llSum = findViewById(R.id.ll_sum);
        tvSum=findViewById(R.id.tv_sum);
        ptrlList=findViewById(R.id.ptrl_list);
        financeRv=findViewById(R.id.finance_rv);

        // Vertical list of rows.
        financeRv.setLayoutManager(new LinearLayoutManager(proConText));

        // Passing this as the listener routes row taps to onDecClick.
        adapter=new FinanceReviewedAdapter(R.layout.adapter_finance_reviewed_item,dtoList,
                "流水帐",this);
        financeRv.setAdapter(adapter);
        ptrlList.setOnRefreshLoadMoreListener(this);

        // The isRegistered check stops a second initView call from registering twice, which
        // EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Initial load with pageNum 1 and no filter, so setParams sends only paging plus isBill=1.
        getListFinance();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending banner-hide runnable that would otherwise touch views after destroy.
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * New filter criteria replace the old ones entirely. Going back to page 1 makes the response
     * replace the list instead of appending to it. A null model is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(FinanceReviewedParamsModel paramsModel){
        if(paramsModel!=null){
            this.reviewedParamsModel=paramsModel;
            pageNum=1;
            getListFinance();
        }
    }

    /**
     * Only events whose result is "FinanceDetailsActivity" are handled. msg names the step:
     * "finish"/"chDelete", "1" audit, "2" review, "3" cashier, "4" final audit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model){
        if(model.getResult().equals("FinanceDetailsActivity")){
            switch (model.getMsg()){
                // The tapped row may have changed or been deleted, so page 1 is reloaded instead
                // of patching it.
                case "finish":
                case "chDelete":
                    if(financePos!=-1) {
                        pageNum = 1;
                        getListFinance();
                    }
                    break;
                //审核
                case "1":
                    // Audit outcome to row status: 2→3, 0→0, 1→2. Other values set audit but leave
                    // status alone. Example: status 2 stores audit=2 and status=3.
                    if(financePos!=-1){
                        adapter.getData().get(financePos).setAudit(model.getStatus());
                        if(model.getStatus()==2){
                            adapter.getData().get(financePos).setStatus(3);
                        }else if(model.getStatus()==0){
                            adapter.getData().get(financePos).setStatus(0);
                        }else if(model.getStatus()==1){
                            adapter.getData().get(financePos).setStatus(2);
                        }
                        // Redraws only the patched row, without refetching.
                        adapter.notifyItemChanged(financePos);
                    }
                    break;
                //复审
                case "2":
                    if(financePos!=-1){
                        // Review outcome to row status: 2→4, 0→0, 1→2. Review is always set to the
                        // event's status.
                        adapter.getData().get(financePos).setReview(model.getStatus());
                        if(model.getStatus()==2){
                            adapter.getData().get(financePos).setStatus(4);
                        }else if(model.getStatus()==0){
                            adapter.getData().get(financePos).setStatus(0);
                        }else if(model.getStatus()==1){
                            adapter.getData().get(financePos).setStatus(2);
                        }
                        adapter.notifyItemChanged(financePos);
                    }
                    break;
                //出纳
                case "3":
                    if(financePos!=-1){
                        // A cashier status of 0 clears audit and review. Any other value clears
                        // isRegectUpdate. In both cases cashier then takes the event's status.
                        if(model.getStatus()==0){
                            adapter.getData().get(financePos).setAudit(0);
                            adapter.getData().get(financePos).setReview(0);
                        }else {
                            adapter.getData().get(financePos).setIsRegectUpdate(0);
                        }
                        adapter.getData().get(financePos).setCashier(model.getStatus());
                        adapter.notifyItemChanged(financePos);
                    }
                    break;
                //终审
                case "4":
                    if(financePos!=-1){
                        // A final-audit status of 2 also clears audit, review and cashier. Any
                        // other value changes only finalAudit.
                        if(model.getStatus()==2){
                            adapter.getData().get(financePos).setAudit(0);
                            adapter.getData().get(financePos).setReview(0);
                            adapter.getData().get(financePos).setCashier(0);
                        }
                        adapter.getData().get(financePos).setFinalAudit(model.getStatus());
                        adapter.notifyItemChanged(financePos);
                    }
                    break;
            }
        }
    }

    @Override
    public HttpParams setParams() {
        // Page size is fixed at 20, so page n asks for rows 20(n-1)+1 to 20n.
        HttpParams httpParams= HttpUtils.getHttpParams();
        httpParams.put("pageNum",pageNum);
        httpParams.put("pageSize",20);
        // With a filter, every field is sent, and storeIdStr is added only when non-empty. Without
        // one, only paging and isBill=1 are sent.
        if(reviewedParamsModel!=null){
            httpParams.put("isBill",reviewedParamsModel.getIsBill().intValue());
            httpParams.put("accountId",reviewedParamsModel.getAccountId());
            httpParams.put("audit",reviewedParamsModel.getAudit());
            httpParams.put("cause",reviewedParamsModel.getCause());
            httpParams.put("classify",reviewedParamsModel.getClassify());
            httpParams.put("code",reviewedParamsModel.getCode());
            httpParams.put("codeType",reviewedParamsModel.getCodeType());
            httpParams.put("dateType",reviewedParamsModel.getDateType());
            httpParams.put("doorNumber",reviewedParamsModel.getDoorNumber());
            httpParams.put("endDate",reviewedParamsModel.getEndDate());
            httpParams.put("fast",reviewedParamsModel.getFast());
            httpParams.put("housingId",reviewedParamsModel.getHousingId());
            httpParams.put("method",reviewedParamsModel.getMethod());
            httpParams.put("nature",reviewedParamsModel.getNature());
            httpParams.put("propertyId",reviewedParamsModel.getPropertyId());
            httpParams.put("remark",reviewedParamsModel.getRemark());
            httpParams.put("review",reviewedParamsModel.getReview());
            httpParams.put("startDate",reviewedParamsModel.getStartDate());

            if(!TextUtils.isEmpty(reviewedParamsModel.getStoreIdStr()))
                httpParams.put("storeIdStr",reviewedParamsModel.getStoreIdStr());

            httpParams.put("userId",reviewedParamsModel.getUserId());
            httpParams.put("userIdType",reviewedParamsModel.getUserIdType());
            httpParams.put("finalAudit",reviewedParamsModel.getFinalAudit());
            httpParams.put("businessType",reviewedParamsModel.getBusinessType());
        }else
            httpParams.put("isBill",1);

        return httpParams;
    }

    //查看列表
    @Override
    public void getListFinance() {
        // setParams runs at call time, so the request carries the current pageNum and filter.
        HttpUtils.get(proConText, HttpUrlW.getListFinance(), setParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                // Both finish calls are made because this one callback serves refresh and
                // load-more alike. Only the active one has any effect.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("查询财务列表 已审核 = "+s);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                // A null result means the body could not be parsed into the model.
                FinancePageVOModel model= GsonUtils.parseFromJson(s,FinancePageVOModel.class);
                if(model==null){
                    ToasterUtils.show("网络访问失败");
                }else {
                    if("200".equals(model.getCode())){
                        count=model.getCount();
                        // Page 1 replaces the list and later pages append to it. Example: after
                        // page 1 has loaded, load-more sets pageNum to 2 and adds the next 20 rows
                        // below.
                        if(pageNum==1){
                            dtoList.clear();
                        }
                        // Setting the empty view after a success shows the "no data" placeholder
                        // only when the list is still empty.
                        adapter.setEmptyView(getEmpeyViews(getActivity(),"暂无数据"));
                        dtoList.addAll(model.getData());
                        adapter.notifyDataSetChanged();
                    }else {
                        ToasterUtils.show(model.getMessage());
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

    //合计
    @Override
    public void getFinanceMoney(){
        HttpUtils.get(proConText, HttpUrlW.getFinanceMoney(), setParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("查询财务统计 已审核 = "+s);
                FinanceMoneyVO model=GsonUtils.parseFromJson(s,FinanceMoneyVO.class);
                // Hiding first leaves the banner hidden when the response is unparseable or not
                // 200.
                llSum.setVisibility(View.GONE);
                if(model!=null&&"200".equals(model.getCode())){
                    llSum.setVisibility(View.VISIBLE);
                    // Balance rounded to 2 decimals, followed by the row count from the latest
                    // list response. Example: count "35" gives 35.0, which prints in the rounded
                    // form from roundOne.
                    tvSum.setText("余额："+ ConvertUtil.roundOne(model.getData().getSurplusMoney(),2)+"元"+" | "+"合计"+
                            ConvertUtil.roundOne(ConvertUtil.convertToDouble(count,0.0),2)+"条");
                    // Schedules the banner to hide 3000 ms after it appears.
                    setHandler();
                }
            }

            @Override
            public void Before() {
                // Skips the progress dialog when the host activity is gone or finishing.
                if(getActivity()!=null&&!getActivity().isFinishing()){
                    showProgressDialog("请稍候");
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    private void setHandler(){
        // A Handler built with no arguments posts to the current thread's looper. This callback
        // runs on it, so the runnable can change views.
        handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llSum.setVisibility(View.GONE);
            }
        },3000);
    }

    @Override
    public void onDecClick(String financeId,String financeType,int pos, String msg, int businessType,int nature) {
        // The position is kept so EventBus replies can patch this row. A financeType of "出纳" opens
        // a dialog, and every other type opens the detail activity.
        financePos=pos;
        if(financeType.equals("出纳")){
            getFinance(financeId,businessType);
        }else {
            // FinanceDetailsActivity later posts EventBusModel results that
            // sentParsms(EventBusModel) applies to financePos.
            startActivity(new Intent(proConText,FinanceDetailsActivity.class).putExtra("financeId",financeId)
                    .putExtra("financeType",financeType).putExtra("nature",nature)
                    .putExtra("msg",msg).putExtra("businessType",businessType));
        }
    }

    /**
     * Fetches one record by id and businessType. On a 200 response it opens FinanceDetailsZcDialog
     * with its nature, cashier state, cashier name, money rounded to 2 decimals with "元" appended,
     * and cashier images.
     */
    private void getFinance(String financeId,int businessType){
        HttpParams httpParams= HttpUtils.getHttpParams();

        httpParams.put("businessType",businessType);
        httpParams.put("financeId",financeId);
        HttpUtils.get(proConText, HttpUrlW.getFinance(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("财务流水详情 =  === "+s);
                FinanceDetailVO model=GsonUtils.parseFromJson(s,FinanceDetailVO.class);
                if(model==null){
                    ToasterUtils.show("网络访问失败");
                }else {
                    if("200".equals(model.getCode())){
                        FinanceDetailVO.DataDTO data=model.getData();
                        new FinanceDetailsZcDialog(proConText,financeId,data.getVo().getNature(),
                                data.getVo().getCashier(),data.getVo().getCashierName(),"",ConvertUtil.roundOne(data.getVo().getMoney(),2)+"元",
                                data.getCashierImgs())
                                .show(getChildFragmentManager(),"FinanceDetailsZcDialog");
                    }else {
                        ToasterUtils.show(model.getMessage());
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is incremented before the request, so setParams asks for the next page, and the
        // success handler appends because pageNum is no longer 1.
        pageNum++;
        getListFinance();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1 and fires the list and totals requests together. The banner's count
        // is whatever count holds when the totals response arrives.
        pageNum=1;
        getListFinance();
        getFinanceMoney();
    }

}
