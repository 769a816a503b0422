/*
 * Runs a dialog that confirms a withdrawal to a card with an SMS code. When the view is bound, it
 * shows the phone number and requests a code at once. A reply with code "200" starts a 60-second
 * countdown, and when the countdown ends the submit button becomes a resend button. Submitting a
 * non-empty code calls the check endpoint, and only a "200" check goes on to post the withdrawal
 * built from the PayToCardDTO. A successful withdrawal broadcasts an EventBus event and closes the
 * dialog.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.PayToCardDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class WalletMyTxYzDialog extends CustomToBeDialog implements View.OnClickListener {
    private TextView txyzTv;
    private TextView phoneTv;
    private ImageView ivCancel;
    private EditText dxyzEt;
    private TextView dxyzTipTv;
    private RoundTextView tjRt;
    /**
     * Stays null until the first send that returns "200", and each such send creates and starts a
     * new timer.
     */
    private CountDownTimer mTimer = null;
    private Context context;
    private PayToCardDTO payToCardDTO;
    private String phone;
    /**
     * Only stores its arguments, because the views are looked up later in initView. The phone is
     * both shown to the user and used as a path segment in both SMS URLs.
     */
    public WalletMyTxYzDialog(Context context, PayToCardDTO payToCardDTO, String phone) {
        this.context = context;
        this.payToCardDTO = payToCardDTO;
        this.phone = phone;
    }

    @Override
    protected void initView(View v) {
        txyzTv = v.findViewById(R.id.txyz_tv);
        phoneTv = v.findViewById(R.id.phone_tv);
        ivCancel = v.findViewById(R.id.iv_cancel);
        dxyzEt = v.findViewById(R.id.dxyz_et);
        dxyzTipTv = v.findViewById(R.id.dxyz_tip_tv);
        tjRt = v.findViewById(R.id.tj_rt);
        setOnclickListeners(this,ivCancel,tjRt);

        phoneTv.setText(phone);
        // The first code is requested as soon as the views exist, so opening the dialog sends an
        // SMS without any tap.
        sendSms();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_wallet_my_tx_yz;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tj_rt:
                // The button's label works as its state: "提交" (submit) checks the code, and "重新获取"
                // (set by the timer's onFinish) asks for a new one. Any other label does nothing.
                if ("提交".equals(tjRt.getText().toString())){
                    if (TextUtils.isEmpty(dxyzEt.getText().toString())){
                        ToasterUtils.show("输入短信验证");
                        return;
                    }
                    checkSms();
                }else if ("重新获取".equals(tjRt.getText().toString())){
                    // The label goes back to submit before the send result is known, and the
                    // countdown restarts only if that send returns "200".
                    tjRt.setText("提交");
                    sendSms();
                }
                break;
        }
    }

    private void countDownTime() {
        // Runs for 60 000 ms in 1000 ms ticks, and integer division shows whole seconds left. For
        // example, millisUntilFinished = 45 300 gives "45s后可重新获取".
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("timer", "millisUntilFinished: " + millisUntilFinished);
                dxyzTipTv.setText(millisUntilFinished / 1000 + "s后可重新获取");
            }

            @Override
            public void onFinish() {
                // Turns the tip red and switches the button label, and onClick reads that label to
                // choose resend over submit.
                dxyzTipTv.setTextColor(Color.parseColor("#FF6767"));
                dxyzTipTv.setText("未获取验证码，请点击重新获取");
                tjRt.setText("重新获取");
                cancel();
            }
        };
        mTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot go on writing to the views after the dialog is
        // destroyed.
        if (mTimer != null) mTimer.cancel();
    }

    // 发送短信
    private void sendSms() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("source", "APP");
        // Builds the path as the SMS base, then the phone, then the companyId saved in
        // preferences, then a fixed code segment. The "source" parameter marks the request as
        // coming from the app.
        HttpUtils.get(context, HttpUrl.sendSms() + "/" + phone + "/" + PreferencesUtils.getString(mContext,"companyId") + "/QFKJ10013", httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult ciccResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                // A null parse result is treated as a failed access, and nothing else happens.
                if (ciccResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code, but only "200" turns the tip grey
                // and starts the countdown.
                ToasterUtils.show(ciccResult.getMessage());
                if ("200".equals(ciccResult.getCode())) {
                    dxyzTipTv.setTextColor(Color.parseColor("#BBBBBB"));
                    countDownTime();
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

    // 校验验证码
    private void checkSms() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("source", "APP");
        // Builds the path as the SMS base plus "/check/", then the phone, the same fixed segment
        // and the typed code. Unlike the send URL, it leaves out the companyId.
        HttpUtils.get(context, HttpUrl.sendSms() + "/check/" + phone + "/" + "QFKJ10013/" + dxyzEt.getText().toString(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult ciccResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (ciccResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A valid code leads straight into the withdrawal request. Any other code shows
                // the server message and marks the tip red so the user can type again.
                if ("200".equals(ciccResult.getCode())) {
                    withdrawalToCard();
                }else {
                    ToasterUtils.show(ciccResult.getMessage());
                    dxyzTipTv.setTextColor(Color.parseColor("#FF6767"));
                    dxyzTipTv.setText("验证码错误，请重新输入");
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
    // 提现卡
    private void withdrawalToCard() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // All values come from the DTO passed to the constructor. The remark is added only when it
        // is non-empty, so an empty remark is left out of the request.
        httpParams.put("amount", payToCardDTO.getAmount());
        httpParams.put("factMoney", payToCardDTO.getFactMoney());
        httpParams.put("feeMoney", payToCardDTO.getFeeMoney());
        httpParams.put("id", payToCardDTO.getId());
        httpParams.put("isFullAmount", payToCardDTO.getIsFullAmount());
        if (!TextUtils.isEmpty(payToCardDTO.getRemark())){
            httpParams.put("remark", payToCardDTO.getRemark());
        }
        httpParams.put("storeId", payToCardDTO.getStoreId());
        HttpUtils.get(context, HttpUrlW.withdrawalToCard(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("提现 = "+result);
                CommonWorkResult ciccResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (ciccResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(ciccResult.getMessage());
                if ("200".equals(ciccResult.getCode())) {
                    // Listeners get an event tagged "提现" with this class's name as its source. The
                    // dialog closes only on success, so after a failed withdrawal it stays open.
                    EventBus.getDefault().post(new EventBusModel("提现", "WalletMyTxYzDialog"));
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
