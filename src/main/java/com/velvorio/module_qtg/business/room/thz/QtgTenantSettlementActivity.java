/*
 * Runs the refund settlement step for one sublease. It loads the pre-return record, lets the user
 * mark the refund as fully returned, partly returned or not returned, and submits the result.
 * returnBefore fills dataDTO and qkMoney asynchronously, and clickSelectState maps the chosen
 * button onto payStatus. The save button, directly or through a choice dialog that calls back
 * setOnClickDialogListener, sets isFinance and then calls eventPosData. eventPosData either posts
 * the record through returnSave or passes it to QtgTenantPipelineActivity. A successful save posts
 * a finish event on EventBus, and this screen subscribes to that event to close itself.
 */
package com.velvorio.module_qtg.business.room.thz;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.listeners.TenantSettlementActivityController;
import com.velvorio.module_qtg.business.room.bill_record.QtgTenantPipelineActivity;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.SaveSettleReturnDTO;
import com.velvorio.module_zz.model.SettleReturnBeforeVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own click listener, controller and TenantDialogOne callback, so the whole
 * flow shares the fields below.
 */
public class QtgTenantSettlementActivity extends BaseActivity implements View.OnClickListener, TenantSettlementActivityController, TenantDialogOneListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;

    private TextView tvThTime;//退还时间
    private TextView tvCreate;//经手人
    private TextView tvYthje;//原退还金额
    private TextView tvBcythje;//本次应退还金额
    private TextView thztTitleTv;//退还状态提示
    private LinearLayout thztLl;//退还状态选择
    private RoundTextView rtYtw, rtYtbf, rtWt;//原退完、原退部分、未退
    /**
     * The list order is rtYtw at 0, rtYtbf at 1 and rtWt at 2, which is the position
     * clickSelectState expects.
     */
    private List<RoundTextView> roundTextViewList;
    private TextView thztTv;//退还状态提示
    private LinearLayout llTh;//退还金额
    private EditText etThPrice;//本次退还金额
    private EditText etSyPrice;//剩余未退金额
    private RoundTextView rtCancel, rtSave;//取消、保存
    /**
     * Stays null until returnBefore gets a 200 response, and save refuses to proceed while it is
     * null.
     */
    private SettleReturnBeforeVO.DataDTO dataDTO = null;//初始化数据源
    private String roomId;//房间id
    private String subleaseId;//转租id
    private String userType;//用户类型
    /**
     * Starts from the intent but is overwritten by clickSelectState or the status 3 branch in
     * initView, so it holds the status to submit rather than the one received.
     */
    private int payStatus;//退还状态 1-未退、2-原退部分、3-原退完
    //是否选择转下一个流程  1转账中心  0本地操作
    private int isFinance = 0;

    /**
     * Set only when the record has a returnMoney, as trueBackMoney minus returnMoney; otherwise it
     * stays 0.
     */
    private double qkMoney = 0D;//欠款金额

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_settlement;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("结算");
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        tvThTime = findViewById(R.id.tv_th_time);
        tvCreate = findViewById(R.id.tv_create);
        tvYthje = findViewById(R.id.tv_ythje);
        tvBcythje = findViewById(R.id.tv_bcythje);
        thztTitleTv = findViewById(R.id.thzt_title_tv);
        thztLl = findViewById(R.id.thzt_ll);
        rtYtw = findViewById(R.id.rt_ytw);
        rtYtbf = findViewById(R.id.rt_ytbf);
        rtWt = findViewById(R.id.rt_wt);
        thztTv = findViewById(R.id.thzt_tv);
        llTh = findViewById(R.id.ll_th);
        etThPrice = findViewById(R.id.et_th_price);
        etSyPrice = findViewById(R.id.et_sy_price);
        rtCancel = findViewById(R.id.rt_cancel);
        rtSave = findViewById(R.id.rt_save);

        // A missing payStatus extra defaults to 0, which matches none of the branches below.
        Intent intent = getIntent();
        if (intent != null) {
            subleaseId = intent.getStringExtra("subleaseId");
            payStatus = intent.getIntExtra("payStatus", 0);
            roomId = intent.getStringExtra("roomId");
        }
        roundTextViewList = new ArrayList<>();
        roundTextViewList.add(rtYtw);
        roundTextViewList.add(rtYtbf);
        roundTextViewList.add(rtWt);
        setOnclickListeners(this, rtYtw, rtWt, rtYtbf, rtCancel, rtSave);

        //获取退还结算初始化数据
        returnBefore();
        // returnBefore only starts the request, so these branches run before dataDTO arrives and
        // touch only views and payStatus. A received status of 1 or 2 preselects fully returned
        // (position 0, payStatus 3), and status 1 also hides the not-returned button.
        if (payStatus == 1) {
            rtWt.setVisibility(View.GONE);//未退按钮隐藏
            clickSelectState(0);
        } else if (payStatus == 2) {
            clickSelectState(0);
        } else if (payStatus == 3) {
            // For an already fully returned record, the selector and amount row are hidden and the
            // summary text is shown. Save now reverts the record, so payStatus becomes 1.
            thztLl.setVisibility(View.GONE);
            thztTv.setVisibility(View.VISIBLE);
            llTh.setVisibility(View.GONE);
            rtSave.setText("恢复为未退");
            payStatus = 1;
        }

        // This value is cached here, but onClick rereads the preference on each save.
        userType = PreferencesUtils.getString(this, "userType");
        setTextWatcher();

        // The guard keeps a re-run of initView from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rt_cancel:
                finish();
                break;
            case R.id.rt_save:
                // returnBefore may still be running or may have failed, and eventPosData reads
                // dataDTO without a null check.
                if (dataDTO == null) {
                    ToasterUtils.show("网络访问失败");
                    break;
                }
                // User types other than 2 and 3 never see the choice dialog. A returned status (2
                // or 3) goes to the finance center (isFinance 1), while not returned stays local.
                if (!"2".equals(PreferencesUtils.getString(this, "userType")) &&
                        !"3".equals(PreferencesUtils.getString(this, "userType"))) {
                    if (payStatus == 1) {
                        // Reverting to not returned is blocked with TenantDialog 43 when
                        // isfinanceCount is above zero; a null count is treated like zero.
                        if (dataDTO.getIsfinanceCount() != null && dataDTO.getIsfinanceCount() > 0) {
                            new TenantDialog(43).show(getSupportFragmentManager(), "TenantDialog");
                            return;
                        } else {
                            isFinance = 0;
                        }
                    } else {
                        isFinance = 1;
                    }
                    eventPosData();
                } else {
                    // For user types 2 and 3, a returned status opens TenantDialogOne type 8, and
                    // the flow continues in setOnClickDialogListener.
                    if (payStatus == 1) {
                        if (dataDTO.getIsfinanceCount() != null && dataDTO.getIsfinanceCount() > 0) {
                            new TenantDialog(43).show(getSupportFragmentManager(), "TenantDialog");
                            return;
                        } else {
                            isFinance = 0;
                            eventPosData();
                        }
                    } else {
                        //选择下一个流程
                        new TenantDialogOne(8, this).show(getSupportFragmentManager(), "TenantDialogOne");
                    }
                }
                break;
            // Button ids map to list positions: rt_wt is 2, rt_ytbf is 1 and rt_ytw is 0.
            case R.id.rt_wt:
                clickSelectState(2);
                break;
            case R.id.rt_ytbf:
                clickSelectState(1);
                break;
            case R.id.rt_ytw:
                clickSelectState(0);
                break;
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
     * Closes the screen on an EventBusModel whose result is TenantSettlementActivity and whose msg
     * is finish. returnSave posts an event built from these two strings after a successful save.
     * This runs on the main thread because it calls finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("TenantSettlementActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                finish();
            }
        }
    }

    /**
     * 切换选中的状态
     */
    @Override
    public void clickSelectState(int position) {
        // Position 2 gives payStatus 1, position 1 gives 2 and shows the amount row, and position
        // 0 gives 3. Any other position leaves payStatus unchanged and leaves every button
        // unhighlighted.
        if (position == 2) {
            llTh.setVisibility(View.GONE);
            payStatus = 1;
        } else if (position == 1) {
            llTh.setVisibility(View.VISIBLE);
            payStatus = 2;
        } else if (position == 0) {
            llTh.setVisibility(View.GONE);
            payStatus = 3;
        }
        // The selected button gets a blue fill with white text, and the others get a white fill
        // with grey text.
        for (int i = 0; i < roundTextViewList.size(); i++) {
            roundTextViewList.get(i).getDelegate().setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundTextViewList.get(i).setTextColor(i == position ? Color.parseColor("#ffffff") : Color.parseColor("#526663"));
        }
    }

    /**
     * 退还前获取
     */
    @Override
    public void returnBefore() {
        HttpParams params = new HttpParams();
        params.put("subleaseId", subleaseId);
        HttpUtils.post(this, HttpUrlW.returnBefore(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("退还前获取默认数据 = " + s);
                SettleReturnBeforeVO settleReturnBeforeVO = GsonUtils.parseFromJson(s,SettleReturnBeforeVO.class);
                if (settleReturnBeforeVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only code 200 fills dataDTO. Any other code shows the server message and leaves
                // dataDTO null, so save then only shows an error.
                if (!"200".equals(settleReturnBeforeVO.getCode())) {
                    ToasterUtils.show(settleReturnBeforeVO.getMessage());
                    return;
                }
                dataDTO = settleReturnBeforeVO.getData();
                if (dataDTO != null) {
                    tvThTime.setText(dataDTO.getReturnTime());
                    tvCreate.setText(dataDTO.getCreaterName());
                    if (dataDTO.getReturnMoney() != null) {
                        // With trueBackMoney 1000 and returnMoney 300, qkMoney is 700 and is shown
                        // as the amount due this time. Each operand goes through roundOne and
                        // convertToDouble before the subtraction.
                        qkMoney = ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2), 0) -
                                ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getReturnMoney(), 2), 0);
                        tvBcythje.setText(ConvertUtil.roundOne(qkMoney, 2) + "元");
                    } else {
                        // Without an earlier return, the whole trueBackMoney is due.
                        tvBcythje.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2) + "元");
                    }
                    tvYthje.setText(ConvertUtil.roundOne(dataDTO.getReturnMoney(), 2) + "元");
                    // This summary is visible only in the already-fully-returned layout that
                    // initView sets up for status 3.
                    thztTv.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2) + "元【已退完，实退" + dataDTO.getTrueBackMoney() + "元，" + dataDTO.getReturnTime() + "】");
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
     * 检查必填项
     */
    @Override
    public boolean checkRequired() {
        // Only the refund amount is checked; the remaining-amount field is not.
        if (TextUtils.isEmpty(etThPrice.getText().toString())) {
            ToasterUtils.show("请输入本次退还金额");
            return false;
        }
        return true;
    }

    /**
     * 保存
     */
    @Override
    public void returnSave(SaveSettleReturnDTO settleReturnDTO) {
        // The DTO is sent as a JSON body. The server message is shown whatever the code, but only
        // code 200 posts the finish event that sentParsms turns into finish().
        HttpUtils.post(this, HttpUrlW.returnSave(), new Gson().toJson(settleReturnDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("结算退还 = " + s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s,CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("finish", "TenantSettlementActivity"));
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
     * 封装数据
     */
    @Override
    public void eventPosData() {
        // Common fields are filled before the status branch. If the partly-returned check fails,
        // the half-built DTO is dropped and nothing is sent.
        SaveSettleReturnDTO saveSettleReturnDTO = new SaveSettleReturnDTO();
        saveSettleReturnDTO.setCreaterId(dataDTO.getCreaterId());
        saveSettleReturnDTO.setCreaterName(dataDTO.getCreaterName());
        saveSettleReturnDTO.setReturnStatus(payStatus);
        saveSettleReturnDTO.setReturnTime(dataDTO.getReturnTime());
        saveSettleReturnDTO.setSubleaseId(subleaseId);
        saveSettleReturnDTO.setIsFinance(isFinance);
        if (payStatus == 2) {//原退部分情况
            if (!checkRequired()) {
                return;
            }
            // The debt is taken from the remaining field and the refund from the typed amount,
            // both as the raw field text.
            saveSettleReturnDTO.setDebtMoney(etSyPrice.getText().toString());
            saveSettleReturnDTO.setTrueBackMoney(etThPrice.getText().toString());
        } else if (payStatus == 1) {//未退
            saveSettleReturnDTO.setDebtMoney("0");
            saveSettleReturnDTO.setTrueBackMoney("0");
        } else {//原退完
            saveSettleReturnDTO.setDebtMoney("0");//欠款为0
            // A full return refunds the outstanding amount. That is qkMoney (700 in the
            // returnBefore example) when an earlier return exists, otherwise the whole
            // trueBackMoney.
            if (dataDTO.getReturnMoney() != null) {
                saveSettleReturnDTO.setTrueBackMoney(ConvertUtil.roundOne(qkMoney, 2));//本次退还金额
            } else {
                saveSettleReturnDTO.setTrueBackMoney(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2));
            }
        }
        // Not returned is saved directly here even when isFinance is 1. Returned statuses are
        // saved directly only when isFinance is 0; otherwise the DTO goes to
        // QtgTenantPipelineActivity with housingId and roomId.
        if (payStatus == 1) {
            returnSave(saveSettleReturnDTO);
        } else {
            if (isFinance == 0) {
                returnSave(saveSettleReturnDTO);
            } else {
                startActivity(new Intent(this, QtgTenantPipelineActivity.class).putExtra("SaveSettleReturnDTO", saveSettleReturnDTO)
                        .putExtra("housingId", dataDTO.getHousingId())
                        .putExtra("roomId", roomId)
                        .putExtra("msg", "转租结算"));
            }
        }
    }

    @Override
    public void setTextWatcher() {
        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String text) {
                // Remaining is qkMoney minus the entered amount when there was an earlier return.
                // Otherwise it is trueBackMoney minus the amount when trueBackMoney is above zero,
                // and 0 in all other cases. With qkMoney 700, typing 250 writes 450 and typing 800
                // writes -100. Empty text, or no dataDTO yet, leaves the remaining field as it is.
                double syMoney = 0;
                if (!TextUtils.isEmpty(text) && dataDTO != null) {
                    if (dataDTO.getReturnMoney() != null) {
                        syMoney = qkMoney - Double.parseDouble(text);//剩余金额 = 实退金额 - 原退金额 - 本次退还金额
                    } else {
                        if (dataDTO.getTrueBackMoney() != null && dataDTO.getTrueBackMoney() > 0) {
                            syMoney = dataDTO.getTrueBackMoney() - Double.parseDouble(text);//剩余金额 = 需退金额 - 本次退还金额
                        }
                    }
                    etSyPrice.setText(ConvertUtil.roundOne(syMoney, 2));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        //设置输入类型
        etThPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);  //设置输入类型
        // The nine-character limit counts the decimal point and the digits after it.
        etThPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});//最大输入长度为9
        etThPrice.addTextChangedListener(moneyTextWatcher);
    }

    /**
     * 弹窗监听 用于判断下一个操作流程，0本地操作，到最后一步，1转账中心操作，跳转转账中心页面添加数据
     */
    @Override
    public void setOnClickDialogListener(int type, Boolean state) {
        // Type 8 comes from the TenantDialogOne opened in onClick. True selects the finance-center
        // route (isFinance 1) and false the local route. A not-returned status with a positive
        // isfinanceCount is stopped with TenantDialog 18 instead.
        if (type == 8) {
            if (state) {
                isFinance = 1;
                if (payStatus == 1) {//未退
                    if (dataDTO.getIsfinanceCount() != null && dataDTO.getIsfinanceCount() > 0) {
                        new TenantDialog(18).show(getSupportFragmentManager(), "TenantDialog");
                        return;
                    }
                }
            } else {
                isFinance = 0;
            }
            eventPosData();
        }
    }
}
