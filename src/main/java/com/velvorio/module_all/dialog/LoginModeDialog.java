/*
 * Bottom sheet offering alternative login methods, which reports the choice as an int code through
 * LoginModeListener. The option for the current mode passed in is hidden, and every choice
 * dismisses the sheet after notifying the listener.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class LoginModeDialog extends BaseBottomDialog implements View.OnClickListener {
    private TextView tvPwd;
    private TextView tvSms;
    private TextView tvFinger;
    private TextView tvCancel;

    private int loginMode;
    private LoginModeListener listener;

    public LoginModeDialog(int loginMode, LoginModeListener listener) {
        this.loginMode = loginMode;
        this.listener = listener;
    }

    /**
     * Codes are 0 for password, 1 for fingerprint and 2 for SMS. The listener is called before
     * dismiss, and cancel only dismisses.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pwd:
                listener.onLoginModeSelect(0);
                dismiss();
                break;
            case R.id.tv_sms:
                listener.onLoginModeSelect(2);
                dismiss();
                break;
            case R.id.tv_finger:
                listener.onLoginModeSelect(1);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void bindView(View v) {
        tvPwd = v.findViewById(R.id.tv_pwd);
        tvSms = v.findViewById(R.id.tv_sms);
        tvFinger = v.findViewById(R.id.tv_finger);
        tvCancel = v.findViewById(R.id.tv_cancel);

        tvPwd.setOnClickListener(this);
        tvSms.setOnClickListener(this);
        tvFinger.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Only the password and fingerprint rows depend on loginMode: mode 0 hides password and
        // mode 1 hides fingerprint. The SMS row always shows, so mode 2 leaves all three visible.
        tvPwd.setVisibility(loginMode == 0 ? View.GONE : View.VISIBLE);
        tvFinger.setVisibility(loginMode == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_login_mode;
    }

    public interface LoginModeListener {
        void onLoginModeSelect(int loginMode);
    }
}
