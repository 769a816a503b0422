/*
 * Specializes WheelSelectOneDialog for ServerBean entries, passing the listener and title to the
 * base class and labelling each row with the bean's serverPath field.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.net.callback.ServerBean;

/**
 * 用于选择服务器的Dialog
 */
public class SelectServerDialog extends WheelSelectOneDialog<ServerBean> {

    public SelectServerDialog(WheelSelectOneDialog.OnSelectListener<ServerBean> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView textView, ServerBean serverBean) {
        textView.setText(serverBean.serverPath);
    }
}
