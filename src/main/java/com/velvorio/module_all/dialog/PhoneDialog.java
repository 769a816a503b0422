/*
 * Shows one message in a dialog whose only button closes it; the constructor keeps the text until
 * initView writes it into tv_red.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.CustomDialog;

public class PhoneDialog extends CustomDialog {

    private TextView tvRed, tvConfirm;

    private String msg;
    public PhoneDialog(String msg) {
        this.msg = msg;
    }

    @Override
    protected void initView(View view) {
        tvRed = view.findViewById(R.id.tv_red);
        tvRed.setText(msg);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        // Confirm only dismisses, and nothing is reported back to the caller.
        tvConfirm.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_door_number_describe;
    }
}
