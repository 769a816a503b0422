/*
 * Drives a settlement screen for one sublease. It loads default figures for the Intent's
 * subleaseId and lets the user pick a return status, plus a refunded amount for partial returns.
 * It then submits a SaveSettleReturnDTO. returnBefore fills dataDTO and qkMoney, which the text
 * watcher, eventPosData and the save button all read. On save, userType, payStatus and the finance
 * count choose between a blocking TenantDialog, a TenantDialogOne answered through
 * setOnClickDialogListener, a direct returnSave, or handing the DTO to TenantPipelineActivity. A
 * successful returnSave posts an EventBus event that sentParsms turns into finish().
 */
package com.velvorio.module_zz.business.room.thz;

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
import com.velvorio.module_zz.business.room.bill_record.TenantPipelineActivity;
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

public class TenantSettlementActivity extends BaseActivity implements View.OnClickListener, TenantSettlementActivityController, TenantDialogOneListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private TextView tvThTime;
    private TextView tvCreate;
    private TextView tvYthje;
    private TextView tvBcythje;
    private TextView thztTitleTv;
    private LinearLayout thztLl, llTh;
    private RoundTextView rtYtw;
    private RoundTextView rtYtbf;
    private RoundTextView rtWt;
    private TextView thztTv;
    private EditText etThPrice;
    private EditText etSyPrice;
    private RoundTextView rtCancel;
    private RoundTextView rtSave;
    private String subleaseId;
    /**
     * Arrives as the current status from the Intent but is then overwritten with the status to
     * save. It is 1 for the branch marked 未退, 2 for a partial return with typed amounts and 3 for
     * the full return, all set through clickSelectState.
     */
    private int payStatus;
    /**
     * Ordered rtYtw, rtYtbf, rtWt so that a list index equals the state value passed to
     * clickSelectState.
     */
    private List<RoundTextView> roundTextViewList;
    private SettleReturnBeforeVO.DataDTO dataDTO = null;
    /**
     * Sent as the DTO's isFinance flag; a value of 1 also routes any status other than 1 to
     * TenantPipelineActivity instead of saving directly.
     */
    private int isFinance = 0;
    /**
     * Set only when returnMoney is present: trueBackMoney minus returnMoney, each rounded to two
     * places first.
     */
    private double qkMoney = 0; //欠款金额
    private String userType;

    @Override
    protected void initView() {

        setUseCommonHeadLayout(true);
        setTitle("结算");

        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        tvThTime = (TextView) findViewById(R.id.tv_th_time);
        tvCreate = (TextView) findViewById(R.id.tv_create);
        tvYthje = (TextView) findViewById(R.id.tv_ythje);
        tvBcythje = (TextView) findViewById(R.id.tv_bcythje);
        thztTitleTv = (TextView) findViewById(R.id.thzt_title_tv);
        thztLl = (LinearLayout) findViewById(R.id.thzt_ll);
        rtYtw = (RoundTextView) findViewById(R.id.rt_ytw);
        rtYtbf = (RoundTextView) findViewById(R.id.rt_ytbf);
        rtWt = (RoundTextView) findViewById(R.id.rt_wt);
        thztTv = (TextView) findViewById(R.id.thzt_tv);
        llTh = (LinearLayout) findViewById(R.id.ll_th);
        etThPrice = (EditText) findViewById(R.id.et_th_price);
        etSyPrice = (EditText) findViewById(R.id.et_sy_price);
        rtCancel = (RoundTextView) findViewById(R.id.rt_cancel);
        rtSave = (RoundTextView) findViewById(R.id.rt_save);

        Intent intent = getIntent();
        if (intent != null) {
            subleaseId = intent.getStringExtra("subleaseId");
            // payStatus falls back to 0 when the extra is absent, in which case none of the
            // branches below preselect a status button.
            payStatus = intent.getIntExtra("payStatus", 0);
        }

        roundTextViewList = new ArrayList<>();
        roundTextViewList.add(rtYtw);
        roundTextViewList.add(rtYtbf);
        roundTextViewList.add(rtWt);

        setOnclickListeners(this, rtYtw, rtWt, rtYtbf, rtCancel, rtSave);
        // The request is async, so dataDTO stays null until it succeeds; tapping save before then
        // only shows a failure toast, and typing an amount fills nothing in.
        returnBefore();

        // Incoming status 1 hides rtWt. Incoming 1 or 2 preselects index 0, which turns payStatus
        // into 3. Incoming 3 hides the chooser and the amount row, shows the summary text and
        // relabels save as restoring 未退, so 1 is what gets saved.
        if (payStatus == 1) {
            rtWt.setVisibility(View.GONE);
            clickSelectState(0);
        } else if (payStatus == 2) {
            clickSelectState(0);
        } else if (payStatus == 3) {
            thztLl.setVisibility(View.GONE);
            thztTv.setVisibility(View.VISIBLE);
            llTh.setVisibility(View.GONE);
            rtSave.setText("恢复为未退");
            payStatus = 1;
        }
        userType = PreferencesUtils.getString(this, "userType");
        setTextWatcher();

        // The isRegistered check keeps a repeated initView from registering twice; onDestroy
        // undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_settlement;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rt_wt:
                clickSelectState(2);
                break;
            case R.id.rt_ytbf:
                clickSelectState(1);
                break;
            case R.id.rt_ytw:
                clickSelectState(0);
                break;
            case R.id.rt_cancel:
                finish();
                break;
            case R.id.rt_save:
                // eventPosData reads creator, time and money fields from dataDTO, so nothing can
                // be built before returnBefore succeeds.
                if (dataDTO == null) {
                    ToasterUtils.show("网络访问失败");
                    break;
                }
                // For userType 2 or 3, any status other than 1 first asks TenantDialogOne with
                // code 8, whose answer arrives in setOnClickDialogListener. Other user types skip
                // that question and save with isFinance 1.
                if ("2".equals(PreferencesUtils.getString(this, "userType")) || "3".equals(PreferencesUtils.getString(this, "userType"))) {
                    if (payStatus == 1) { //未退
                        // When the server reports finance records, saving status 1 is replaced by
                        // TenantDialog(43) and nothing is submitted from here.
                        if (dataDTO.getIsfinanceCount() != null && dataDTO.getIsfinanceCount() > 0) {
                            new TenantDialog(43).show(getSupportFragmentManager(), "TenantDialog");
                        } else {
                            isFinance = 0;
                            eventPosData();
                        }
                    } else {
                        new TenantDialogOne(8, this).show(getSupportFragmentManager(), "TenantDialogOne");
                    }
                } else {
                    if (payStatus == 1) { //未退
                        if (dataDTO.getIsfinanceCount() != null && dataDTO.getIsfinanceCount() > 0) {
                            new TenantDialog(43).show(getSupportFragmentManager(), "TenantDialog");
                        } else {
                            isFinance = 0;
                            eventPosData();
                        }
                    } else {
                        isFinance = 1;
                        eventPosData();
                    }
                }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Reacts only to the finish message addressed to this class, which returnSave posts after
        // a 200 response.
        if (eventBusModel.getResult().equals("TenantSettlementActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                finish();
            }
        }
    }

    @Override
    public void clickSelectState(int state) {
        // Maps a button index to the saved status: 2 (rtWt) gives 1, 1 (rtYtbf) gives 2 and shows
        // the amount row, and 0 (rtYtw) gives 3. Any other value leaves payStatus alone and only
        // recolours the buttons.
        if (state == 2) {
            llTh.setVisibility(View.GONE);
            payStatus = 1;
        } else if (state == 1) {
            llTh.setVisibility(View.VISIBLE);
            payStatus = 2;
        } else if (state == 0) {
            llTh.setVisibility(View.GONE);
            payStatus = 3;
        }

        // Example: state 1 paints rtYtbf with the highlight background and white text and the
        // other two with the plain colours.
        for (int i = 0; i < roundTextViewList.size(); i++) {
            roundTextViewList.get(i).getDelegate().setBackgroundColor(i == state ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundTextViewList.get(i).setTextColor(i == state ? Color.parseColor("#ffffff") : Color.parseColor("#526663"));
        }
    }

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
            public void OnSucceess(String json) {
                Logger.d("退还前获取默认数据 = " + json);
                SettleReturnBeforeVO result = GsonUtils.parseFromJson(json, SettleReturnBeforeVO.class);
                if (result != null) {
                    if (!"200".equals(result.getCode())) {
                        ToasterUtils.show(result.getMessage());
                    } else {
                        dataDTO = result.getData();
                        if (dataDTO != null) {
                            tvThTime.setText(dataDTO.getReturnTime());
                            tvCreate.setText(dataDTO.getCreaterName());
                            if (dataDTO.getReturnMoney() != null) {
                                // Example: trueBackMoney 1000 and returnMoney 300 give qkMoney
                                // 700, the amount still to return; the typed refund is later
                                // subtracted from this. A value that fails conversion counts as
                                // 0.0.
                                qkMoney = ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2), 0.0) - ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getReturnMoney(), 2), 0.0);

                                tvBcythje.setText(ConvertUtil.roundOne(qkMoney, 2) + "元");
                            } else {
                                // Without returnMoney, qkMoney stays 0 and the whole trueBackMoney
                                // is shown as outstanding.
                                tvBcythje.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2) + "元");
                            }
                            tvYthje.setText(ConvertUtil.roundOne(dataDTO.getReturnMoney(), 2) + "元");
                            thztTv.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2) + "元【已退完，实退" + dataDTO.getTrueBackMoney() + "元，" + dataDTO.getReturnTime() + "】");
                        }
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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

    @Override
    public boolean checkRequired() {
        // Only the refund field is required; the remaining-amount field is filled by the watcher
        // and isn't checked here.
        if (TextUtils.isEmpty(etThPrice.getText().toString())) {
            ToasterUtils.show("请输入本次退还金额");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void returnSave(SaveSettleReturnDTO dto) {
        HttpUtils.post(this, HttpUrlW.returnSave(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("结算退还 = " + json);
                CommonWorkResult result = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (result != null) {
                    ToasterUtils.show(result.getMessage());
                    if ("200".equals(result.getCode())) {
                        // The finish goes through EventBus, and sentParsms on this screen turns it
                        // into finish() on the main thread.
                        EventBus.getDefault().post(new EventBusModel("finish", "TenantSettlementActivity"));
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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

    @Override
    public void eventPosData() {
        // dataDTO must be non-null here; every caller is reached only after onClick has checked
        // it.
        SaveSettleReturnDTO dto = new SaveSettleReturnDTO();
        dto.setCreaterId(dataDTO.getCreaterId());
        dto.setCreaterName(dataDTO.getCreaterName());
        dto.setReturnStatus(payStatus);
        dto.setReturnTime(dataDTO.getReturnTime());
        dto.setSubleaseId(subleaseId);
        dto.setIsFinance(isFinance);

        // Status 2 sends the two typed amounts as text and returns without saving if the refund is
        // empty. Status 1 sends zeros. Any other status counts as fully returned: no debt, with
        // qkMoney as the refund when returnMoney exists and trueBackMoney otherwise.
        if (payStatus == 2) {
            if (checkRequired()) {
                dto.setDebtMoney(etSyPrice.getText().toString());
                dto.setTrueBackMoney(etThPrice.getText().toString());
            } else {
                return;
            }
        } else if (payStatus == 1) {
            dto.setDebtMoney("0");
            dto.setTrueBackMoney("0");
        } else {
            dto.setDebtMoney("0");
            if (dataDTO.getReturnMoney() != null) {
                dto.setTrueBackMoney(ConvertUtil.roundOne(qkMoney, 2));
            } else {
                dto.setTrueBackMoney(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2));
            }
        }
        // Status 1, or isFinance 0, saves immediately. Otherwise the DTO, roomId and housingId go
        // to TenantPipelineActivity and this screen stays open.
        if (payStatus == 1) {
            returnSave(dto);
        } else {
            if (isFinance == 0) {
                returnSave(dto);
            } else {
                startActivity(new Intent(TenantSettlementActivity.this, TenantPipelineActivity.class)
                        .putExtra("SaveSettleReturnDTO",dto)
                        .putExtra("roomId", dataDTO.getRoomId())
                        .putExtra("housingId", dataDTO.getHousingId())
                        .putExtra("msg", "转租结算"));
            }
        }
    }

    @Override
    public void setTextWatcher() {
        MoneyTextWatcher thWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String text) {
                // Skips empty text and any typing before returnBefore has filled dataDTO.
                if (!TextUtils.isEmpty(text) && dataDTO != null) {
                    double value = 0;
                    // Example: qkMoney 700 and a typed 250 put 450 in etSyPrice. Without
                    // returnMoney the base is trueBackMoney, and when that is missing or not
                    // positive the remaining amount written is 0.
                    if (dataDTO.getReturnMoney() != null) {
                        value = qkMoney - Double.parseDouble(text);
                    } else {
                        if (dataDTO.getTrueBackMoney() != null && dataDTO.getTrueBackMoney() > 0) {
                            value = dataDTO.getTrueBackMoney() - Double.parseDouble(text);
                        }
                    }
                    etSyPrice.setText(ConvertUtil.roundOne(value, 2));
                }
            }
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {

            }
        };
        // Only a decimal number can be typed; the filter caps the input at 9 characters.
        etThPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etThPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etThPrice.addTextChangedListener(thWatcher);
    }

    @Override
    public void setOnClickDialogListener(int resultCode, Boolean result) {
        // Only the TenantDialogOne opened with code 8 is handled; a yes sets isFinance to 1 and a
        // no sets it to 0 before the DTO is built.
        if (resultCode == 8) {
            if (result) {
                isFinance = 1;
                // A yes while status 1 is pending and finance records exist shows TenantDialog(18)
                // and submits nothing.
                if (payStatus == 1 && dataDTO.getIsfinanceCount() != null && dataDTO.getIsfinanceCount() > 0) {
                    new TenantDialog(18).show(getSupportFragmentManager(), "TenantDialog");
                    return;
                }
            } else {
                isFinance = 0;
            }
            eventPosData();
        }
    }
}
