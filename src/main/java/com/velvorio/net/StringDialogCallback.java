/*
 * Wraps OkGo's StringCallback with a title-less spinner dialog that shows when the request starts
 * and hides when it finishes.
 */
package com.velvorio.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

/**
 * <p> 描述: 集中请求返回的数据
 */
public abstract class StringDialogCallback extends StringCallback {

    private final ProgressDialog dialog;

    public StringDialogCallback(Activity activity, String msg) {
        dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close the dialog, so it stays until onFinish.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(msg);
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        // The showing check keeps a repeated onStart from calling show twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Exceptions from dismissing are swallowed so they do not escape onFinish.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

}
