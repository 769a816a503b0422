/*
 * Settles the refund for a checked-out tenant. It loads the default figures for checkOutId, lets
 * the user mark the refund as fully returned, partly returned or not returned, and saves the
 * choice. returnBefore fills dataDTO, and then onClick or the dialog callback
 * setOnClickDialogListener decides isFinance. eventPosData builds a SaveCheckOutReturnDTO from
 * that state. With isFinance 0 the DTO is posted by returnSave, and a successful post publishes a
 * finish event that sentParsms turns into finish(); otherwise the DTO is handed to
 * TenantPipelineActivity.
 */
package com.velvorio.module_all.activity.zktf;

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
import com.velvorio.module_all.listeners.TenantCheckOutSettlementActivityController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.SaveCheckOutReturnDTO;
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

/***
 * 退还
 */
public class TenantCheckOutSettlementActivity extends BaseActivity implements View.OnClickListener, TenantCheckOutSettlementActivityController, TenantDialogOneListener {

    private TextView activityTitle;
    private String checkOutId;
    private String roomId;
    private String userType;
    /**
     * Null until returnBefore succeeds; while it is null, Save only shows a toast and the text
     * watcher does nothing.
     */
    private SettleReturnBeforeVO.DataDTO dataDTO = null;
    private LinearLayout commenBackBtn;
    private TextView tvThTime;
    private TextView tvCreate;
    private TextView tvYthje;
    private TextView tvBcythje;
    private TextView thztTitleTv;
    private LinearLayout thztLl;
    private RoundTextView rtYtw;
    private RoundTextView rtYtbf;
    private RoundTextView rtWt;
    private TextView thztTv;
    private LinearLayout llTh;
    private EditText etThPrice;
    private EditText etSyPrice;
    private RoundTextView rtCancel;
    private RoundTextView rtSave;


    /**
     * List order gives the positions used by clickSelectState: 0 fully returned, 1 partly
     * returned, 2 not returned.
     */
    private List<RoundTextView> roundTextViewList;

    /**
     * Internal codes set by clickSelectState: 1 not returned, 2 partly returned, 3 fully returned.
     * The value is submitted as the return status.
     */
    private int payStatus;

    /**
     * 0 means the save is posted directly and 1 means it goes to TenantPipelineActivity. It is set
     * in onClick or the dialog callback just before eventPosData reads it.
     */
    private int isFinance = 0;

    private int businessType;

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

        if (getIntent() != null) {
            checkOutId = getIntent().getStringExtra("checkOutId");
            // A missing extra defaults to 0, which matches none of the branches below, so no state
            // is preselected.
            payStatus = getIntent().getIntExtra("payStatus", 0);
            roomId = getIntent().getStringExtra("roomId");
            businessType = getIntent().getIntExtra("businessType", 0);
        }

        roundTextViewList = new ArrayList<>();

        roundTextViewList.add(rtYtw);
        roundTextViewList.add(rtYtbf);
        roundTextViewList.add(rtWt);

        setOnclickListeners(this, rtYtw, rtWt, rtYtbf, rtCancel, rtSave);

        // Runs asynchronously, so dataDTO stays null until the response arrives. Save does
        // nothing before then, and typing fills nothing in.
        returnBefore();

        // The incoming payStatus is remapped. Values 1 and 2 both preselect fully returned (1 also
        // hides the not-returned button), which sets the field to 3. Value 3 shows the read-only
        // summary, offers restoring to not returned, and sets the field to 1.
        if (payStatus == 1) {
            rtWt.setVisibility(View.GONE);
            clickSelectState(0);
        } else if (payStatus == 2) {
            clickSelectState(0);
        } else if (payStatus == 3) {
            thztLl.setVisibility(View.GONE);
            thztTv.setVisibility(View.VISIBLE);
            llTh.setVisibility(View.GONE);
            rtCancel.setVisibility(View.VISIBLE);
            rtSave.setText("恢复为未退");
            payStatus = 1;
        }


        userType = PreferencesUtils.getString(this, "userType");


