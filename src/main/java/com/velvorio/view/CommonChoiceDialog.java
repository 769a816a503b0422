/*
 * Builds a two-button choice dialog on CustomDialog from the dialog_common_choice layout. The
 * constructor stores the four texts and one listener, and initView puts the texts into the views
 * and wires both buttons to that listener.
 */
package com.velvorio.view;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.flyco.roundview.RoundTextView;

public class CommonChoiceDialog extends CustomDialog {
    private String title, desc, cancelText, confirmText;
    private DialogInterface.OnClickListener callback;
    private TextView tvTitle, tvDesc;
    private RoundTextView tvCancel,tvConfirm;

    public CommonChoiceDialog(String title, String desc, String cancelText, String confirmText, DialogInterface.OnClickListener callback) {
        this.title = title;
        this.desc = desc;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.callback = callback;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_common_choice;
    }

    @Override
    protected void initView(View view) {
        // title, desc, cancelText and confirmText are put into these views here.
        tvTitle = view.findViewById(R.id.tvTitle);
        tvDesc = view.findViewById(R.id.tvDesc);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvTitle.setText(title);
        tvDesc.setText(desc);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports which = 0 and confirm reports which = 1 to the same callback.
                // Neither button dismisses the dialog here, so the callback must do it. A null
                // callback throws when either button is tapped.
                callback.onClick(getDialog(), 0);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick(getDialog(), 1);
            }
        });

    }
}
