/*
 * Settles a tenant's check-out refund. It loads the default amounts for a check-out id from the
 * server, lets the user mark the refund as fully returned, partly returned or not returned, and
 * submits that choice. returnBefore fills the shared dataDTO field, which the display code, the
 * amount watcher, the Save handler and eventPosData all read, so saving depends on that load
 * having succeeded. payStatus holds the chosen state, and isFinance decides whether eventPosData
 * saves directly through returnSave or opens the pipeline entry screen. A successful save posts an
 * EventBus event that sentParsms receives to close the screen.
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
import com.velvorio.module_all.listeners.TenantCheckOutSettlementActivityController;
import com.velvorio.module_qtg.business.room.bill_record.QtgTenantPipelineActivity;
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
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:  退还账-结算 QtgTenantCheckOutSettlementActivity
 */
public class QtgTenantCheckOutSettlementActivity extends BaseActivity implements View.OnClickListener, TenantCheckOutSettlementActivityController, TenantDialogOneListener {
    private RoundTextView rtCancel,rtYtw,rtYtbf,rtWt,rtSave;
    private EditText etThPrice,etSyPrice;
    private TextView tvThTime,tvCreate,tvYthje,tvBcythje,thztTv,thztTitleTv,activityTitle;
    private LinearLayout commenBackBtn,thztLl,llTh;
    /**
     * Null until returnBefore gets a 200 response carrying data. eventPosData dereferences it
     * without a check, so its callers test it first.
     */
    private SettleReturnBeforeVO.DataDTO dataDTO=null;
    /**
     * Chosen refund state as mapped by clickSelectState: 1 not returned, 2 partly returned, 3
     * fully returned. It is sent as returnStatus on save.
     */
    private int payStatus;
    private int isFinance=0; // 是否需要管道录入 0否 1是
    private String checkOutId,userType,roomId;
    private List<RoundTextView> roundTextViewList;
    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("结算");
        commenBackBtn=findViewById(R.id.commen_back_btn);
        activityTitle=findViewById(R.id.activity_title);

        tvThTime=findViewById(R.id.tv_th_time);
        tvCreate=findViewById(R.id.tv_create);
        tvYthje=findViewById(R.id.tv_ythje);
        tvBcythje=findViewById(R.id.tv_bcythje);
        thztTitleTv=findViewById(R.id.thzt_title_tv);
        thztLl=findViewById(R.id.thzt_ll);
        rtYtw=findViewById(R.id.rt_ytw);
        rtYtbf=findViewById(R.id.rt_ytbf);
        rtWt=findViewById(R.id.rt_wt);
        thztTv=findViewById(R.id.thzt_tv);
        llTh=findViewById(R.id.ll_th);
        etThPrice=findViewById(R.id.et_th_price);
        etSyPrice=findViewById(R.id.et_sy_price);

