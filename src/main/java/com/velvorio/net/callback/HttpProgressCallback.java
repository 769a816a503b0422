/*
 * Adds a progress dialog to the base HTTP callback: it is shown in onStart and removed in onFinish
 * on the page that issued the request. The page must be set through setFragment or setContext
 * before the request starts. A BaseFragment takes precedence over a BaseActivity context, and any
 * other page gets no dialog.
 */
package com.velvorio.net.callback;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.lzy.okgo.request.base.Request;
import com.velvorio.BaseActivity;
import com.velvorio.BaseFragment;

/**
 * <p> 描述: 请求期间在发起的页面上显示进度框（页面是 BaseActivity 或 BaseFragment 时）
 */
public abstract class HttpProgressCallback<D> extends HttpBaseCallback<D> {

    protected Context context;
    protected Fragment fragment;

    public HttpProgressCallback() {
        super();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
        if (fragment != null) {
            // Also fills context, so setting only the fragment is enough; it is null if the
            // fragment is detached.
            this.context = fragment.getContext();
        }
    }

    @Override
    public void onStart(Request<D, ? extends Request> request) {
        super.onStart(request);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).showProgressDialog();
        } else if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgressDialog();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Uses the same branch order as onStart, so the dialog is removed from the page that
        // showed it.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).removeProgressDialog();
        } else if (context instanceof BaseActivity) {
            ((BaseActivity) context).removeProgressDialog();
        }
    }
}
