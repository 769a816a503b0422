/*
 * Puts a permission check, keyed by the auth string, in front of each click on a view.
 */
package com.velvorio.module_qtg;

import android.view.View;

import com.velvorio.tools.MdUtils;

/**
 * 需要权限的点击事件设置permission
 * 权限检查未拦截时才走onClick()回调
 */
public abstract class CheckPermissionClickListener implements View.OnClickListener {
    private final String auth;

    public CheckPermissionClickListener(String auth) {
        this.auth = auth;
    }

    @Override
    public void onClick(View v) {
        // A true result from checkActionPermission drops the click; false falls through to the
        // subclass's no-argument callback.
        if (MdUtils.checkActionPermission(v.getContext(), auth)) return;
        onClick();
    }

    public abstract void onClick();
}
