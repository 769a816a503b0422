/*
 * Sends one text message to a tenant about a receivable, then marks that receivable's message as
 * sent. On start it loads the tenant's name and phone, and only after that succeeds does it load a
 * suggested message body, so the two requests always run in that order. Pressing save validates
 * the inputs, checks the company's remaining message quota, sends the message, and only after a
 * 200 reply updates the receivable and closes the screen. Each request shows the progress dialog
 * in Before and removes it in Finished.
 */
package com.velvorio.module_all.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.listeners.LandRoomToBeWithdxController;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.SmsRecordDTO;
import com.velvorio.module_zz.model.SmsTenantsModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PatternUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

/**
 * 房东端待办应收短信
 */
public class LandRoomToBeWithDxActivity extends BaseActivity implements LandRoomToBeWithdxController, View.OnClickListener {
    private LinearLayout commenBackBtn;

    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;

    private TextView toBeTimeTv;
    private EditText toBePersonTv;
    private EditText toBeBzMsgEt;

    private RoundTextView toBeSaveRt;

    /**
     * Taken from the launching intent; it is the only parameter of the tenant lookup request.
     */
    private String tenantsId;//租客id
    /**
     * Taken from the intent and used twice: to fetch the suggested message content and to update
     * the receivable after sending.
     */
    private String incomeId;//应收id
    /**
     * Sent only with the content request; it defaults to 2 when the intent lacks the extra.
     */
    private int businessType;
    private String reciverName = "";

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("发送短信");

        // When the intent is null all three fields keep their field defaults: the ids stay null
        // and businessType stays 0, not the extra's default of 2.
        Intent intent = getIntent();
        if (intent != null) {
            incomeId = intent.getStringExtra("incomeId");
            tenantsId = intent.getStringExtra("tenantsId");
            businessType = intent.getIntExtra("businessType", 2);
        }

        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);

        toBeTimeTv = findViewById(R.id.to_be_time_tv);
        toBePersonTv = findViewById(R.id.to_be_person_tv);
        toBeBzMsgEt = findViewById(R.id.to_be_bz_msg_et);
        toBeSaveRt = findViewById(R.id.to_be_save_rt);

        // Only the save button gets this activity as its click listener, so onClick handles just
        // that id.
        setOnclickListeners(this, toBeSaveRt);

        // Starts the load chain: the tenant request fills name and phone and then triggers the
        // content request.
        getSmsTenants();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_land_room_to_be_withdx;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_be_save_rt://保存发送短信
                // Validation runs before the quota check, so no quota request is made while a
                // field is empty or the phone is malformed.
                if (checkRequired()) {
//                    回调判断是否还有余量
                    YjwTools.getCompanyUse(this, 1, "surplusSmsNum", new CompanyUserListener() {
                        @Override
                        public void setCompanyUse(CompanyUseNum companyUse) {
                            // With quota left the message is sent at once. Otherwise a dialog
                            // shows a message built from the surplusSmsNum key and
                            // companyUse.getCompanyNum(), and confirming it does nothing further.
                            if (companyUse.isCompanyUse()) {
                                sendSigle();
                            } else {
                                new TenantDialogTwo(31, new TenantDialogOneListener() {
                                    @Override
                                    public void setOnClickDialogListener(int dialog, Boolean isSure) {
                                        if (isSure) {
                                        }
                                    }
                                }, YjwTools.getMseContent("surplusSmsNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                            }
                        }
                    });
                }

                break;
        }
    }

    @Override
    public boolean checkRequired() {
        // Checks run in order and stop at the first failure with a toast: empty phone, phone
        // rejected by PatternUtils.isPhoneNumber, then empty message. Values are trimmed, so a
        // field holding only spaces counts as empty.
        if (TextUtils.isEmpty(toBePersonTv.getText().toString().trim())) {
            ToasterUtils.show("请输入电话号码");
            return false;
        }
        if (!PatternUtils.isPhoneNumber(toBePersonTv.getText().toString().trim())) {
            ToasterUtils.show("请输入正确格式的电话号码");
            return false;
        }
        if (TextUtils.isEmpty(toBeBzMsgEt.getText().toString().trim())) {
            ToasterUtils.show("请输入短信内容");
            return false;
        }

        return true;
    }

    private void getSmsTenants() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tenantsId", tenantsId);
        HttpUtils.post(this, HttpUrlW.getSmsTenants(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String jsonString) {
                Logger.d("应收发送短信，获取租客信息  = " + jsonString);
                SmsTenantsModel resultModel = GsonUtils.parseFromJson(jsonString, SmsTenantsModel.class);
                // A null parse result means the reply could not be read. A non-200 code shows the
                // server message and skips the content request, so the message box stays empty.
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(resultModel.getCode())) { // 失败，则打印服务返回的错误信息
                    ToasterUtils.show(resultModel.getMessage());
                } else { //成功
                    // The tenant name goes into toBeTimeTv, which sendSigle later reads as the
                    // receiver name. The phone goes into the editable phone field, so the user can
                    // change it before sending.
                    toBeTimeTv.setText(resultModel.getData().getName());
                    toBePersonTv.setText(resultModel.getData().getPhone());


                    // Chained here rather than in initView so the content request only starts
                    // after the tenant lookup succeeded.
                    smsIncomeContent();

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

    private void smsIncomeContent() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType);
        params.put("incomeId", incomeId);
        // Sent as a GET with businessType and incomeId; the returned string becomes the editable
        // message body.
        HttpUtils.get(this, HttpUrlW.smsIncomeContent(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String jsonString) {
                Logger.d("应收短信，获取短信内容  = " + jsonString);
                CommonDataResult resultModel = GsonUtils.parseFromJson(jsonString, CommonDataResult.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // A non-200 reply is ignored without a toast, leaving the message field as it was.
                if (!"200".equals(resultModel.getCode())) {
                } else { //成功
                    String content = resultModel.getData();
                    toBeBzMsgEt.setText(content);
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
     * Builds the payload from the current, untrimmed field text, so whatever the user edited is
     * what gets sent.
     */
    private void sendSigle() {
        SmsRecordDTO smsRecordDTO = new SmsRecordDTO();
        smsRecordDTO.setMobile(toBePersonTv.getText().toString());
        smsRecordDTO.setReciverName(toBeTimeTv.getText().toString());
        smsRecordDTO.setSmsContent(toBeBzMsgEt.getText().toString());

        // Unlike the other requests, this one posts the DTO as a JSON body instead of form params.
        HttpUtils.post(this, HttpUrlW.sendSigle(), new Gson().toJson(smsRecordDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String jsonString) {
                Logger.d("发送短信  = " + jsonString);
                CommonWorkResult resultModel = GsonUtils.parseFromJson(jsonString, CommonWorkResult.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The server message is shown on both success and failure; only a 200 code moves
                // on to updating the receivable.
                ToasterUtils.show(resultModel.getMessage());
                if (!"200".equals(resultModel.getCode())) {

                } else { //成功
                    //修改应收短信状态
                    updateByIncome();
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
     * Final step after a successful send: marks the receivable by incomeId and closes the screen
     * on a 200 reply. On other codes the screen stays open with no toast, even though the message
     * was already sent.
     */
    private void updateByIncome() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("incomeId", incomeId);
        HttpUtils.get(this, HttpUrlW.updateByIncome(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String jsonString) {
                Logger.d("发送短信成功后，修改应收短信状态  = " + jsonString);
                CommonWorkResult resultModel = GsonUtils.parseFromJson(jsonString, CommonWorkResult.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(resultModel.getCode())) {
                } else { //成功
                    finish();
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
}