        setTextWatcher();

        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded; onDestroy unregisters with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rt_ytw://已退完
                clickSelectState(0);
                break;
            case R.id.rt_ytbf://已退部分
                clickSelectState(1);
                break;
            case R.id.rt_wt://未退
                clickSelectState(2);
                break;
            case R.id.rt_cancel://取消
                finish();
                break;
            case R.id.rt_save://保存
                // Without the loaded defaults there is nothing to build the save request from.
                if (dataDTO == null) {
                    ToasterUtils.show("网络访问失败");
                    break;
                }

                // For user types 2 and 3, any state other than not returned first opens
                // TenantDialogOne type 8, and setOnClickDialogListener then sets isFinance and
                // submits.
                if ("2".equals(PreferencesUtils.getString(this, "userType")) || "3".equals(PreferencesUtils.getString(this, "userType"))) {

                    if (payStatus == 1) {//未退
                        // A positive isfinanceCount blocks saving as not returned and shows dialog
                        // 43 instead; a null count is treated like zero.
                        if (dataDTO.getIsfinanceCount() != null && dataDTO.getIsfinanceCount() > 0) {
                            new TenantDialog(43).show(getSupportFragmentManager(), "TenantDialog");
                            return;
                        } else {
                            isFinance = 0;
                        }

                        eventPosData();

                    } else {
                        new TenantDialogOne(8, this).show(getSupportFragmentManager(), "TenantDialogOne");
                        return;
                    }


                } else {

                    if (payStatus == 1) {//未退
                        if (dataDTO.getIsfinanceCount() != null && dataDTO.getIsfinanceCount() > 0) {
                            new TenantDialog(43).show(getSupportFragmentManager(), "TenantDialog");
                            return;
                        } else {
                            isFinance = 0;
                        }
                    } else {
                        // Other user types always send a returned state through the pipeline
                        // screen.
                        isFinance = 1;

                    }
                    eventPosData();
                }
                break;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_settlement;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel event) {
        // Finishes only for a finish event aimed at this activity; events for other screens are
        // ignored.
        if (event.getResult().equals("TenantCheckOutSettlementActivity") && event.getMsg().equals("finish")) {
            finish();
        }
    }

    @Override
    public void clickSelectState(int position) {
        // Maps the button position to payStatus and shows the amount inputs only for partly
        // returned. For example, tapping rt_ytbf passes position 1, which shows llTh and sets
        // payStatus to 2.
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

        // Highlights the chosen button with a blue background and white text, and resets the
        // others to white with grey text.
        for (int i = 0; i < roundTextViewList.size(); i++) {
            roundTextViewList.get(i).getDelegate().setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundTextViewList.get(i).setTextColor(i == position ? Color.parseColor("#ffffff") : Color.parseColor("#526663"));
        }
    }


    @Override
    public void returnBefore() {
        HttpParams params = new HttpParams();
        params.put("checkOutId", checkOutId);

        HttpUtils.post(this, HttpUrlW.returnBeforeCheckout(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("退还前获取默认数据 = " + data);
                SettleReturnBeforeVO settleReturnBeforeVO = GsonUtils.parseFromJson(data, SettleReturnBeforeVO.class);
                if (settleReturnBeforeVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(settleReturnBeforeVO.getCode())) {
                    ToasterUtils.show(settleReturnBeforeVO.getMessage());
                    return;
                }

                dataDTO = settleReturnBeforeVO.getData();
                if (dataDTO != null) {
                    tvThTime.setText(dataDTO.getReturnTime());
                    tvCreate.setText(dataDTO.getCreaterName());

                    // The amount still to return is the rounded trueBackMoney minus the rounded
                    // returnMoney; for example, 800 and 300 show 500 in tvBcythje.
                    double v = ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2), 0) - ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getReturnMoney(), 2), 0);
                    tvBcythje.setText(ConvertUtil.roundOne(v, 2) + "元");
                    tvYthje.setText(ConvertUtil.roundOne(dataDTO.getReturnMoney(), 2) + "元");

                    // This summary is visible only in the read-only layout set up for an incoming
                    // payStatus of 3.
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

    @Override
    public boolean checkRequired() {
        // Only the refund amount is required; the remaining-amount field may still be sent empty.
        if (TextUtils.isEmpty(etThPrice.getText().toString())) {
            ToasterUtils.show("请输入本次退还金额");
            return false;
        }

        return true;
    }


    @Override
    public void returnSave(SaveCheckOutReturnDTO saveCheckOutReturnDTO) {
        // The DTO goes as a JSON body, whereas returnBefore sends form parameters.
        HttpUtils.post(this, HttpUrlW.returnSaveCheckout(), new Gson().toJson(saveCheckOutReturnDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("结算退还 = " + data);
                CommonWorkResult result = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                // The server message is shown for any code, but only code 200 posts the finish
                // event tagged with this activity's name.
                if ("200".equals(result.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("finish", "TenantCheckOutSettlementActivity"));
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
        // The fields shared by all states come from dataDTO, so callers reach this method only
        // after checking that it is loaded.
        SaveCheckOutReturnDTO saveCheckOutReturnDTO = new SaveCheckOutReturnDTO();
        saveCheckOutReturnDTO.setCreaterId(dataDTO.getCreaterId());
        saveCheckOutReturnDTO.setCreaterName(dataDTO.getCreaterName());
        saveCheckOutReturnDTO.setReturnStatus(payStatus);
        saveCheckOutReturnDTO.setReturnTime(dataDTO.getReturnTime());
        saveCheckOutReturnDTO.setCheckOutId(checkOutId);

        saveCheckOutReturnDTO.setIsFinance(isFinance);

        // In the partial state, a failed check shows the toast and stops without submitting.
        if (payStatus == 2) { //已退部分
            if (!checkRequired()) {
                return;
            }
            saveCheckOutReturnDTO.setDebtMoney(etSyPrice.getText().toString());
            saveCheckOutReturnDTO.setTrueBackMoney(etThPrice.getText().toString());
        } else if (payStatus == 1) {    //未退
            saveCheckOutReturnDTO.setDebtMoney(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2));
            saveCheckOutReturnDTO.setTrueBackMoney("0");
        } else {  //已退完
            saveCheckOutReturnDTO.setDebtMoney("0");
            saveCheckOutReturnDTO.setTrueBackMoney(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2));
        }

        if (isFinance == 0) {
            returnSave(saveCheckOutReturnDTO);
        } else {
            // Instead of posting, the DTO travels as an intent extra with the housing id, room id
            // and business type to the pipeline screen.
            startActivity(new Intent(this, TenantPipelineActivity.class)
                    .putExtra("SaveCheckOutReturnDTO", saveCheckOutReturnDTO)
                    .putExtra("housingId", dataDTO.getHousingId())
                    .putExtra("roomId", roomId)
                    .putExtra("businessType", businessType)
                    .putExtra("msg", "退还房结算")
            );
        }
    }

    @Override
    public void setTextWatcher() {

        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextReady(String s) {

                // Remaining equals trueBackMoney minus returnMoney minus the entered amount. For
                // example, 800, 300 and 200 entered put 300 in etSyPrice, while entering 600 gives
                // -100, so both fields are cleared with a toast. Clearing fires the watcher again
                // with empty text, which this check skips.
                if (!TextUtils.isEmpty(s) && dataDTO != null) {
                    if (dataDTO.getTrueBackMoney() != null) {
                        // When trueBackMoney is zero or negative, typing leaves etSyPrice
                        // untouched.
                        if (dataDTO.getTrueBackMoney() > 0) {
                            double value = ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2), 0) - ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getReturnMoney(), 2), 0) - Double.parseDouble(s);
                            if (value < 0) {
                                ToasterUtils.show("本次退还金额，不能大于本次应退还金额");
                                etThPrice.setText("");
                                etSyPrice.setText("");
                            } else {
                                etSyPrice.setText(ConvertUtil.roundOne(value, 2));
                            }
                        }
                    }
                }
            }
        };

        // Decimal numeric keyboard, limited to 9 characters including the decimal point.
        etThPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etThPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etThPrice.addTextChangedListener(moneyTextWatcher);
    }

    @Override
    public void setOnClickDialogListener(int type, Boolean isInformLandlord) {

        // Type 8 comes from the TenantDialogOne shown on Save. A true answer routes through the
        // pipeline screen with isFinance 1, and false posts directly with isFinance 0.
        if (type == 8) { //结算
            if (isInformLandlord) {
                isFinance = 1;
                // Not returned with existing finance records shows dialog 18 and stops without
                // submitting.
                if (payStatus == 1) {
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
