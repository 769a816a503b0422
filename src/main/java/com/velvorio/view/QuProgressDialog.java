package com.velvorio.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's loading dialog: a spinner with a message, not cancelled by a touch outside.
 */
public class QuProgressDialog extends ProgressDialog {

    /**
     * Back still cancels this dialog; only a touch outside it is ignored.
     */
    public QuProgressDialog(Context context) {
        super(context);
        setMessage("数据加载中...");
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }
}
