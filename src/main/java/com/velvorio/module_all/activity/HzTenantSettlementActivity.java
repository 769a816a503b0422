/*
 * Lets the user record how a tenant's deposit refund ended (fully refunded, partly refunded or not
 * refunded) and save it. On start it reads the lease and room ids and the current status from the
 * Intent, asks the server for the pre-settlement data in returnBefore and fills the screen from
 * it. The save button goes through the user-type and finance checks in onClick and sometimes a
 * dialog callback, then eventPosData builds the request. That request is either posted by
 * returnSave or handed to HzTenantPipelineActivity. The payStatus, isFinance, dataDTO and qkMoney
 * fields are shared by all of these steps.
 */
package com.velvorio.module_all.activity;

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
import com.flyco.roundview.RoundViewDelegate;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HzTenantSettlementActivity extends BaseActivity implements View.OnClickListener, TenantSettlementActivityController, TenantDialogOneListener {

    private TextView activityTitle;
    private LinearLayout commenBackBtn;

    // 租约ID
    private String subleaseId;
    // 实退待收跟实际退还金额
    private EditText etThPrice, etSyPrice;
    //        退还时间、创建人、应退押金、实退金额
    private TextView tvThTime, tvCreate, tvYthje, tvBcythje;

    //        退还状态：已退完（点击创建退租账单）、已退部分、未退(如果未退隐藏实退金额、实退待收)
    private RoundTextView rtYtw, rtYtbf, rtWt;
    /**
     * Holds the three status buttons in the order full, partial, none. clickSelectState uses the
     * list index as its position argument, so this order must match the positions 0, 1 and 2 it
     * handles.
     */
    private List<RoundTextView> roundTextViewList;

    private LinearLayout llTh;
    //        实退      待收
    private TextView thztTv, thztTitleTv;
    //        已退状态
    private LinearLayout thztLl;

    //        取消、保存
    private RoundTextView rtCancel, rtSave;

    // 房间id
    private String roomId;
    // 退还状态( 1 未退还   2部分退还    3完全退还)
    private int payStatus;

    // 退还前的数据
    private SettleReturnBeforeVO.DataDTO dataDTO = null;

    // 是否创建管道账单（1 是   0  否）
    private int isFinance = 0;

    private String userType;
    // 欠款金额实际应退
    private double qkMoney = 0;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_settlement;
    }

    @Override
    protected void initView() {
        //显示公共标题栏
        setUseCommonHeadLayout(true);
        setTitle("结算");

        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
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

        // The status extra defaults to 0 when it is absent. None of the branches below match 0, so
        // that case leaves payStatus unset until the user taps a status button.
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

        setOnclickListeners(this,
                rtYtw, rtWt, rtYtbf,
                rtCancel, rtSave
        );

        // 获取结算退还前的默认数据
        returnBefore();

        // For status 1 and status 2, the screen starts with the full-refund button (position 0)
        // selected, which sets payStatus to 3. For status 3, the selector and the amount row are
        // hidden, the summary text is shown, and payStatus is set to 1. Saving then sends the
        // not-refunded status, matching the button label that restores the record to not refunded.
        if (payStatus == 1) {
            // 未退还
            rtWt.setVisibility(View.GONE);
            clickSelectState(0);

        } else if (payStatus == 2) {
            // 部分退还
            clickSelectState(0);
        } else if (payStatus == 3) {
            // 完全退还
            thztLl.setVisibility(View.GONE);
            thztTv.setVisibility(View.VISIBLE);

            llTh.setVisibility(View.GONE);
            rtSave.setText("恢复为未退");
            payStatus = 1;
        }

        userType = PreferencesUtils.getString(this, "userType");

        // 设置实退的监听
        setTextWatcher();

        // The registration check keeps a second call from registering this subscriber twice. It
        // must be registered to receive the finish event that returnSave posts.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册event bus
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rt_ytw:
                clickSelectState(0);
                break;
            case R.id.rt_ytbf:
                clickSelectState(1);
                break;
            case R.id.rt_wt:
                clickSelectState(2);
                break;
            case R.id.rt_cancel:
                finish();
                break;
            case R.id.rt_save:
                if (dataDTO == null) {
                    break;
                }
                // User types 2 and 3 are asked through TenantDialogOne (code 8) whether to create
                // a finance bill when the status is not 1. Any other user type gets isFinance set
                // to 1 directly for those statuses. For status 1, both paths refuse with
                // TenantDialog(43) when the server reports one or more finance records, and
                // otherwise save with isFinance set to 0.
                if ("2".equals(PreferencesUtils.getString(this, "userType"))
                        || "3".equals(PreferencesUtils.getString(this, "userType"))) {
                    if (payStatus == 1) {
                        // dataDTO is filled only by the returnBefore response, so save does
                        // nothing before that reply arrives or after a failed one.
                        if (dataDTO.getIsfinanceCount() != null) {
                            if (dataDTO.getIsfinanceCount() > 0) {
                                new TenantDialog(43)
                                        .show(getSupportFragmentManager(), "TenantDialog");
                                return;
                            }
                        }
                        isFinance = 0;
                        eventPosData();
                    } else {
                        new TenantDialogOne(8, this)
                                .show(getSupportFragmentManager(), "TenantDialogOne");
                    }
                } else {
                    if (payStatus == 1) {
                        // A null count is treated the same as zero, so the save continues.
                        if (dataDTO.getIsfinanceCount() != null) {
                            if (dataDTO.getIsfinanceCount() > 0) {
                                new TenantDialog(43)
                                        .show(getSupportFragmentManager(), "TenantDialog");
                                return;
                            }
                        }
                        isFinance = 0;
                    } else {
                        isFinance = 1;
                    }
                    eventPosData();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops this subscriber from receiving events once the screen is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because it calls finish(). It closes the screen only when the
     * event carries both "TenantSettlementActivity" and "finish". returnSave posts an event built
     * from those same two values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("TenantSettlementActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                finish();
            }
        }
    }

    @Override
    public void clickSelectState(int position) {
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

        for (int i = 0; i < roundTextViewList.size(); i++) {
            RoundViewDelegate delegate = roundTextViewList.get(i).getDelegate();
            delegate.setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundTextViewList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));
        }
    }

    /**
     * 结算退还之前 获取默认数据
     */
    @Override
    public void returnBefore() {
        // The lease id comes from the Intent and is sent as is, even when it is null.
        HttpParams params = new HttpParams();
        params.put("subleaseId", subleaseId);

        HttpCallBack httpUtils = new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("退还前获取默认数据 = " + json);

                SettleReturnBeforeVO vo = GsonUtils.parseFromJson(json, SettleReturnBeforeVO.class);
                if (vo == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // Anything other than code "200" shows the server message and leaves dataDTO and
                // the labels unchanged.
                if (!"200".equals(vo.getCode())) {
                    ToasterUtils.show(vo.getMessage());
                    return;
                }

                // 设置数据
                dataDTO = vo.getData();
                if (dataDTO != null) {
                    tvThTime.setText(dataDTO.getReturnTime());
                    tvCreate.setText(dataDTO.getCreaterName());

                    // When returnMoney is present, the actual-refund label shows the difference in
                    // qkMoney. Otherwise it shows trueBackMoney alone. The summary line below
                    // always uses trueBackMoney together with the return time.
                    if (dataDTO.getReturnMoney() != null) {
                        qkMoney = ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2), 0) -
                                ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getReturnMoney(), 2), 0);
                        tvBcythje.setText(ConvertUtil.roundOne(qkMoney, 2) + "元");
                    } else {
                        tvBcythje.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2) + "元");
                    }

                    tvYthje.setText(ConvertUtil.roundOne(dataDTO.getReturnMoney(), 2) + "元");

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
        };
        HttpUtils.post(this, HttpUrlW.returnBefore(), params, httpUtils);
    }

    /**
     * 判断必填项
     */
    @Override
    public boolean checkRequired() {
        // Only the refunded amount is required. The remaining amount field is sent as whatever
        // text it holds.
        if (TextUtils.isEmpty(etThPrice.getText().toString())) {
            ToasterUtils.show("请输入本次退还金额");
            return false;
        }

        return true;
    }

    /**
     * 结算保存
     */
    @Override
    public void returnSave(SaveSettleReturnDTO settleReturnDTO) {
        HttpCallBack httpUtils = new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("结算退还 = " + json);

                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The server message is shown whatever the code is. Only code "200" posts the
                // event that closes this screen.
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
        };
        // The DTO is sent as a JSON body built with Gson, unlike returnBefore, which sends form
        // parameters.
        HttpUtils.post(this, HttpUrlW.returnSave(), new Gson().toJson(settleReturnDTO), httpUtils);
    }

    @Override
    public void eventPosData() {
        SaveSettleReturnDTO settleReturnDTO = new SaveSettleReturnDTO();
        // The creator, the return time and the later housing id come from dataDTO, so this method
        // needs a completed returnBefore.
        settleReturnDTO.setCreaterId(dataDTO.getCreaterId());
        settleReturnDTO.setCreaterName(dataDTO.getCreaterName());
        settleReturnDTO.setReturnStatus(payStatus);
        settleReturnDTO.setReturnTime(dataDTO.getReturnTime());
        settleReturnDTO.setSubleaseId(subleaseId);
        settleReturnDTO.setIsFinance(isFinance);

        // Partial refunds send the two typed amounts after checkRequired passes, and return
        // without saving if it fails. No refund sends zero for both amounts. Full refund sends
        // zero debt and a computed refund: qkMoney when returnMoney is present (1200 in the
        // earlier example), otherwise trueBackMoney.
        if (payStatus == 2) {
            if (!checkRequired()) {
                return;
            }
            settleReturnDTO.setDebtMoney(etSyPrice.getText().toString());
            settleReturnDTO.setTrueBackMoney(etThPrice.getText().toString());
        } else if (payStatus == 1) {
            settleReturnDTO.setDebtMoney("0");
            settleReturnDTO.setTrueBackMoney("0");
        } else {
            settleReturnDTO.setDebtMoney("0");
            if (dataDTO.getReturnMoney() != null) {
                settleReturnDTO.setTrueBackMoney(ConvertUtil.roundOne(qkMoney, 2));
            } else {
                settleReturnDTO.setTrueBackMoney(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2));
            }
        }

        // Status 1, or isFinance set to 0, saves directly. Otherwise HzTenantPipelineActivity is
        // opened with the prepared DTO, housing id, room id and a label, and nothing is posted
        // from here.
        if (payStatus == 1) {
            returnSave(settleReturnDTO);
        } else {
            if (isFinance == 0) {
                returnSave(settleReturnDTO);
            } else {
                startActivity(
                        new Intent(this, HzTenantPipelineActivity.class)
                                .putExtra("SaveSettleReturnDTO", settleReturnDTO)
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
            public void onTextReady(String s) {
                // Empty input, or input typed before dataDTO arrives, leaves the remaining field
                // untouched. With qkMoney at 1200, typing 500 gives 700. Without returnMoney, the
                // remaining amount is trueBackMoney minus the input when trueBackMoney is
                // positive, and 0 otherwise.
                if (!TextUtils.isEmpty(s) && dataDTO != null) {
                    double syMoney = 0d;
                    if (dataDTO.getReturnMoney() != null) {
                        syMoney = qkMoney - Double.parseDouble(s);
                    } else if (dataDTO.getTrueBackMoney() != null) {
                        if (dataDTO.getTrueBackMoney() > 0) {
                            syMoney = dataDTO.getTrueBackMoney() - Double.parseDouble(s);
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

        // Allows digits and a decimal point, up to nine characters.
        etThPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filters = {new InputFilter.LengthFilter(9)};
        etThPrice.setFilters(filters);
        etThPrice.addTextChangedListener(moneyTextWatcher);
    }

    @Override
    public void setOnClickDialogListener(int code, Boolean isFinance) {
        // This callback comes from the TenantDialogOne shown with code 8, and other codes are
        // ignored. Choosing a finance bill sets isFinance to 1. It still refuses with
        // TenantDialog(18) when payStatus is 1 and finance records exist. Declining sets isFinance
        // to 0 and saves.
        if (code == 8) {
            if (isFinance) {
                this.isFinance = 1;
                if (payStatus == 1) {
                    if (dataDTO.getIsfinanceCount() != null) {
                        if (dataDTO.getIsfinanceCount() > 0) {
                            new TenantDialog(18)
                                    .show(getSupportFragmentManager(), "TenantDialog");
                            return;
                        }
                    }
                }
            } else this.isFinance = 0;
            eventPosData();
        }
    }
}
