/*
 * Dialog that fetches a dynamic unlock password as soon as its view is created and shows the
 * password and its validity period. The request endpoint depends on `lockBrand`. The SMS button
 * switches the same dialog to a phone-entry panel. Sending first checks the company's remaining
 * SMS allowance through `YjwTools.getCompanyUse`, then posts a message built from the on-screen
 * password text. `dataDTO` links the two requests: it is set only by a successful fetch and
 * supplies the tenant name for the SMS.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.RandomPwdVO;
import com.velvorio.module_zz.model.SmsRecordDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class LockJlPasswordDtDialog extends CustomToBeDialog implements  View.OnClickListener {
    /**
     * `businessType`, `housingId`, `lockType` and `roomId` go out as request parameters.
     * `lockBrand` only chooses the endpoint.
     */
    private int businessType;
    private String housingId ;
    private String roomId ;
    private int lockBrand ;
    private int lockType;
    private Context context;
    private RoundLinearLayout dtPasswordRl;
    private TextView titleTv, passwordTv, timeTv;
    private RoundTextView cancelRt, wxRt, dxRt;
    private RoundLinearLayout phoneRl;
    private TextView titlePhoneTv;
    private EditText phoneEt;
    private RoundTextView cancelPhoneRt, sendPhoneRt;
    /**
     * Used as the door number inside the shared message text.
     */
    private String title;

    /**
     * Stays null until the password fetch returns code "200" with data. Message building then
     * leaves out the tenant prefix.
     */
    private RandomPwdVO.DataDTO dataDTO = null;

    public LockJlPasswordDtDialog(Context context,int businessType,String housingId,String roomId,int lockBrand,int lockType,String title) {
        this.context = context;
        this.businessType = businessType;
        this.housingId = housingId;
        this.roomId = roomId;
        this.lockBrand = lockBrand;
        this.lockType = lockType;
        this.title = title;

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_lock_jl_password_dt;
    }

    @Override
    protected void initView(View v) {
        dtPasswordRl = v.findViewById(R.id.dt_password_rl);
        titleTv = v.findViewById(R.id.title_tv);
        passwordTv = v.findViewById(R.id.password_tv);
        timeTv = v.findViewById(R.id.time_tv);
        cancelRt = v.findViewById(R.id.cancel_rt);
        wxRt = v.findViewById(R.id.wx_rt);
        dxRt = v.findViewById(R.id.dx_rt);
        phoneRl = v.findViewById(R.id.phone_rl);
        titlePhoneTv = v.findViewById(R.id.title_phone_tv);
        phoneEt = v.findViewById(R.id.phone_et);
        cancelPhoneRt = v.findViewById(R.id.cancel_phone_rt);
        sendPhoneRt = v.findViewById(R.id.send_phone_rt);
        setOnclickListeners(this,cancelRt,cancelPhoneRt,wxRt,dxRt,sendPhoneRt);
        // The fetch starts only after every view is bound, because its success callback writes
        // into `passwordTv`, `timeTv` and `phoneEt`.
        randomPwdYd();
    }

    @Override
    public void onClick(View v) {
        String s = "";
        switch (v.getId()) {
            case R.id.cancel_rt:
                // 取消
                dismiss();
                break;
            case R.id.cancel_phone_rt:
                // 取消
                dismiss();
                break;
            case R.id.wx_rt:
                // 微信
                if (dataDTO != null && !TextUtils.isEmpty(dataDTO.getName())){
                    s = "租客：" + dataDTO.getName() + "，";
                }
                s ="门牌号："+ title + "开锁密码："+ passwordTv.getText().toString()+"，"+timeTv.getText().toString()+ "，请你妥善保管，切勿泄漏。";
                break;
            case R.id.dx_rt:
                // 短信
                dtPasswordRl.setVisibility(View.GONE);
                phoneRl.setVisibility(View.VISIBLE);
                break;
            case R.id.send_phone_rt:
                // 发短信
                YjwTools.getCompanyUse(context, 1, "surplusSmsNum", new CompanyUserListener() {
                    @Override
                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                        boolean companyUse = companyUseNum.isCompanyUse();
                        if (companyUse){
                            sendSigle();
                        }else {
                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                @Override
                                public void setOnClickDialogListener(int type, Boolean isSuccess) {
                                    if (isSuccess) {
                                    }
                                }
                            },YjwTools.getMseContent("surplusSmsNum",companyUseNum.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                        }
                    }
                });

                break;
        }
    }



    private void randomPwdYd(){
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType);
        params.put("housingId", housingId);
        params.put("lockType", lockType);
        // `roomId` is always sent, as an empty string when none was given.
        if (!TextUtils.isEmpty(roomId)){
            params.put("roomId", roomId);
        }else {
            params.put("roomId", "");
        }

        String url = "";
        // Brand 3 and brand 2 each have their own endpoint. Any other brand leaves `url` empty.
        if (lockBrand == 3){
            url = HttpUrlW.randomPwdYd();
        }else if (lockBrand == 2){
            url = HttpUrlW.randomPwdGj();
        }


        HttpUtils.get(context, url, params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                //网络连接出错
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String serverStr) {
                //请求网络成功
                Logger.d("获取动态密码");
                // A parse result of null shows a toast. A code other than "200", or missing data,
                // changes nothing on screen.
                RandomPwdVO result = GsonUtils.parseFromJson(serverStr, RandomPwdVO.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(result.getCode())) {
                    if (result.getData() != null){
                        dataDTO = result.getData();
                        passwordTv.setText(result.getData().getPwd());
                        // This "有效期：start至end" text is later copied word for word into the SMS, so
                        // changing its format changes the message.
                        timeTv.setText("有效期："+result.getData().getStartDate()+"至"+result.getData().getEndDate());

                        if (!TextUtils.isEmpty(result.getData().getPhone())){
                            // Prefills the phone field from the fetched data, which saves typing
                            // in the SMS panel.
                            phoneEt.setText(result.getData().getPhone());
                        }
                        // Broadcasts over EventBus that a dynamic password was fetched, tagged
                        // with this dialog's class name.
                        EventBus.getDefault().post(new EventBusModel("获取动态密码", "LockJlPasswordDtDialog"));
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


    private void sendSigle() {
        // Only emptiness is checked; the number's format isn't.
        if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            ToasterUtils.show("请输入手机号");
            return;
        }

        SmsRecordDTO smsDTO = new SmsRecordDTO();
        smsDTO.setMobile(phoneEt.getText().toString());//接收人电话
        // The name sent as `reciverName` comes from the "userName" preference, not from the tenant
        // data.
        smsDTO.setReciverName(PreferencesUtils.getString(context, "userName"));

        String s = "";
        if (dataDTO != null && !TextUtils.isEmpty(dataDTO.getName())){
            s = "租客：" + dataDTO.getName() + "，";
        }
        // The message reads "租客：name，" (only when a name exists), then the door number, the
        // on-screen password and the validity text.
        s = s + "门牌号："+ title + " 开锁密码："+ passwordTv.getText().toString()+"，"+timeTv.getText().toString()+ "，请你妥善保管，切勿泄漏。";
        smsDTO.setSmsContent(s);

        HttpUtils.post(context, HttpUrlW.sendSigle(), new Gson().toJson(smsDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String serverStr) {
                Logger.d("发送短信  = " + serverStr);
                //请求网络成功
                CommonWorkResult result = GsonUtils.parseFromJson(serverStr, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server's message is shown whatever the outcome, but the dialog closes only
                // on code "200", so the user can retry after a failure.
                ToasterUtils.show(result.getMessage());

                if ("200".equals(result.getCode())) {
                    dismiss();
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
