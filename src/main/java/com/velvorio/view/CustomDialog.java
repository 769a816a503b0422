/*
 * Base for dialog fragments: onCreate removes the title bar, onCreateView inflates
 * getLayoutResource() and passes the root to initView, and onStart stretches the window to full
 * width. Subclasses also share one progress dialog. It is created on first use and keeps the last
 * non-empty message it was given.
 */
package com.velvorio.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * Base for the centred dialog fragments: subclasses give the layout and bind their views in
 * initView.
 */
public abstract class CustomDialog extends DialogFragment {
    /**
     * Both fields are set in onAttach, so they are null until the fragment is attached.
     */
    protected Activity mActivity;
    protected Context mContext;
    public ProgressDialog mProgressDialog;
    /**
     * A non-empty message given to showProgressDialog replaces this one for all later calls as
     * well.
     */
    private String mProgressMessage = "数据加载中...";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        // initView gets the root before it is returned; getView() is still null at this point, so
        // subclasses must look up their views on v.
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is shown as a plain fragment rather than as a
        // dialog.
        if (dialog != null && dialog.getWindow() != null) {
            // Most of the layouts are as wide as the screen less their own margins.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract int getLayoutResource();

    protected abstract void initView(View v);

    public void setOnclickListeners(View.OnClickListener onclickListeners, View... views) {
        // Null entries in the array are skipped.
        if (views == null || views.length == 0) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(onclickListeners);
            }
        }
    }

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    public void showProgressDialog(String message) {
        try {
            if (!TextUtils.isEmpty(message)) {
                mProgressMessage = message;
            }
            if (mProgressDialog == null) {
                // Created on first use with mContext, so this needs onAttach to have run.
                mProgressDialog = new QuProgressDialog(mContext);
            }
            if (mProgressDialog.isShowing()) {
                // If the dialog is already showing, a new message is stored but not displayed
                // until the dialog is shown again.
                return;
            }
            mProgressDialog.setMessage(mProgressMessage);
            mProgressDialog.show();
        } catch (Exception e) {
            // Failures, such as showing over a window that has closed, are only logged.
            e.printStackTrace();
        }
    }

    public void removeProgressDialog() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
