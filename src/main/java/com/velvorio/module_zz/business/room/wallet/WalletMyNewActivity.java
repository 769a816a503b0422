/*
 * Shows a merchant wallet: the balance of the chosen pay account and four switchable panels, which
 * are the income and expense flow, withdrawal records, recharge records and bank account details.
 * Startup runs as a chain of requests: initView binds the views, initData wires them up, initDate
 * sets a date window ending today and calls getBalance("init"). That call's success runs
 * getIncomePayRecord("init"), whose success runs getPayAccount to fill the list of accounts the
 * user can switch to. The msgContent string passed along each call decides the next step. Each
 * list panel keeps its own page counter and backing list, and shares the one date window.
 */
package com.velvorio.module_zz.business.room.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.WalletMyNewAccountDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.model.AccountQueryVO;
import com.velvorio.module_zz.model.AccountQueryVOModel;
import com.velvorio.module_zz.model.BankVO;
import com.velvorio.module_zz.model.BankVOModel;
import com.velvorio.module_zz.model.CustomerQueryAccountFlowVO;
import com.velvorio.module_zz.model.CustomerQueryAccountTotalModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.WalletAccountVO;
import com.velvorio.module_zz.model.WalletAccountVOModel;
import com.velvorio.module_zz.model.WithdrawalRecordVO;
import com.velvorio.module_zz.model.WithdrawalRecordVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 我的钱包
 */
