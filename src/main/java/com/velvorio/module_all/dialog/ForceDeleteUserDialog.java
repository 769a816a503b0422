/*
 * Asks for an SMS code before a forced user deletion. The send button requests a code for phone
 * and disables itself for a 60-second countdown. Confirm checks only that the code field is
 * non-empty, then hands phone and code to DeleteUserListener.forceDelete and dismisses. The dialog
 * never deletes anything itself.
 */
package com.velvorio.module_all.dialog;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.DeleteUserListener;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

public class ForceDeleteUserDialog extends CustomDialog implements View.OnClickListener {
    private EditText etSms;
    private View vLine;
    private TextView tvSendSms;
    private TextView tvCancel;
    private TextView tvConfirm;
    private DeleteUserListener deleteUserListener;
    /**
     * Used both in the SMS request path and as the first argument to forceDelete.
     */
    private String phone;

    public ForceDeleteUserDialog(DeleteUserListener deleteUserListener, String phone) {
        this.deleteUserListener = deleteUserListener;
        this.phone = phone;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_force_delete_user;
    }

    @Override
    protected void initView(View view) {
        etSms = view.findViewById(R.id.et_sms);
        vLine = view.findViewById(R.id.v_line);
        tvSendSms = view.findViewById(R.id.tv_send_sms);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        tvSendSms.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                //发验证码
                sendSms();
                break;
            case R.id.tv_cancel:
                //取消
                dismiss();
                break;
            case R.id.tv_confirm:
                //确认
                if (!checkDelete()) {
                    return;
                }
                // Without a listener, confirm does nothing and the dialog is not dismissed.
                if (deleteUserListener == null) {
                    return;
                }
                deleteUserListener.forceDelete(phone, etSms.getText().toString());
                dismiss();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("source", "APP");
        // The phone number and the fixed segment "QFKJ10007" are appended to the path, and
        // source=APP goes in the params.
        HttpUtils.get(getActivity(), HttpUrl.sendSms() + "/" + phone + "/QFKJ10007", httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                // A failure is only logged; the user sees no toast, and the countdown started in
                // Before keeps running.
                Logger.d("网络连接出错");
            }

            @Override
            public void OnSucceess(String strResultBody) {
                Logger.d(strResultBody);
            }

            @Override
            public void Before() {
                // The countdown starts when the request begins, before any response arrives.
                countDownTime();
            }

            @Override
            public void Finished() {

            }
        });
    }

    public void countDownTime() {
        // Counts down 60000 ms in 1000 ms ticks; the label uses integer division, so 45000 ms
        // shows "45秒后重发" and 59999 ms shows "59秒后重发".
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("timer", "millisUntilFinished: " + millisUntilFinished);
                tvSendSms.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is re-enabled and its label restored,
                // allowing another request.
                tvSendSms.setEnabled(true);
                tvSendSms.setText("获取验证码");
                cancel();
            }
        }.start();

        // Disabling the button right after starting the timer blocks repeat requests until
        // onFinish.
        tvSendSms.setEnabled(false);
    }

    /**
     * 确认删除前的校验
     */
    public boolean checkDelete() {
        // Only emptiness is checked; length and format are left to the listener or the server.
        if (TextUtils.isEmpty(etSms.getText().toString())) {
            ToasterUtils.show("请输入验证码");
            return false;
        }
        return true;
    }
}
