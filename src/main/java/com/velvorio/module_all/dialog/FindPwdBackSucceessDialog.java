/*
 * Shows a fixed-layout dialog reporting that password recovery succeeded, with no views to wire
 * up. Each time the dialog pauses, it calls findPwdSucceess on the listener it was given, if any.
 */
package com.velvorio.module_all.dialog;

import android.view.View;

import com.velvorio.R;
import com.velvorio.listeners.FindPwdListener;
import com.velvorio.view.CustomDialog;

/**
 * 找回密码成功的弹框
 */
public class FindPwdBackSucceessDialog extends CustomDialog {
    private FindPwdListener findPwdListener;

    public FindPwdBackSucceessDialog(FindPwdListener findPwdListener) {
        this.findPwdListener = findPwdListener;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_find_pwd_succeess;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (findPwdListener != null) {
            findPwdListener.findPwdSucceess();
        }
    }
}