        rtCancel=findViewById(R.id.rt_cancel);
        rtSave=findViewById(R.id.rt_save);
        Intent intent = getIntent();
        if (intent != null) {
            checkOutId=intent.getStringExtra("checkOutId");
            // A missing extra gives 0, which matches none of the branches below. No button is then
            // highlighted, and a Save in that state falls into the fully returned branch of
            // eventPosData.
            payStatus=intent.getIntExtra("payStatus",0);
            roomId=intent.getStringExtra("roomId");
        }
        // Order matters: rtYtw, rtYtbf, rtWt sit at indexes 0, 1, 2, which are the jesdState
        // values clickSelectState highlights by index.
        roundTextViewList=new ArrayList<>();
        roundTextViewList.add(rtYtw);
        roundTextViewList.add(rtYtbf);
        roundTextViewList.add(rtWt);
        setOnclickListeners(this, rtYtw,rtWt,rtYtbf, rtCancel,rtSave);
        // The request runs asynchronously, so dataDTO stays null until it succeeds. Pressing Save
        // before then, or after a failed load, only shows a failure toast.
        returnBefore();
        // Incoming states 1 and 2 both preselect the fully returned button, so payStatus becomes
        // 3. For state 1 the not-returned button is also hidden.
        if (payStatus==1){ // 未退
            rtWt.setVisibility(View.GONE);
            clickSelectState(0);
        }else if (payStatus==2){
            clickSelectState(0);
        }else if (payStatus==3){
            thztLl.setVisibility(View.GONE);
            thztTv.setVisibility(View.VISIBLE);
            llTh.setVisibility(View.GONE);
            rtCancel.setVisibility(View.VISIBLE);
            rtSave.setText("恢复为未退");
            payStatus=1;// 已退完置反
        }
        userType=PreferencesUtils.getString(this,"userType");
        setTextWatcher();
        // The guard is needed because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rt_ytw:// 已退完
                clickSelectState(0);
                break;
            case R.id.rt_wt: // 未退
                clickSelectState(2);
                break;
            case R.id.rt_ytbf: // 已退部分
                clickSelectState(1);
                break;
            case R.id.rt_cancel: // 取消
                finish();
                break;
            case R.id.rt_save: // 保存
                if (dataDTO == null) {
                    ToasterUtils.show("网络访问失败");
                    break;
                }
                // User types 2 and 3 are asked through TenantDialogOne with id 8 when the state is
                // not 1. Its answer arrives in setOnClickDialogListener, which sets isFinance.
                // Other user types get isFinance fixed by the state: 0 for not returned, 1
                // otherwise.
                if ("2".equals(PreferencesUtils.getString(this,"userType"))||"3".equals(PreferencesUtils.getString(this,"userType"))){
                    if (payStatus==1){
                        // Moving to not returned is refused with rule dialog 43 while
                        // isfinanceCount is above zero. A null count is treated as none.
                        if (dataDTO.getIsfinanceCount()!=null&&dataDTO.getIsfinanceCount()>0){
                            new TenantDialog(43).show(getSupportFragmentManager(),"TenantDialog");
                            return;
                        }
                        isFinance=0;
                        eventPosData();
                    }else {
                        new TenantDialogOne(8, this).show(getSupportFragmentManager(), "TenantDialogOne");
                    }
                }else{
                    if (payStatus==1) { // 未退
                        if (dataDTO.getIsfinanceCount()!=null&&dataDTO.getIsfinanceCount()>0){
                            // 规则提示弹窗
                            new TenantDialog(43).show(getSupportFragmentManager(),"TenantDialog");
                            return;
                        }else
                            isFinance=0;
                    }else { // 部分或已退完
                        isFinance=1;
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
    public void sentParsms(EventBusModel eventBusModel) {
        // returnSave posts an event meant for this subscriber after a successful save. getResult
        // and getMsg are called with equals, so an event with a null result or message throws
        // here.
        if (eventBusModel.getResult().equals("TenantCheckOutSettlementActivity")){
            if (eventBusModel.getMsg().equals("finish")){
                finish();
            }
        }
    }
    /**
     * 选择退款状态
     */
    @Override
    public void clickSelectState(int jesdState) {
        // Maps the button index to payStatus: 2 gives 1, 1 gives 2, 0 gives 3. Only the partial
        // state shows the amount row.
        if (jesdState==2){
            llTh.setVisibility(View.GONE);
            payStatus=1;
        }else if (jesdState==1) { // 部分
            llTh.setVisibility(View.VISIBLE);
            payStatus=2;
        }else if (jesdState==0) { // 全部
            llTh.setVisibility(View.GONE);
            payStatus=3;
        }
        // Highlights only the button whose index equals jesdState. A value outside 0 to 2 leaves
        // every button unhighlighted and payStatus unchanged.
        for (int i=0;i<roundTextViewList.size();i++){
            roundTextViewList.get(i).getDelegate().setBackgroundColor(i==jesdState? Color.parseColor("#3665C0"):Color.parseColor("#ffffff"));
            roundTextViewList.get(i).setTextColor(i==jesdState?Color.parseColor("#ffffff"):Color.parseColor("#526663"));
        }
    }

    @Override
    public void returnBefore() {
        HttpParams params=new HttpParams();
        params.put("checkOutId",checkOutId);
        // Before and Finished show and remove the progress dialog around the request.
        HttpUtils.post(this, HttpUrlW.returnBeforeCheckout(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
            @Override
            public void OnSucceess(String param) {
                Logger.d("退还前获取默认数据 = "+param);
                SettleReturnBeforeVO beforeVO= GsonUtils.parseFromJson(param, SettleReturnBeforeVO.class);
                if (beforeVO==null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-200 code or a null data object leaves dataDTO null, so Save keeps showing
                // the failure toast.
                if (!"200".equals(beforeVO.getCode())){
                    ToasterUtils.show(beforeVO.getMessage());
                    return;
                }
                dataDTO=beforeVO.getData();
                if (dataDTO!=null){
                    tvThTime.setText(dataDTO.getReturnTime());
                    tvCreate.setText(dataDTO.getCreaterName());
                    // Remaining refund is the rounded trueBackMoney minus the rounded returnMoney,
                    // with a 0 fallback for each. For example, 500 and 120 give 380 shown with 元.
                    double aDouble = ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2), 0d);
                    double bDouble = ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getReturnMoney(), 2), 0d);
                    tvBcythje.setText(ConvertUtil.roundOne(aDouble-bDouble,2)+"元");
                    tvYthje.setText(ConvertUtil.roundOne(dataDTO.getReturnMoney(),2)+"元");
                    // This summary is visible only when the screen opened in state 3.
                    thztTv.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(),2)+"元【已退完，实退"+dataDTO.getTrueBackMoney()+"元，"+dataDTO.getReturnTime()+"】");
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
        // Only the returned amount is required. The remaining amount field is sent as typed or as
        // filled by the watcher, and may be empty.
        if (TextUtils.isEmpty(etThPrice.getText().toString())){
            ToasterUtils.show("请输入本次退还金额");
            return false;
        }
        return true;
    }

    @Override
    public void returnSave(SaveCheckOutReturnDTO saveCheckOutReturnDTO) {
        // The request body is the DTO serialized to JSON, not form parameters.
        HttpUtils.post(this, HttpUrlW.returnSaveCheckout(), new Gson().toJson(saveCheckOutReturnDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
            @Override
            public void OnSucceess(String param) {
                Logger.d("结算退还 = "+param);
                CommonWorkResult itemResult= GsonUtils.parseFromJson(param, CommonWorkResult.class);
                if (itemResult==null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for every parsed response. Only code 200 closes the
                // screen.
                ToasterUtils.show(itemResult.getMessage());
                if ("200".equals(itemResult.getCode())){ // 保存成功
                    // 关闭自己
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
        // Requires dataDTO to be non-null. Creator, time and check-out id are copied from the
        // loaded data, not from user input.
        SaveCheckOutReturnDTO saveCheckOutReturnDTO=new SaveCheckOutReturnDTO();
        saveCheckOutReturnDTO.setCreaterId(dataDTO.getCreaterId());
        saveCheckOutReturnDTO.setCreaterName(dataDTO.getCreaterName());
        saveCheckOutReturnDTO.setReturnStatus(payStatus);
        saveCheckOutReturnDTO.setReturnTime(dataDTO.getReturnTime());
        saveCheckOutReturnDTO.setCheckOutId(checkOutId);
        saveCheckOutReturnDTO.setIsFinance(isFinance);
        // Partial uses both typed fields and aborts if the returned amount is empty. Not returned
        // sends the full rounded trueBackMoney as debt and "0" returned. Every other state sends
        // "0" debt and the full amount returned.
        if (payStatus==2){ // 部分
            if (checkRequired()){
                saveCheckOutReturnDTO.setDebtMoney(etSyPrice.getText().toString());
                saveCheckOutReturnDTO.setTrueBackMoney(etThPrice.getText().toString());
            }else {
                return;
            }
        }else if (payStatus==1){ // 未退
            saveCheckOutReturnDTO.setDebtMoney(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(),2));
            saveCheckOutReturnDTO.setTrueBackMoney("0");
        }else { // 已退完
            saveCheckOutReturnDTO.setDebtMoney("0");
            saveCheckOutReturnDTO.setTrueBackMoney(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(),2));
        }
        // With isFinance 1 nothing is saved here. The DTO, the housing id and roomId go to
        // QtgTenantPipelineActivity, and this screen stays open until the finish event arrives.
        if (isFinance==0){
            returnSave(saveCheckOutReturnDTO);
        }else {
            startActivity(new Intent(this, QtgTenantPipelineActivity.class).putExtra("SaveCheckOutReturnDTO",saveCheckOutReturnDTO)
                    .putExtra("housingId",dataDTO.getHousingId()).putExtra("roomId",roomId).putExtra("msg","退还房结算"));
        }
    }

    @Override
    public void setTextWatcher() {
        MoneyTextWatcher moneyTextWatcher=new MoneyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void onTextReady(String str) {
                // 本次退还金额
                // 1、不为空
                // 2、不为null
                // 3、大于0
                if (!TextUtils.isEmpty(str)&&dataDTO!=null&&dataDTO.getTrueBackMoney()!=null&&dataDTO.getTrueBackMoney()>0){
                    double aDouble = ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2), 0d);
                    double bDouble = ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getReturnMoney(), 2), 0d);
                    // Remaining equals remaining refund minus the typed amount. With 500 and 120
                    // loaded, typing 300 leaves 80 in the remaining field, while typing 400 gives
                    // -20 and clears both fields.
                    double money=aDouble-bDouble-Double.parseDouble(str);
                    if (money<0){
                        ToasterUtils.show("本次退还金额，不能大于本次应退还金额");
                        etThPrice.setText("");
                        etSyPrice.setText("");
                    }else {
                        etSyPrice.setText(ConvertUtil.roundOne(money, 2));
                    }
                }
            }
        };
        // Accepts digits with a decimal point, at most 9 characters.
        etThPrice.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etThPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etThPrice.addTextChangedListener(moneyTextWatcher);
    }

    @Override
    public void setOnClickDialogListener(int position, Boolean isHas) {
        // isHas is a boxed Boolean that is unboxed here, so it must not be null. Only dialog id 8
        // is handled.
        if (position == 8) {
            if (isHas){ // 是
                isFinance=1;
                // Even after a yes, not returned with finance records present shows rule dialog 18
                // and submits nothing.
                if (payStatus==1&&dataDTO.getIsfinanceCount()!=null&&dataDTO.getIsfinanceCount()>0){ // 未退
                    new TenantDialog(18).show(getSupportFragmentManager(),"TenantDialog");
                    return;
                }
            }else {
                isFinance=0;
            }
            eventPosData();
        }
    }
}
