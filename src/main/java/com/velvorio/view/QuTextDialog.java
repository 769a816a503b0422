package com.velvorio.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Waiting dialog shown while an electronic contract is being generated.
 */
public class QuTextDialog extends ProgressDialog {

    public QuTextDialog(Context context) {
        super(context);
        setMessage("电子合同生成中……");
        setIndeterminate(true);
        // Neither Back nor a touch outside closes it, so code must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
