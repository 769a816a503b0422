/*
 * Shows one receivable rent bill, loaded by incomeId, and offers the actions that can be taken on
 * it. initView reads the bill id and businessType from the launching Intent, binds the views,
 * registers with EventBus and calls incomeInfo; a successful reply stores the bill in dataDTO and
 * initData renders it. Each action (add an extra charge, pay code, SMS, update, split, merge,
 * delete) first checks permissions and the bill's payStatus, then either acts at once or opens a
 * TenantDialogOne. That dialog's answer comes back through setOnClickDialogListener, which picks
 * the follow-up by dialog type. EventBus messages addressed to this class name later reload the
 * bill or close the screen.
 */
package com.velvorio.module_all.activity.zd;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.activity.PayCodeActivity;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.activity.LandRoomToBeWithDxActivity;
import com.velvorio.module_all.adapter.LandRoomDecZdxxOtherAdapter;
import com.velvorio.module_all.bean.QrCodeBean;
import com.velvorio.module_all.body.QrCodeBody;
import com.velvorio.module_all.dialog.BubbleZdxxFzxqMoreDialog;
import com.velvorio.module_all.dialog.LandRoomZdxxFzxqDeleteDialog;
import com.velvorio.module_all.dialog.LandRoomZdxxFzxqOtherDialog;
import com.velvorio.module_all.dialog.LandRoomZdxxFzxqUpdateDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.listeners.LandRoomDecZdxxFzxqController;
import com.velvorio.module_zz.model.AgencyNewsRecordDTO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.IncomeDetailsVO;
import com.velvorio.module_zz.model.IncomeUpdateStatusDTO;
import com.velvorio.module_zz.model.SafeControlSetDTOModel;
import com.velvorio.module_zz.model.TenantsIncomeOtherVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应收房租账单详情
 */

