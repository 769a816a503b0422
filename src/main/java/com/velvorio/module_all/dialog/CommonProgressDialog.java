/*
 * Plain Dialog that shows the dialog_loading_tip layout and puts the given message in it only if
 * that layout has a view with id message.
 */
package com.velvorio.module_all.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.velvorio.R;

public class CommonProgressDialog extends Dialog {

    public CommonProgressDialog(Context context, String msgResult) {
        super(context);
        setContentView(R.layout.dialog_loading_tip);

        TextView message = findViewById(R.id.message);
        if (message != null) {
            message.setText(msgResult);
        }


    }
}