public class WalletMyNewActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private ImageView mIv;
    private RoundLinearLayout qhzhRl;
    private LinearLayout kyjeLl;
    private TextView kyPriceTv;
    private LinearLayout ztPriceLl;
    private TextView ztPriceTv;
    private RoundLinearLayout szmxRl;
    private RoundLinearLayout txlsRl;
    private RoundLinearLayout czlsRl;
    private RoundLinearLayout zhxxRl;
    private SmartRefreshLayout ptrlListSz;
    private RecyclerView szRv;
    private SmartRefreshLayout ptrlListTx;
    private RecyclerView txRv;
    private SmartRefreshLayout ptrlListCz;
    private RecyclerView czRv;
    private LinearLayout zhxxLl;
    private TextView shhTv;
    private TextView shmcTv;
    private TextView yxkhTv;
    private TextView yhmcTv;
    private TextView yzsjhTv;
    private RoundTextView txRt;
    private RoundTextView czRt;

    /**
     * Last balance response from getBalance; stays null until a successful response carries data,
     * and initGetBalance reads it to fill the two balance labels.
     */
    private AccountQueryVO accountQueryVO = null;    //获取余额

    /**
     * Tab backgrounds in a fixed order: index 0 to 3 must match the pos values that onClick passes
     * to setRlList, or the wrong tab is highlighted.
     */
    private List<RoundLinearLayout> rlList = new ArrayList<>();

    /**
     * One page counter per list panel, starting at 1. A response for page 1 replaces that panel's
     * list, and any later page is appended to it.
     */
    private int pageNumSz = 1;
    private int pageNumTx = 1;
    private int pageNumCz = 1;
    /**
     * Set once in initDate and sent unchanged by all three record requests; the balance, bank and
     * account requests do not send them.
     */
    private String startTime = ""; //开始时间 yyyy-MM-dd
    private String endTime = "";//结束时间yyyy-MM-dd

    /**
     * Backing list handed to szAdapter, so adding to it and calling notifyDataSetChanged redraws
     * the rows. Its size also decides which row hides its divider.
     */
    private List<CustomerQueryAccountFlowVO> flowVOList = new ArrayList<>();
    private RBaseAdapter<CustomerQueryAccountFlowVO> szAdapter;

    private List<WithdrawalRecordVO> recordVOListTx = new ArrayList<>();
    private RBaseAdapter<WithdrawalRecordVO> txAdapter;

    private List<WithdrawalRecordVO> recordVOListCz = new ArrayList<>();
    private RBaseAdapter<WithdrawalRecordVO> czAdapter;


    /**
     * Bank details from the last successful getBankPay response that carried data; initGetBankPay
     * copies them into the account info panel.
     */
    private BankVO bankVO = null;
    /**
     * Sent by getBalance; starts empty and is replaced only when an account is chosen in the
     * selection dialog.
     */
    private String payId = "";
    /**
     * Accounts offered by the switch dialog, filled by getPayAccount. accountVO is the user's last
     * choice, null until one is made, and is used to preselect the dialog row.
     */
    private List<WalletAccountVO> accountVOList = new ArrayList<>();
    private WalletAccountVO accountVO = null;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_wallet_my_new;
    }


    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);

        setTitle("我的钱包");
        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        mIv = (ImageView) findViewById(R.id.mIv);
        qhzhRl = (RoundLinearLayout) findViewById(R.id.qhzh_rl);
        kyjeLl = (LinearLayout) findViewById(R.id.kyje_ll);
        kyPriceTv = (TextView) findViewById(R.id.ky_price_tv);
        ztPriceLl = (LinearLayout) findViewById(R.id.zt_price_ll);
        ztPriceTv = (TextView) findViewById(R.id.zt_price_tv);
        szmxRl = (RoundLinearLayout) findViewById(R.id.szmx_rl);
        txlsRl = (RoundLinearLayout) findViewById(R.id.txls_rl);
        czlsRl = (RoundLinearLayout) findViewById(R.id.czls_rl);
        zhxxRl = (RoundLinearLayout) findViewById(R.id.zhxx_rl);
        ptrlListSz = (SmartRefreshLayout) findViewById(R.id.ptrl_list_sz);
        szRv = (RecyclerView) findViewById(R.id.sz_rv);
        ptrlListTx = (SmartRefreshLayout) findViewById(R.id.ptrl_list_tx);
        txRv = (RecyclerView) findViewById(R.id.tx_rv);
        ptrlListCz = (SmartRefreshLayout) findViewById(R.id.ptrl_list_cz);
        czRv = (RecyclerView) findViewById(R.id.cz_rv);
        zhxxLl = (LinearLayout) findViewById(R.id.zhxx_ll);
        shhTv = (TextView) findViewById(R.id.shh_tv);
        shmcTv = (TextView) findViewById(R.id.shmc_tv);
        yxkhTv = (TextView) findViewById(R.id.yxkh_tv);
        yhmcTv = (TextView) findViewById(R.id.yhmc_tv);
        yzsjhTv = (TextView) findViewById(R.id.yzsjh_tv);
        txRt = (RoundTextView) findViewById(R.id.tx_rt);
        czRt = (RoundTextView) findViewById(R.id.cz_rt);

        // Must run after every view above is bound, because it attaches listeners and adapters to
        // these views and starts the network chain.
        initData();

        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    private void initData() {
        setOnRefreshLoadMoreListener();
        // Routes taps on the account switch, in-transit funds, the four tabs and the two action
        // buttons to onClick.
        setOnclickListeners(this, qhzhRl, ztPriceLl, szmxRl, txlsRl, czlsRl, zhxxRl, czRt, txRt);

        // Cleared before filling so that a repeated call does not add the tabs twice. The add
        // order gives the indices used by setRlList.
        rlList.clear();
        rlList.add(szmxRl);
        rlList.add(txlsRl);
        rlList.add(czlsRl);
        rlList.add(zhxxRl);


        // Adapters are built before initDate starts any request, because the response handlers
        // write into these adapters and their lists.
        initAdapterSz();
        initAdapterTx();
        initAdapterCz();

        initDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Reacts only when both the result and msg fields match. The argument matches neither
        // branch in getBalance, so only the balance labels are refreshed and no panel is reloaded.
        if (eventBusModel.getResult().equals("WalletMyTxYzDialog") && eventBusModel.getMsg().equals("提现")) {
            getBalance("sentParsms");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            // Pairs with the registration in initView so that the destroyed activity stops
            // receiving events.
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            // Switching only works after getPayAccount has filled accountVOList; before that, or
            // with an empty response, a toast is shown instead of the dialog.
            case R.id.qhzh_rl:
                //切换账户
                if (accountVOList != null && accountVOList.size() > 0) {
                    setAccountDialog();
                } else {
                    ToasterUtils.show("没有可切换账户");
                }
                break;
            case R.id.zt_price_ll:
                //在途资金
                TenantDialog tenantDialog = new TenantDialog(42, "在途资金意思是银行尚未结算到钱包的资金，在下一个工作日结算后会自动转为可用资金，在途资金无法提现或者代付。", "知道了", "在途资金说明", Color.parseColor("#333333"));
                tenantDialog.show(getSupportFragmentManager(), "TenantDialog");
                break;
            // The four tab cases pass indices 0 to 3, matching the order of rlList.
            case R.id.szmx_rl:
                setRlList(0);
                break;
            case R.id.txls_rl:
                setRlList(1);
                break;
            case R.id.czls_rl:
                setRlList(2);
                break;
            case R.id.zhxx_rl:
                setRlList(3);
                break;
            case R.id.tx_rt:
                // Withdrawal is gated by this permission key: without it the lock dialog is shown
                // and the method returns before starting the activity. Recharge has no such check.
                if (!checkPermission("|home_page_withdraw|")) {
                    new SetLockListErrorDialog(this, "|home_page_withdraw|")
                            .show(getSupportFragmentManager(), "SetLockListErrorDialog");
                    return;

                }
                // Passes the balance as the label's current text, so this is whatever
                // initGetBalance last wrote, or the layout's text if no balance has arrived yet.
                startActivity(new Intent(this, WalletMyTxActivity.class)
                        .putExtra("availableBalance", kyPriceTv.getText().toString()));
                break;
            case R.id.cz_rt:
                startActivity(new Intent(this, WalletMyCzActivity.class)
                        .putExtra("availableBalance", kyPriceTv.getText().toString()));
                break;
        }
    }

    /**
     * 账户余额
     */
    private void getBalance(String msgContent) {
        // msgContent picks what follows a successful call: "init" continues the startup chain with
        // the flow records, "selected" switches to the flow panel, and any other value refreshes
        // only the labels.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("payId", payId);
        HttpUtils.get(this, HttpUrlW.getBalance(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("钱包余额 = " + response);
                AccountQueryVOModel accountQueryVOModel = GsonUtils.parseFromJson(response, AccountQueryVOModel.class);
                if (accountQueryVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as the string "200". Any other code shows the server
                // message and returns, so the follow-up step for "init" or "selected" does not
                // run.
                if (!"200".equals(accountQueryVOModel.getCode())) {
                    ToasterUtils.show(accountQueryVOModel.getMessage());
                    return;
                }
                // A 200 response with no data keeps the previous balance labels, but the follow-up
                // step below still runs.
                if (accountQueryVOModel.getData() != null) {
                    accountQueryVO = accountQueryVOModel.getData();
                    initGetBalance();
                }
                if (msgContent.equals("init")) {
                    getIncomePayRecord("init");
                } else if (msgContent.equals("selected")) {
                    setRlList(0);
                }

            }

            @Override
            public void Before() {
                // Every request in this class shows the shared progress dialog in Before and
                // removes it in Finished, whether the call succeeds or fails.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 赋值余额
     */
    private void initGetBalance() {
        // Both balances are shown as strings exactly as received, with no rounding, unlike the
        // list rows.
        kyPriceTv.setText(accountQueryVO.getAvailableBalance());    //可用资金
        ztPriceTv.setText(accountQueryVO.getFloatBalance());    //在途资金

    }

    /**
     * 设置时间
     */
    private void initDate() {
        // Builds the date window: endTime is today formatted as yyyy-MM-dd, and startTime is that
        // date shifted by -7 through DateUtils, in the same format.
        Calendar dateAndTime = Calendar.getInstance();
        String timeDate = null;
        //获取 7 天前的日期
        try {
            // If DateUtils throws ParseException, timeDate stays null and startTime is assigned
            // null.
            timeDate = DateUtils.getOldDateNew(getTime(dateAndTime.getTime()), -7, "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.startTime = timeDate;
        this.endTime = getTime(dateAndTime.getTime());
        // Starting the balance request here is what launches the whole startup chain, so initDate
        // must run last in initData.
        getBalance("init");
    }

    private void setRlList(int pos) {
        // Only the selected tab gets the tinted background. For pos 2 the recharge tab turns
        // #E6F5F3 and the other three turn white.
        for (int i = 0; i < rlList.size(); i++) {
            rlList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == pos ? "#E6F5F3" : "#FFFFFF"));
        }

        // All four panels are hidden first, so exactly one panel is visible afterwards. Each
        // switch also re-requests that panel's data from page 1.
        ptrlListSz.setVisibility(View.GONE);
        ptrlListTx.setVisibility(View.GONE);
        ptrlListCz.setVisibility(View.GONE);
        zhxxLl.setVisibility(View.GONE);
        if (pos == 0) {
            ptrlListSz.setVisibility(View.VISIBLE);
            // Switching tabs resets that panel to page 1, so its response replaces the list rather
            // than appending.
            pageNumSz = 1;
            getIncomePayRecord("setRlList");
        } else if (pos == 1) {
            ptrlListTx.setVisibility(View.VISIBLE);
            pageNumTx = 1;
            getWithdrawalRecord();
        } else if (pos == 2) {
            ptrlListCz.setVisibility(View.VISIBLE);
            pageNumCz = 1;
            getRechargeRecord();
        } else if (pos == 3) {
            zhxxLl.setVisibility(View.VISIBLE);
            // The bank panel has no paging and is fetched again every time it is shown.
            getBankPay();
        }
    }


    private void setOnRefreshLoadMoreListener() {
        // Load more raises the page before requesting so the response is appended. Refresh sets
        // page 1 so the response replaces the list. The other two panels follow the same pattern
        // with their own counters.
        ptrlListSz.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumSz++;
                getIncomePayRecord("onLoadMore");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumSz = 1;
                getIncomePayRecord("onRefresh");
            }
        });
        ptrlListTx.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumTx++;
                getWithdrawalRecord();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumTx = 1;
                getWithdrawalRecord();
            }
        });
        ptrlListCz.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumCz++;
                getRechargeRecord();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumCz = 1;
                getRechargeRecord();
            }
        });
    }

    /**
     * Logs the date's milliseconds and formats it as yyyy-MM-dd with SimpleDateFormat's default
     * locale and time zone.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    private void initAdapterSz() {
        szRv.setLayoutManager(new LinearLayoutManager(this));
        szAdapter = new RBaseAdapter<CustomerQueryAccountFlowVO>(R.layout.adapter_wallet_my_jygl_sz_new_item, flowVOList) {
            @Override
            protected void convert(BaseViewHolder helper, CustomerQueryAccountFlowVO item) {
                // The income type text chooses the row icon; any value other than these two sets
                // no icon here.
                if (item.getIncomeType().equals("收入")) {
                    //收入图标
                    helper.setImageResource(R.id.sz_iv, R.mipmap.wallet_my_new_shou);
                } else if (item.getIncomeType().equals("支出")) {
                    //支出图标
                    helper.setImageResource(R.id.sz_iv, R.mipmap.wallet_my_new_zhi);
                }
                // Amounts arrive as strings, are parsed with Double.valueOf and rounded to two
                // places by ConvertUtil.roundOne, then prefixed with ¥.
                helper.setText(R.id.sz_price_tv, "¥" + ConvertUtil.roundOne(Double.valueOf(item.getAmount()), 2));
                helper.setText(R.id.time_tv, item.getAccountTime());
                helper.setText(R.id.ky_price_tv, "可用余额：¥" + ConvertUtil.roundOne(Double.valueOf(item.getAvailableBlance()), 2));
                // Hides the divider only on the last row: with 20 rows, position 19 is hidden and
                // 0 to 18 keep it.
                helper.setGone(R.id.view_line, helper.getLayoutPosition() == (flowVOList.size() - 1));

            }
        };
        szRv.setAdapter(szAdapter);
    }

    /**
     * 商户收益明细
     */
    private void getIncomePayRecord(String msgContent) {//账户流水接口
        // Flow request: page size is fixed at 20, both dates come from the shared window, and the
        // income type and transaction type fields are sent as empty strings.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("pageNum", pageNumSz);
        params.put("pageSize", 20);
        params.put("endTime", endTime);
        params.put("startTime", startTime);
        params.put("incomeType", "");
        params.put("transactionType", "");

        HttpUtils.post(this, HttpUrlW.getIncomePayRecord(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                // Both finishing calls are made because the callback does not record whether a
                // refresh or a load-more started the request.
                ptrlListSz.finishRefresh();
                ptrlListSz.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("商户收支明细查询 = " + response);
                ptrlListSz.finishRefresh();
                ptrlListSz.finishLoadMore();

                CustomerQueryAccountTotalModel accountTotalModel = GsonUtils.parseFromJson(response, CustomerQueryAccountTotalModel.class);
                if (accountTotalModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(accountTotalModel.getCode())) {
                    ToasterUtils.show(accountTotalModel.getMessage());
                    return;
                }

                // Example: a refresh sets page 1 and the 20 returned rows replace the list; the
                // next load-more asks for page 2 and appends, giving 40 rows.
                if (pageNumSz == 1) {
                    flowVOList.clear();
                }
                // The empty view is set on each successful response and appears while the backing
                // list has no rows.
                szAdapter.setEmptyView(getEmpeyViews(WalletMyNewActivity.this, "暂无数据"));
                flowVOList.addAll(accountTotalModel.getData().getRow());
                szAdapter.notifyDataSetChanged();

                // Only the startup call goes on to load the pay accounts, so refreshes, load-more
                // and tab switches do not reload them.
                if (msgContent.equals("init")) {
                    getPayAccount();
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

    private void initAdapterTx() {
        txRv.setLayoutManager(new LinearLayoutManager(this));
        txAdapter = new RBaseAdapter<WithdrawalRecordVO>(R.layout.adapter_wallet_my_jygl_tx_cz_new_item, recordVOListTx) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawalRecordVO item) {
                helper.setText(R.id.title_tv, "提现");
                // Pay status 0 hides the time and shows the fee; 1 shows the payment time with the
                // arrived text and the fee; 2 hides the time and shows a dash for the fee. Any
                // other status sets only the title, amount and divider.
                if (item.getPayStatus() == 0) {
                    //处理中
                    helper.setImageResource(R.id.title_iv, R.mipmap.wallet_my_jygl_clz);
                    helper.setGone(R.id.time_tv, true);
                    helper.setText(R.id.sxf_price_tv, "手续费：¥" + ConvertUtil.roundOne(Double.valueOf(item.getFeeMoney()), 2));
                } else if (item.getPayStatus() == 1) {
                    //已到账
                    helper.setImageResource(R.id.title_iv, R.mipmap.wallet_my_jygl_cg);
                    helper.setGone(R.id.time_tv, false);
                    helper.setText(R.id.time_tv, item.getPayTime() + " 已到账");
                    helper.setText(R.id.sxf_price_tv, "手续费：¥" + ConvertUtil.roundOne(Double.valueOf(item.getFeeMoney()), 2));
                } else if (item.getPayStatus() == 2) {
                    helper.setImageResource(R.id.title_iv, R.mipmap.wallet_my_jygl_sb);
                    helper.setGone(R.id.time_tv, true);
                    helper.setText(R.id.sxf_price_tv, "手续费：--");
                }
                // Withdrawal and recharge amounts are rounded to two places but shown without the
                // ¥ prefix.
                helper.setText(R.id.sz_price_tv, ConvertUtil.roundOne(Double.valueOf(item.getAmount()), 2));
                helper.setGone(R.id.view_line, helper.getLayoutPosition() == (recordVOListTx.size() - 1));

            }
        };
        txRv.setAdapter(txAdapter);
    }

    /**
     * 商户提现流水
     */
    private void getWithdrawalRecord() {//提现列表接口
        // Withdrawal request uses the same page size of 20 and the shared date window; status and
        // storeId are sent as empty strings.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("pageNum", pageNumTx);
        params.put("pageSize", 20);
        params.put("endTime", endTime);
        params.put("startTime", startTime);
        params.put("status", "");
        params.put("storeId", "");

        HttpUtils.post(this, HttpUrlW.getWithdrawalRecord(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ptrlListTx.finishRefresh();
                ptrlListTx.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("提现明细查询 = " + response);
                ptrlListTx.finishRefresh();
                ptrlListTx.finishLoadMore();

                WithdrawalRecordVOModel withdrawalRecordVOModel = GsonUtils.parseFromJson(response, WithdrawalRecordVOModel.class);
                if (withdrawalRecordVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(withdrawalRecordVOModel.getCode())) {
                    ToasterUtils.show(withdrawalRecordVOModel.getMessage());
                    return;
                }

                // Same rule as the flow list: page 1 replaces, later pages append.
                if (pageNumTx == 1) {
                    recordVOListTx.clear();
                }
                txAdapter.setEmptyView(getEmpeyViews(WalletMyNewActivity.this, "暂无数据"));
                recordVOListTx.addAll(withdrawalRecordVOModel.getData());
                txAdapter.notifyDataSetChanged();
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

    private void initAdapterCz() {
        czRv.setLayoutManager(new LinearLayoutManager(this));
        czAdapter = new RBaseAdapter<WithdrawalRecordVO>(R.layout.adapter_wallet_my_jygl_tx_cz_new_item, recordVOListCz) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawalRecordVO item) {
                helper.setText(R.id.title_tv, "充值");
                // Recharge rows handle only statuses 1 and 2; status 0 has no branch here.
                if (item.getPayStatus() == 1) {
                    //已到账
                    helper.setImageResource(R.id.title_iv, R.mipmap.wallet_my_jygl_cg);
                    helper.setGone(R.id.time_tv, false);
                    helper.setText(R.id.time_tv, item.getPayTime() + " 已到账");
                    helper.setText(R.id.sxf_price_tv, "手续费：¥" + ConvertUtil.roundOne(Double.valueOf(item.getFeeMoney()), 2));
                } else if (item.getPayStatus() == 2) {
                    helper.setImageResource(R.id.title_iv, R.mipmap.wallet_my_jygl_sb);
                    helper.setGone(R.id.time_tv, true);
                    helper.setText(R.id.sxf_price_tv, "手续费：--");
                }
                helper.setText(R.id.sz_price_tv, ConvertUtil.roundOne(Double.valueOf(item.getAmount()), 2));
                // Both list adapters use this item layout, and only recharge rows set the
                // available-balance row to visible and fill it from availableMoney.
                helper.setGone(R.id.ky_price_rl, false);
                helper.setText(R.id.ky_price_tv, "可用余额：¥" + ConvertUtil.roundOne(Double.valueOf(item.getAvailableMoney()), 2));
                helper.setGone(R.id.view_line, helper.getLayoutPosition() == (recordVOListCz.size() - 1));

            }
        };
        czRv.setAdapter(czAdapter);
    }


    /**
     * 商户充值流水
     */
    private void getRechargeRecord() {//充值列表接口
        HttpParams params = HttpUtils.getHttpParams();
        params.put("pageNum", pageNumCz);
        params.put("pageSize", 20);
        params.put("endTime", endTime);
        params.put("startTime", startTime);
        params.put("status", "");
        params.put("storeId", "");

        HttpUtils.post(this, HttpUrlW.getRechargeRecord(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ptrlListCz.finishRefresh();
                ptrlListCz.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("充值明细查询 = " + response);
                ptrlListCz.finishRefresh();
                ptrlListCz.finishLoadMore();

                // The recharge response is parsed with the same model class as the withdrawal
                // response, and its data list fills recordVOListCz.
                WithdrawalRecordVOModel withdrawalRecordVOModel = GsonUtils.parseFromJson(response, WithdrawalRecordVOModel.class);
                if (withdrawalRecordVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(withdrawalRecordVOModel.getCode())) {
                    ToasterUtils.show(withdrawalRecordVOModel.getMessage());
                    return;
                }

                if (pageNumCz == 1) {
                    recordVOListCz.clear();
                }
                czAdapter.setEmptyView(getEmpeyViews(WalletMyNewActivity.this, "暂无数据"));
                // Appends the parsed page; the preceding check cleared the list first when this
                // was page 1.
                recordVOListCz.addAll(withdrawalRecordVOModel.getData());
                czAdapter.notifyDataSetChanged();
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
     * Fetches the saved bank details with type "1". A 200 response without data leaves the account
     * info labels unchanged.
     */
    private void getBankPay() {//获取保存的银行信息
        HttpParams params = HttpUtils.getHttpParams();
        params.put("type", "1");
        HttpUtils.get(this, HttpUrlW.getBankPay(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("获取银行 = " + response);
                BankVOModel bankVOModel = GsonUtils.parseFromJson(response, BankVOModel.class);
                if (bankVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(bankVOModel.getCode())) {
                    ToasterUtils.show(bankVOModel.getMessage());
                    return;
                }
                if (bankVOModel.getData() != null) {
                    bankVO = bankVOModel.getData();
                    initGetBankPay();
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
     * 赋值银行信息
     */
    private void initGetBankPay() {
        shhTv.setText(bankVO.getPosCode());//商户号
        shmcTv.setText(bankVO.getPosTitle());//商户名称
        yxkhTv.setText(bankVO.getAccount());//银行卡号
        yhmcTv.setText(bankVO.getBankName());//银行名称
        yzsjhTv.setText(bankVO.getPhone());//交易手机号码

    }

    /**
     * Sends only the common parameters. Each 200 response that carries data replaces the whole
     * account list, and the list feeds the switch dialog.
     */
    private void getPayAccount() {//获取支付账户
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrlW.getPayAccount(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("支付账户 = " + response);
                WalletAccountVOModel walletAccountVOModel = GsonUtils.parseFromJson(response, WalletAccountVOModel.class);
                if (walletAccountVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(walletAccountVOModel.getCode())) {
                    ToasterUtils.show(walletAccountVOModel.getMessage());
                    return;
                }

                if (walletAccountVOModel.getData() != null) {
                    accountVOList.clear();
                    accountVOList.addAll(walletAccountVOModel.getData());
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
     * walletMyClick账户选择监听
     */
    WheelSelectOneDialog.OnSelectListener<WalletAccountVO> walletMyClick = new WheelSelectOneDialog.OnSelectListener<WalletAccountVO>() {
        @Override
        public void selected(WalletAccountVO date) {
            // Stores the choice and its payId, then reloads the balance for that account; on a 200
            // response getBalance("selected") switches to the flow panel.
            accountVO = date;
            payId = accountVO.getPayId();
            getBalance("selected");
        }
    };

    /**
     * 设置账户选择
     */
    private void setAccountDialog() {
        //设置账户选择
        WalletMyNewAccountDialog dialog = new WalletMyNewAccountDialog(walletMyClick, "请选择账户");
        // The dialog is shown first and then given the accounts and the index of the row to
        // preselect.
        dialog.show(getSupportFragmentManager(), "WalletMyNewAccountDialog");

        //获取默认选中
        int pos = 0;
        // Preselection: once an account has been chosen, the row with the same payId is used;
        // before any choice, the first row whose isCheck is 1. Example: three accounts, none
        // chosen yet, and the second has isCheck 1, so pos is 1. With no match pos stays 0.
        for (int i = 0; i < accountVOList.size(); i++) {
            if (accountVO != null) {
                if (accountVOList.get(i).getPayId().equals(accountVO.getPayId())) {
                    pos = i;
                    break;
                }
            } else {
                if (accountVOList.get(i).getIsCheck() == 1) {
                    pos = i;
                    break;
                }
            }
        }
        dialog.setData(accountVOList, pos);
    }

}