public class LandRoomDecZdxxFzxqActivity extends BaseActivity implements LandRoomDecZdxxFzxqController, View.OnClickListener, TenantDialogOneListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private ImageView ivState;
    private TextView tvState;
    private TextView tvJfNumber;
    private TextView tvCreate;
    private TextView tvYsTime;
    private TextView tvSkPrice;
    private TextView tvZnjPrice;
    private TextView tvFwfPrice;
    private TextView tvYxqTime;
    private TextView tvRemark;
    private LinearLayout llOther;
    private LinearLayout llDeliverAdd;
    private RecyclerView rvOther;
    private LinearLayout llZtContent;
    private TextView tvSjysPrice;
    /**
     * Id of the bill shown. Each request sent here (load, delete, merge, pay code, news record) is
     * keyed on it, and it is passed on to the dialogs and child screens.
     */
    private String incomeId;
    private String msg;
    private TextView tvIsPay;
    private TextView tvDeposit;
    private TextView tvEmpty;
    /**
     * Stays null until incomeInfo succeeds. The click handlers that read it return early while it
     * is null, so a tap that lands before the first load finishes, or after a failed load, does
     * nothing.
     */
    private IncomeDetailsVO.DataDTO dataDTO = null;
    /**
     * Backing list given to otherAdapter when the adapter is built. initData refills this same
     * instance in place, so notifyDataSetChanged is enough for the adapter to show the new rows.
     */
    private List<TenantsIncomeOtherVO> tenantsIncomeOtherVOList=new ArrayList<>();
    private LandRoomDecZdxxOtherAdapter otherAdapter;
    /**
     * Read from the Intent with a default of 0. It is passed unchanged to the add, update and
     * pay-code requests, the SMS screen and the news record.
     */
    private int businessType;
    private TextView tvSskPrice;
    private LinearLayout llPayCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place when BaseActivity's onCreate
        // runs.
        setUseCommonHeadLayout(true);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        ivState = (ImageView) findViewById(R.id.iv_state);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvJfNumber = (TextView) findViewById(R.id.tv_jf_number);
        tvYsTime = (TextView) findViewById(R.id.tv_ys_time);
        tvSkPrice = (TextView) findViewById(R.id.tv_sk_price);
        tvZnjPrice = (TextView) findViewById(R.id.tv_znj_price);
        tvFwfPrice = (TextView) findViewById(R.id.tv_fwf_price);
        tvYxqTime = (TextView) findViewById(R.id.tv_yxq_time);
        llOther = (LinearLayout) findViewById(R.id.ll_other);
        llDeliverAdd = (LinearLayout) findViewById(R.id.ll_deliver_add);
        rvOther = (RecyclerView) findViewById(R.id.rv_other);
        llZtContent = (LinearLayout) findViewById(R.id.ll_zt_content);
        tvSjysPrice = (TextView) findViewById(R.id.tv_sjys_price);
        tvIsPay = (TextView) findViewById(R.id.tv_is_pay);
        tvCreate= (TextView) findViewById(R.id.tv_create);
        tvSskPrice = (TextView) findViewById(R.id.tv_ssk_price);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        tvRemark= (TextView) findViewById(R.id.tv_remark);
        tvDeposit = (TextView) findViewById(R.id.tv_deposit);
        llPayCode = (LinearLayout) findViewById(R.id.ll_pay_code);

        activityTitle.setText("应收房租详情");
        // If incomeId is missing, nothing is ever loaded. dataDTO then stays null, and the actions
        // that need it do nothing when pressed.
        incomeId = getIntent().getStringExtra("incomeId");
        msg = getIntent().getStringExtra("msg");
        businessType =getIntent().getIntExtra("businessType",0);
        // All four clickable views share this activity as listener; onClick tells them apart by
        // view id.
        setOnclickListeners(this, commenBackBtn, llRightButton, llDeliverAdd,llPayCode);

        // The adapter takes the shared list, and the grid lays out the extra-charge items in two
        // columns.
        otherAdapter=new LandRoomDecZdxxOtherAdapter(R.layout.adapter_land_room_dec_zdxx_fzxq_item, tenantsIncomeOtherVOList,"应收房租详情");
        rvOther.setLayoutManager(new GridLayoutManager(this, 2));

        rvOther.setAdapter(otherAdapter);

        if (incomeId != null) {
            incomeInfo();
        }
        // The isRegistered guard is needed because EventBus throws if the same subscriber is
        // registered twice. onDestroy undoes the registration with the same guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. The add, pay-code and more-menu branches each start their own
        // flow, and only the add and menu actions look at dataDTO.
        switch (v.getId()) {
            case R.id.commen_back_btn:
                finish();
                break;
            case R.id.ll_deliver_add:
                if(dataDTO==null){
                    return;
                }
                // Adding an extra charge is refused for payStatus 2 or 3 (partly or fully
                // collected) and 4 (bad debt). For example, a bill with payStatus 1 passes both
                // checks and opens the add dialog.
                if(dataDTO.getPayStatus()==2||dataDTO.getPayStatus()==3){
                    ToasterUtils.show("已收款不能添加");
                    return;
                }
                if(dataDTO.getPayStatus()==4){
                    ToasterUtils.show("坏账，不允许操作");
                    return;
                }
                // The dialog gets the bill id and businessType so it can attach the new charge to
                // this bill.
                LandRoomZdxxFzxqOtherDialog landRoomZdxxFzxqOtherDialog=new LandRoomZdxxFzxqOtherDialog(this, incomeId,businessType);
                landRoomZdxxFzxqOtherDialog.show(getSupportFragmentManager(),"LandRoomZdxxFzxqOtherDialog");
                break;
            case R.id.ll_pay_code:
                // The pay page is this bill's own pay code (receive type 1), which the server makes
                // for incomeId, as the collect screen asks for it.
                IncomeUpdateStatusDTO model = new IncomeUpdateStatusDTO();
                // The DTO only carries the ids. QrCodeBody wraps it with receive type 1 and the
                // client tag "android".
                model.setBusinessType(businessType);
                model.setIncomeId(incomeId);
                HttpUtils.post(this, HttpUrlAll.qrCodePay(), new Gson().toJson(new QrCodeBody(model, 1, "android")), new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String content) {
                        // Only code "200" opens PayCodeActivity with the returned QR code URL. Any
                        // other code shows the server's message, and a reply that cannot be parsed
                        // shows a generic failure toast.
                        QrCodeBean bean = new Gson().fromJson(content, QrCodeBean.class);
                        if (bean == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        if ("200".equals(bean.getCode())) {
                            Intent intent=new Intent(LandRoomDecZdxxFzxqActivity.this,PayCodeActivity.class);
                            intent.putExtra("url",bean.getData().getQrCodeUrl());
                            startActivity(intent);
                        } else {
                            ToasterUtils.show(bean.getMessage());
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
                break;
            case R.id.ll_right_button:
                // The bubble menu is anchored to the header's right button. Each callback below
                // checks its own permission key before it reads dataDTO.
                BubbleZdxxFzxqMoreDialog bubble = (BubbleZdxxFzxqMoreDialog) new BubbleZdxxFzxqMoreDialog(this)
                        .setClickedView(llRightButton);
                //设置OnClickCustomButtonListener
                bubble.setClickListener(new BubbleZdxxFzxqMoreDialog.OnClickCustomButtonListener() {
                    @Override
                    public void tvSendDxPosition() {
                        // Sending an SMS also needs a loaded bill with a tenant id. For a fully
                        // collected bill (payStatus 3), a type-2 confirmation dialog comes first,
                        // and its "yes" reaches intentDx through setOnClickDialogListener.
                        if (checkPermission("|agent_sending_sms|")) {
                            if (dataDTO!=null&&dataDTO.getTenantsId()!=null){
                                if(dataDTO.getPayStatus()==3){
                                    new TenantDialogOne(2, LandRoomDecZdxxFzxqActivity.this).show(getSupportFragmentManager(), "TenantDialogOne");
                                }else {
                                    intentDx();
                                }
                            }
                        } else {
                            ToasterUtils.show(getString(R.string.auth_tip));
                        }
                    }

                    @Override
                    public void tvUpdatePosition() {
                        if (checkPermission("|agent_income_expend_update_delete|")) {
                            if(dataDTO==null){
                                return;
                            }
                            // Updating follows the same status rules as adding: payStatus 2 or 3
                            // is refused as already paid, and 4 is refused as bad debt.
                            if(dataDTO.getPayStatus()==2||dataDTO.getPayStatus()==3){
                                ToasterUtils.show("已付过费，不能修改");
                                return;
                            }
                            if(dataDTO.getPayStatus()==4){
                                ToasterUtils.show("坏账，不允许操作");
                                return;
                            }
                            // A stored userType of "2" or "3" goes straight to the update dialog.
                            // Any other user type must first confirm a type-5 dialog, which then
                            // calls setWholeIncomeUpdateDTO.
                            if ("2".equals(PreferencesUtils.getString(mContext, "userType")) || "3".equals(PreferencesUtils.getString(mContext, "userType"))) {
                                setWholeIncomeUpdateDTO();
                            } else {
                                new TenantDialogOne(5, LandRoomDecZdxxFzxqActivity.this).show(getSupportFragmentManager(), "TenantDialogOne");
                            }
                        } else {
                            ToasterUtils.show(getString(R.string.auth_tip));
                        }
                    }

                    @Override
                    public void tvCaifenPosition() {
                        if (checkPermission("|agent_income_merge_split|")) {
                            if(dataDTO==null){
                                return;
                            }
                            // The deposit check runs before the status checks, so a deposit bill
                            // is refused as a deposit whatever its payStatus.
                            if(dataDTO.getIsDeposit()!=null&&dataDTO.getIsDeposit()==1){
                                ToasterUtils.show("押金不能拆分");
                                return;
                            }
                            if(dataDTO.getPayStatus()==2||dataDTO.getPayStatus()==3){
                                ToasterUtils.show("已收完或已收部分不能拆分");
                                return;
                            }
                            if(dataDTO.getPayStatus()==4){
                                ToasterUtils.show("坏账，不允许操作");
                                return;
                            }
                            // A "yes" on the type-6 confirmation opens TenantSpliteOrderActivity
                            // with this bill's id, where the split itself is done.
                            new TenantDialogOne(6, LandRoomDecZdxxFzxqActivity.this).show(getSupportFragmentManager(), "TenantDialogOne");
                        } else {
                            ToasterUtils.show(getString(R.string.auth_tip));
                        }
                    }

                    @Override
                    public void tvHebinPosition() {
                        if (checkPermission("|agent_income_merge_split|")) {
                            if(dataDTO==null){
                                return;
                            }
                            // Merging is only offered for uncollected bills. A "yes" on the type-1
                            // confirmation calls mergeIncome.
                            if(dataDTO.getPayStatus()==2||dataDTO.getPayStatus()==3){
                                ToasterUtils.show("只能合并未收账单");
                                return;
                            }
                            if(dataDTO.getPayStatus()==4){
                                ToasterUtils.show("坏账，不允许操作");
                                return;
                            }
                            new TenantDialogOne(1, LandRoomDecZdxxFzxqActivity.this).show(getSupportFragmentManager(), "TenantDialogOne");
                        } else {
                            ToasterUtils.show(getString(R.string.auth_tip));
                        }
                    }

                    @Override
                    public void tvDeletePosition() {
                        if (checkPermission("|agent_income_expend_update_delete|")) {
                            // For a userType of "2" or "3", delete asks for the type-23
                            // confirmation at once. Other users go through systemSafeInfoSet,
                            // whose server setting decides which dialog appears.
                            if ("2".equals(PreferencesUtils.getString(mContext, "userType")) || "3".equals(PreferencesUtils.getString(mContext, "userType"))) {
                                new TenantDialogOne(23, LandRoomDecZdxxFzxqActivity.this).show(getSupportFragmentManager(), "TenantDialogOne");
                            } else {
                                systemSafeInfoSet();
                            }
                        } else {
                            ToasterUtils.show(getString(R.string.auth_tip));
                        }
                    }
                });
                //显示
                bubble.show();
                break;
        }
    }

    /**
     * Callers must make sure dataDTO is loaded first. The SMS callback checks this before calling
     * here directly or through the type-2 confirmation.
     */
    private void intentDx() {
        Intent intent = new Intent(LandRoomDecZdxxFzxqActivity.this, LandRoomToBeWithDxActivity.class);
        intent.putExtra("tenantsId", dataDTO.getTenantsId());
        intent.putExtra("incomeId", incomeId);
        intent.putExtra("businessType", businessType);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus holds no reference to this activity
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //EventBus接收数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Only messages whose result equals this class name are handled. "update" and "other"
        // reload the bill through incomeInfo, "delete" and "caifen" close the screen, and any
        // other text is ignored.
        if (eventBusModel.getResult().equals("LandRoomDecZdxxFzxqActivity")) {
            if(eventBusModel.getMsg().equals("update")){
              incomeInfo();
            }else if (eventBusModel.getMsg().equals("other")){
                incomeInfo();
            }else if (eventBusModel.getMsg().equals("delete")){
                finish();
            }else if (eventBusModel.getMsg().equals("caifen")){
                finish();
            }

        }
    }

    /**
     * 管理员设置【安全防控设置】
     */
    private void systemSafeInfoSet() {
        // Fetches the server's safety-control settings to decide how a delete proceeds for users
        // whose userType is not "2" or "3".
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrlW.systemSafeInfoSet(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("管理员设置【安全防控设置】 = " + s);
                SafeControlSetDTOModel safeControlSetDTOModel = GsonUtils.parseFromJson(s, SafeControlSetDTOModel.class);
                if (safeControlSetDTOModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(safeControlSetDTOModel.getCode())) {
                        if (safeControlSetDTOModel.getData() != null) {
                            // A delBillValue of "0" uses the plain type-23 confirmation. Any other
                            // value opens LandRoomZdxxFzxqDeleteDialog instead. A reply without
                            // data, or with a code other than "200", shows nothing.
                            if (safeControlSetDTOModel.getData().getDelBillValue().equals("0")) {
                                new TenantDialogOne(23, LandRoomDecZdxxFzxqActivity.this).show(getSupportFragmentManager(), "TenantDialogOne");
                            } else {
                                // The delete dialog gets the bill id and the fixed argument 3.
                                LandRoomZdxxFzxqDeleteDialog landRoomZdxxFzxqDeleteDialog=new LandRoomZdxxFzxqDeleteDialog(LandRoomDecZdxxFzxqActivity.this, incomeId,3);
                                landRoomZdxxFzxqDeleteDialog.show(getSupportFragmentManager(),"LandRoomZdxxFzxqDeleteDialog");
                            }
                        }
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
    public void incomeInfo() {

        // The request body is the JSON object {"incomeId": id}. Only a "200" reply replaces
        // dataDTO and re-renders; on any other result the previous bill and screen stay as they
        // were.
        Map<String, Object> map = new HashMap<>();
        map.put("incomeId", incomeId);

        HttpUtils.post(this, HttpUrlAll.incomeInfo(), new Gson().toJson(map), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("应收账单详情 房租 = " + s);
                IncomeDetailsVO roomUseDetailsVO = GsonUtils.parseFromJson(s, IncomeDetailsVO.class);
                if (roomUseDetailsVO == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(roomUseDetailsVO.getCode())) {
                        // Assigning dataDTO before calling initData matters, because initData
                        // reads only the field.
                        dataDTO = roomUseDetailsVO.getData();
                        initData();
                    } else {
                        ToasterUtils.show(roomUseDetailsVO.getMessage());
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
    public void initData() {
        // Every field is rendered from dataDTO, and the call does nothing while it is null.
        if (dataDTO!=null) {
            // The late fee shown is the charged late fee minus the waived part, and the amount due
            // adds it to finalMoney. For example, lateFee 30, waived 10 and finalMoney 1000 give a
            // late fee of 20 and an amount due of 1020, each formatted by ConvertUtil.roundOne
            // with 2 and followed by "元".
            double lstFeePrice=dataDTO.getLateFeeMoney()-dataDTO.getBreakLateFeeMoney();
            double sjysPrice=dataDTO.getFinalMoney()+lstFeePrice;
            tvSjysPrice.setText(ConvertUtil.roundOne(sjysPrice,2)+"元");
            tvYsTime.setText(dataDTO.getCollectionDate());
            tvSkPrice.setText(ConvertUtil.roundOne(dataDTO.getPayMoney(),2)+ "元");
            tvZnjPrice.setText(ConvertUtil.roundOne(lstFeePrice,2)+"元");
            tvYxqTime.setText(dataDTO.getStartValidDate() + "至" + dataDTO.getEndValidDate());


            tvSskPrice.setText(ConvertUtil.roundOne(dataDTO.getRealMoney(),2)+"元");
            tvFwfPrice.setText(ConvertUtil.roundOne(dataDTO.getServiceMoney(),2)+"元");
            // A missing deductEarnest is shown as 0.0 rather than left blank.
            tvDeposit.setText(ConvertUtil.roundOne(dataDTO.getDeductEarnest()==null?0.0:dataDTO.getDeductEarnest(),2)+"元");
            tvCreate.setText(TextUtils.isEmpty(dataDTO.getPayerName())?"":dataDTO.getPayerName());
            tvRemark.setText(TextUtils.isEmpty(dataDTO.getRemark())?"无":dataDTO.getRemark());

            // A deposit bill (isDeposit set and non-zero) gets the "缴纳押金" label and hides the
            // add-charge button. Other bills show their payment count; for example, payCount 3
            // gives "第3次缴费".
            if(dataDTO.getIsDeposit()!=null&&dataDTO.getIsDeposit()!=0){
                tvJfNumber.setText("缴纳押金");
                llDeliverAdd.setVisibility(View.GONE);
            }else{
                tvJfNumber.setText("第" +dataDTO.getPayCount() + "次缴费");
                llDeliverAdd.setVisibility(View.VISIBLE);
            }
            if(dataDTO.getOthervoList()!=null&&dataDTO.getOthervoList().size()>0){
                llOther.setVisibility(View.VISIBLE);
            }else{
                llOther.setVisibility(View.GONE);
            }

            tvState.setText(dataDTO.getPayStatusStr());

            // Status 1 (unpaid) is the only one that shows the pay-code entry; 2, 3 and 4 hide it.
            // Status 2 adds the outstanding debt and the payment date to the text, and status 3
            // adds the date alone. A status outside 1 to 4 leaves the icon, colours and pay-code
            // visibility as they were.
            if (dataDTO.getPayStatus() == 1) {
                ivState.setImageResource(R.mipmap.zdxx_fzxq_ws);
                tvState.setTextColor(Color.parseColor("#FF6767"));
                tvIsPay.setText(dataDTO.getPayStatusStr());
                tvIsPay.setTextColor(Color.parseColor("#FF6767"));
                llPayCode.setVisibility(View.VISIBLE);
            } else if (dataDTO.getPayStatus() ==2) {
                llPayCode.setVisibility(View.GONE);
                ivState.setImageResource(R.mipmap.zdxx_fzxq_ys);
                tvState.setTextColor(Color.parseColor("#3665C0"));
                tvIsPay.setText(dataDTO.getPayStatusStr()+"【欠款金额:"+ConvertUtil.roundOne(dataDTO.getDebtMoney(),2)+"元"+" ("+dataDTO.getRealPayDate()+")】");
                tvIsPay.setTextColor(Color.parseColor("#3665C0"));
            } else if (dataDTO.getPayStatus() == 3) {
                llPayCode.setVisibility(View.GONE);
                ivState.setImageResource(R.mipmap.zdxx_fzxq_ysw);
                tvState.setTextColor(Color.parseColor("#999999"));
                tvIsPay.setText(dataDTO.getPayStatusStr()+"【"+dataDTO.getRealPayDate()+"】");
                tvIsPay.setTextColor(Color.parseColor("#00332B"));
            }else if (dataDTO.getPayStatus() == 4) {
                llPayCode.setVisibility(View.GONE);
                ivState.setImageResource(R.mipmap.zdxx_fzxq_ws);
                tvState.setTextColor(Color.parseColor("#FF6767"));
                tvIsPay.setText(dataDTO.getPayStatusStr());
                tvIsPay.setTextColor(Color.parseColor("#FF6767"));
            }
            // The shared list is replaced only when the reply has extra charges. On an empty reply
            // llOther is hidden above, and the list keeps its earlier contents.
            if(dataDTO.getOthervoList()!=null&&dataDTO.getOthervoList().size()>0){
                tenantsIncomeOtherVOList.clear();
                tenantsIncomeOtherVOList.addAll(dataDTO.getOthervoList());
                otherAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void deleteIncome() {
        // Reached only from the type-23 confirmation. The server's message is shown whatever the
        // code; on "200" a "delete" message is posted on EventBus and the screen closes.
        Map<String, Object> map = new HashMap<>();
        map.put("incomeId", incomeId);

        HttpUtils.post(this, HttpUrlAll.deleteIncome(), new Gson().toJson(map), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("删除本条应收账单  = " + s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(commonWorkResult.getMessage());
                    if ("200".equals(commonWorkResult.getCode())) {
                        EventBus.getDefault().post(new EventBusModel("delete", "LandRoomDecZdxxFzxqActivity"));
                        finish();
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
    public void mergeIncome() {
        // Reached from the type-1 confirmation. On "200" a "merge" message is posted on EventBus
        // and the screen closes; otherwise only the server's message is shown.
        Map<String, Object> map = new HashMap<>();
        map.put("incomeId", incomeId);

        HttpUtils.post(this, HttpUrlAll.mergeIncome(), new Gson().toJson(map), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("保存合并应收账单  = " + s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(commonWorkResult.getMessage());
                    if ("200".equals(commonWorkResult.getCode())) {
                        EventBus.getDefault().post(new EventBusModel("merge", "LandRoomDecZdxxFzxqActivity"));
                        finish();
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
    public void setWholeIncomeUpdateDTO() {
        // The permission is checked again here because this method is also reached through the
        // type-5 confirmation and after sendDeleteMsg, not only from the menu.
        if (checkPermission("|agent_income_expend_update_delete|")) {
            // The dialog gets the validity period exactly as initData wrote it, "start至end", so
            // its value depends on a bill having been rendered.
            LandRoomZdxxFzxqUpdateDialog landRoomZdxxFzxqUpdateDialog=new LandRoomZdxxFzxqUpdateDialog(this,tvYxqTime.getText().toString(), incomeId,businessType);
            landRoomZdxxFzxqUpdateDialog.show(getSupportFragmentManager(),"LandRoomZdxxFzxqUpdateDialog");
        } else {
            ToasterUtils.show(getString(R.string.auth_tip));
        }
    }


    @Override
    public void sendDeleteMsg(String reason) {
        //删除通知
        AgencyNewsRecordDTO newsADTO = new AgencyNewsRecordDTO();
        // Records a news entry for this bill carrying the given reason. After a "200" reply the
        // update dialog is opened through setWholeIncomeUpdateDTO.
        newsADTO.setBusinessId(incomeId);//业务Id
        newsADTO.setBusinessType(businessType);//业务类型
        newsADTO.setLinkType(0);//关联类型
        newsADTO.setNewsContent(reason);//消息模块内容
        newsADTO.setNewsType(30);//消息类型

        HttpUtils.post(this, HttpUrl.addNews(), new Gson().toJson(newsADTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(commonWorkResult.getMessage());
                    if ("200".equals(commonWorkResult.getCode())) {
                        setWholeIncomeUpdateDTO();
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
    public void setOnClickDialogListener(int type, Boolean yesOrNo) {
        // Routes the TenantDialogOne answer by the type it was shown with: 2 goes to intentDx, 5
        // to the update dialog, 1 to mergeIncome, 6 to the split screen and 23 to deleteIncome. A
        // "no" answer, or any other type, does nothing.
        if (type == 2) {
            if (yesOrNo) {
                intentDx();
            }
        }else if (type== 5) {
            if (yesOrNo) {
                setWholeIncomeUpdateDTO();
            }
        }else if (type== 1) {
            if (yesOrNo) {
                mergeIncome();
            }
        }else if (type== 6) {
            if (yesOrNo) {
                startActivity(new Intent(this,TenantSpliteOrderActivity.class).putExtra("incomeId",incomeId));
            }
        }else if (type== 23) {
            //true 删除账单
            if (yesOrNo) {
                deleteIncome();
            }
        }
    }

    @Override
    public int getLayoutResource() {
        // Content layout for this screen, returned here for the base class to use.
        return R.layout.activity_land_room_dec_zdxx_fzxq_qtg;
    }
}
