/*
 * Base class for bottom sheets built on BaseBottomDialog. It holds the activity and context only
 * between onAttach and onDetach. It also offers helpers to give many views one click listener and
 * to show or hide a single, lazily created progress dialog. That progress dialog is built from the
 * context captured in onAttach, and any exception thrown while showing or dismissing it is printed
 * and swallowed.
 */
package com.velvorio.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import me.shaohui.bottomdialog.BaseBottomDialog;

public abstract class CustomBottomDialog extends BaseBottomDialog {

    protected Activity mActivity;
    protected Context mConText;
    public ProgressDialog mProgressDialog;
    private String mProgressMessage = "数据加载中...";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mConText = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
        mConText = null;
    }

    public void setOnclickListeners(View.OnClickListener onclickListeners, View... views) {
        if (views == null || views.length == 0) {
            return;
        }
        // Loops over a copy of the varargs array, so every view gets the same listener instance.
        View[] views1 = views.clone();
        for (View view : views1) {
            view.setOnClickListener(onclickListeners);
        }
    }

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    public void showProgressDialog(String message) {
        try {
            if (TextUtils.isEmpty(message)) {
                mProgressMessage = message;
            }
            // Created on first use and reused afterwards, so a later dismiss acts on the same
            // instance that was shown.
            if (mProgressDialog == null) {
                mProgressDialog = new QuProgressDialog(mConText);
            }
            // Repeated calls while the dialog is visible do nothing, so dialogs never stack up.
            if (mProgressDialog.isShowing()) {
                return;
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeProgressDialog() {
        try {
            // Calling this before any show, or after a dismiss, is a no-op.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
