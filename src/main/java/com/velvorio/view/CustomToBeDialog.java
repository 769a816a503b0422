/*
 * Base DialogFragment that each subclass fills with its own layout. In onCreate it applies a
 * shared style. In onCreateView it makes the window background transparent, inflates the layout
 * the subclass names, and passes the result to the subclass for setup before returning it. It
 * keeps the context and activity from onAttach. Like the bottom-sheet base, it offers a multi-view
 * click helper and one reusable progress dialog whose failures are printed, not thrown.
 */
package com.velvorio.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.velvorio.R;

public abstract class CustomToBeDialog extends DialogFragment {
    protected Activity mActivity;
    protected Context mContext;
    public ProgressDialog mProgressDialog;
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
        // The style is set in onCreate so it is already in place when the dialog window is built,
        // which happens after this point in the fragment lifecycle.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fully transparent window background means only the inflated layout's own background
        // and shape are visible around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Subclasses look up their child views from v inside initView, because the view has not
        // yet been attached to the dialog.
        initView(view);
        return view;
    }

    /**
     * Layout resource that onCreateView inflates; subclasses must return a valid layout id.
     */
    protected abstract int getLayoutResource();

    /**
     * Called once per onCreateView with the freshly inflated root, and the place to bind views and
     * listeners.
     */
    protected abstract void initView(View v);

    public void setOnclickListeners(View.OnClickListener onclickListeners, View... views) {
        if (views == null || views.length == 0) {
            return;
        }
        // Works on a clone of the array, and each element gets the same listener.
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
            if (mProgressDialog == null) {
                // Built from the context stored in onAttach, so this should run only while the
                // fragment is attached. An exception raised here is caught below.
                mProgressDialog = new QuProgressDialog(mContext);
            }
            if (mProgressDialog.isShowing()) {
                return;
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only when a dialog exists and is visible; otherwise nothing happens.
     */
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
