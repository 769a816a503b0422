/*
 * Settlement screen for refunding a sublease. initView reads subleaseId, payStatus and roomId from
 * the intent, wires the three status buttons and calls returnBefore, which fills dataDTO and
 * qkMoney from the server. The status buttons go through clickSelectState, which rewrites
 * payStatus and shows the amount inputs only for the partial choice. Save checks the user type and
 * the negative-flow count, sometimes through TenantDialog or TenantDialogOne (whose answer comes
 * back in setOnClickDialogListener). eventPosData then builds a SaveSettleReturnDTO and either
 * posts it with returnSave or passes it to JzTenantPipelineActivity. The EventBus subscription
 * registered in initView closes the screen on a matching finish event.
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

public class JzTenantSettlementActivity extends BaseActivity implements View.OnClickListener, TenantSettlementActivityController, TenantDialogOneListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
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
    private String subleaseId;
    /**
     * The return status sent in SaveSettleReturnDTO; clickSelectState sets it to 1, 2 or 3 and
     * eventPosData branches on it, so the intent value only picks the first selection.
     */
    private int payStatus;
    /**
     * Null until returnBefore gets a "200" response; the save button refuses to go on while it is
     * null, because eventPosData reads creator, time and amounts from it.
     */
    private SettleReturnBeforeVO.DataDTO dataDTO = null;
    /**
     * Order matters: indexes 0, 1 and 2 are the pos values clickSelectState receives for rtYtw,
     * rtYtbf and rtWt.
     */
    private List<RoundTextView> roundTextViewList;//存放选中按钮容器
    private String userType;
    /**
     * Set from the dialog answer or the user type before eventPosData runs, which sends it and,
     * for a value of 1, opens the pipeline screen instead of saving directly.
     */
    private int isFinance = 0;//是否算账 1算账 0不算账
    /**
     * Set in returnBefore to trueBackMoney minus returnMoney only when returnMoney exists and
     * stays 0 otherwise, so eventPosData and the watcher check getReturnMoney before using it.
     */
    private double qkMoney = 0;//欠款金额
    private String roomId;

    //初始化视图
    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);//设置是否导入头部
        setTitle("结算");//设置标题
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

        //获取绑定跳转信息
        Intent intent = getIntent();
        // The extras are read before returnBefore and the payStatus branches, because both depend
        // on subleaseId and payStatus.
        if (intent != null) {
            subleaseId = intent.getStringExtra("subleaseId");
            // A missing extra gives 0, which matches no branch below, so no status button starts
            // highlighted.
            payStatus = intent.getIntExtra("payStatus", 0);
            roomId = intent.getStringExtra("roomId");//获取房间id
        }
        //加入页面选择状态集合中
        roundTextViewList = new ArrayList<>();
        roundTextViewList.add(rtYtw);
        roundTextViewList.add(rtYtbf);
        roundTextViewList.add(rtWt);
        //设置点击事件
        setOnclickListeners(this, rtYtw, rtWt, rtYtbf, rtCancel, rtSave);


        //退还前获取默认数据
        returnBefore();

        //1全留2退定3退完
        if (payStatus == 1) {
            // For incoming status 1 the not-returned button is hidden and index 0 is selected, so
            // clickSelectState turns payStatus into 3.
            rtWt.setVisibility(View.GONE);
            clickSelectState(0);
        } else if (payStatus == 2) {
            //默认判断是不是退款
            clickSelectState(0);
        } else if (payStatus == 3) {
            // Status 3 hides the chooser and the amount inputs and shows only the summary text;
            // payStatus is reset to 1, so a save sends the not-returned status that the button
            // label names.
            thztLl.setVisibility(View.GONE);
            thztTv.setVisibility(View.VISIBLE);
            llTh.setVisibility(View.GONE);
            rtSave.setText("恢复为未退");
            payStatus = 1;//恢复为未退
        }
        // Stored here, but onClick reads the preference again itself.
        userType = PreferencesUtils.getString(this, "userType");

        //设置输入框输入检查
        setTextWatcher();

        // The guard keeps EventBus from throwing when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_settlement;
    }

    //设置点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rt_cancel:
                finish();
                break;
            case R.id.rt_save:
                // returnBefore is asynchronous; until it succeeds there is no data to build the
                // request from.
                if (dataDTO == null) {
                    ToasterUtils.show("网络访问失败");
                    break;
                }
                // Users of type "2" or "3" get TenantDialogOne type 8 before any save whose status
                // is not 1, while other users save straight away with isFinance 1; for status 1
                // both paths do the same thing.
                if ("2".equals(PreferencesUtils.getString(this, "userType")) || "3".equals(PreferencesUtils.getString(this, "userType"))) {//2代表城市合伙人 如果是物业 弹出是否算账弹窗
                    if (payStatus == 1) {//1代表未退
                        // A positive negative-flow count blocks the save with TenantDialog 43;
                        // otherwise the save goes out with isFinance 0.
                        if (dataDTO.getIsfinanceCount() != null && dataDTO.getIsfinanceCount() > 0) {//IsfinanceCount财务负数流水
                            new TenantDialog(43).show(getSupportFragmentManager(), "TenantDialog");//退费需要处理流水
                        } else {
                            isFinance = 0;
                            eventPosData();
                        }
                    } else {
                        new TenantDialogOne(8, this).show(getSupportFragmentManager(), "TenantDialogOne");//是否算作欠款
                    }
                } else {
                    if (payStatus == 1) {//1代表未退
                        if (dataDTO.getIsfinanceCount() != null && dataDTO.getIsfinanceCount() > 0) {//IsfinanceCount财务负数流水
                            new TenantDialog(43).show(getSupportFragmentManager(), "TenantDialog");//退费需要处理流水
                        } else {
                            isFinance = 0;
                            eventPosData();
                        }
                    } else {
                        isFinance = 1;//除开物业或城市以外的为算账
                        eventPosData();
                    }
                }
                break;
            case R.id.rt_wt:
                clickSelectState(2);
                break;
            case R.id.rt_ytw:
                clickSelectState(0);
                break;
            case R.id.rt_ytbf:
                clickSelectState(1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unregister matches the guarded register in initView, so the destroyed activity stops
        // receiving finish events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * eventBus刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        //处理逻辑
        if (eventBusModel.getResult().equals("TenantSettlementActivity") && eventBusModel.getMsg().equals("finish")) {
            // Runs on the main thread and closes only for an event whose result is
            // "TenantSettlementActivity" and whose msg is "finish".
            finish();
        }
    }

    /**
     * 点击已退未退还是需调整金额
     */
    @Override
    public void clickSelectState(int pos) {
        // pos is an index into roundTextViewList and maps to a different payStatus: 2 gives 1, 1
        // gives 2 and 0 gives 3; only pos 1 shows the amount block llTh.
        if (pos == 2) {//未退
            llTh.setVisibility(View.GONE);
            payStatus = 1;
        } else if (pos == 1) {//已退部分
            llTh.setVisibility(View.VISIBLE);
            payStatus = 2;
        } else if (pos == 0) {//已退完
            llTh.setVisibility(View.GONE);
            payStatus = 3;
        }
        // Every button is repainted: the selected one blue with white text, the rest white with
        // grey text; a pos outside 0 to 2 leaves payStatus unchanged and all buttons white.
        for (int i = 0; i < roundTextViewList.size(); i++) {
            roundTextViewList.get(i).getDelegate().setBackgroundColor(i == pos ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundTextViewList.get(i).setTextColor(i == pos ? Color.parseColor("#ffffff") : Color.parseColor("#526663"));
        }
    }


    /**
     * 退还前获取默认数据
     */
    @Override
    public void returnBefore() {
        HttpParams params = new HttpParams();
        // The empty boolean array passes no replace flag to HttpParams.put.
        params.put("subleaseId", subleaseId, new boolean[0]);
        HttpUtils.post(this, HttpUrlW.returnBefore(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("退还前获取默认数据 = " + json);
                SettleReturnBeforeVO vo = GsonUtils.parseFromJson(json, SettleReturnBeforeVO.class);
                // A null result means the body did not parse; a code other than "200" shows the
                // server message and leaves dataDTO as it was.
                if (vo == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(vo.getCode())) {
                    // dataDTO is replaced even when getData is null, which keeps the save button
                    // blocked.
                    dataDTO = vo.getData();
                    if (dataDTO != null) {

                        tvThTime.setText(dataDTO.getReturnTime());
                        tvCreate.setText(dataDTO.getCreaterName());
                        if (dataDTO.getReturnMoney() != null) {
                            // Example: trueBackMoney 500 and returnMoney 200, each passed through
                            // roundOne with 2 and back to double (0.0 on failure), give qkMoney
                            // 300, which is shown as the remaining amount; without returnMoney the
                            // full trueBackMoney is shown instead.
                            qkMoney = ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2), 0.0) -
                                    ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getReturnMoney(), 2), 0.0);//欠款金额 = 应退款 - 本次已退金额
                            tvBcythje.setText(ConvertUtil.roundOne(qkMoney, 2) + "元");
                        } else {
                            tvBcythje.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2) + "元");
                        }
                        tvYthje.setText(ConvertUtil.roundOne(dataDTO.getReturnMoney(), 2) + "元");
                        // This summary line is shown only in the status-3 layout, where the
                        // chooser is hidden.
                        thztTv.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2) + "元【已退完，实退" + dataDTO.getTrueBackMoney() + "元，" + dataDTO.getReturnTime() + "】");
                    }
                } else {
                    ToasterUtils.show(vo.getMessage());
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
     * 检验必填字段
     */
    @Override
    public boolean checkRequired() {
        // Only the refund-amount field is required; the remaining-amount field may be empty and is
        // sent as it is.
        if (TextUtils.isEmpty(etThPrice.getText().toString())) {
            ToasterUtils.show("请输入本次退还金额");
            return false;
        }
        return true;
    }

    /**
     * 结算退还保存
     */
    @Override
    public void returnSave(SaveSettleReturnDTO params) {
        // The DTO is turned into JSON with Gson and posted as the body, unlike the form params
        // used in returnBefore.
        HttpUtils.post(this, HttpUrlW.returnSave(), new Gson().toJson(params), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("结算退还 = " + json);
                CommonWorkResult result = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for success and failure codes alike.
                ToasterUtils.show(result.getMessage());
                // Only code "200" posts the finish event; this method makes no direct finish call.
                if ("200".equals(result.getCode())) {
                    //通知上层刷新后关闭页面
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


    @Override
    public void eventPosData() {
        // Expects dataDTO to be non-null; onClick checks it before any path that leads here.
        SaveSettleReturnDTO saveSettleReturnDTO = new SaveSettleReturnDTO();
        saveSettleReturnDTO.setCreaterId(dataDTO.getCreaterId());
        saveSettleReturnDTO.setCreaterName(dataDTO.getCreaterName());
        saveSettleReturnDTO.setReturnStatus(payStatus);
        saveSettleReturnDTO.setReturnTime(dataDTO.getReturnTime());
        saveSettleReturnDTO.setSubleaseId(subleaseId);
        saveSettleReturnDTO.setIsFinance(isFinance);
        //已退部分金额
        if (payStatus == 2) {
            // For a partial return an empty refund amount stops here, after the toast from
            // checkRequired, before any request is made.
            if (!checkRequired()) {
                return;
            }
            // Both amounts are sent as raw input text, so the debt is whatever the watcher last
            // computed or the user typed.
            saveSettleReturnDTO.setDebtMoney(etSyPrice.getText().toString());
            saveSettleReturnDTO.setTrueBackMoney(etThPrice.getText().toString());
        } else if (payStatus == 1) {
            saveSettleReturnDTO.setDebtMoney("0");
            saveSettleReturnDTO.setTrueBackMoney("0");
        } else {
            // Fully returned: no debt, and the refund is qkMoney when something was already
            // returned (300 in the returnBefore example), otherwise the full trueBackMoney.
            saveSettleReturnDTO.setDebtMoney("0");
            if (dataDTO.getReturnMoney() != null) {
                saveSettleReturnDTO.setTrueBackMoney(ConvertUtil.roundOne(qkMoney, 2));//欠款金额也就是剩下的账单总金额
            } else {
                saveSettleReturnDTO.setTrueBackMoney(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2));
            }
        }

        //未退直接保存
        if (payStatus == 1) {
            // Status 1 always saves directly, whatever isFinance holds.
            returnSave(saveSettleReturnDTO);
        }
        else {
            //不算账直接保存，算账跳转流水页面
            if (isFinance == 0) {
                returnSave(saveSettleReturnDTO);
            } else {
                // With isFinance 1 nothing is saved here; the DTO, housingId, roomId and a label
                // go to JzTenantPipelineActivity.
                startActivity(new Intent(this, JzTenantPipelineActivity.class)
                        .putExtra("SaveSettleReturnDTO", saveSettleReturnDTO)
                        .putExtra("housingId", dataDTO.getHousingId())
                        .putExtra("roomId", roomId)//获取房间id
                        .putExtra("msg", "转租结算"));
            }
        }
    }

    @Override
    public void setTextWatcher() {
        // onTextReady recomputes the remaining amount each time the refund input changes.
        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String text) {
                // Does nothing while the field is empty or before returnBefore has filled dataDTO.
                if (!TextUtils.isEmpty(text) && dataDTO != null) {
                    if (dataDTO.getReturnMoney() != null) {//已有退还金额
                        // Example: qkMoney 300 and an input of 120 set the remaining field to 180;
                        // without returnMoney the base is trueBackMoney, and a null or
                        // non-positive trueBackMoney gives 0.
                        etSyPrice.setText(ConvertUtil.roundOne(qkMoney - Double.parseDouble(text), 2));
                    } else {
                        if (dataDTO.getTrueBackMoney() != null && dataDTO.getTrueBackMoney() > 0) {//如果大于0才退款且非0
                            etSyPrice.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney() - Double.parseDouble(text), 2));
                        } else {
                            etSyPrice.setText(ConvertUtil.roundOne(0.00, 2));
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        // The refund input accepts digits with a decimal point and at most 9 characters.
        etThPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etThPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etThPrice.addTextChangedListener(moneyTextWatcher);
    }


    /**
     * @param type        对话框类型，8为是否算账对话框
     * @param selectState logo选中状态
     */
    @Override
    public void setOnClickDialogListener(int type, Boolean selectState) {
        // TenantDialogOne calls back here; only type 8 is handled and other types are ignored.
        if (type == 8) {//是否算账
            // Yes sets isFinance 1, so eventPosData routes to the pipeline screen; No sets 0 for a
            // direct save.
            if (selectState) {
                isFinance = 1;//算账
                //判断存不存在负数流水
                if (payStatus == 1) {
                    // With status 1 and existing negative flows, TenantDialog 18 is shown and
                    // nothing is saved.
                    if (dataDTO.getIsfinanceCount() != null && dataDTO.getIsfinanceCount() > 0) {//IsfinanceCount财务负数流水
                        new TenantDialog(18).show(getSupportFragmentManager(), "TenantDialog");//已经存在负数流水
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
