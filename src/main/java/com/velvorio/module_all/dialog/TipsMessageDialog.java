/*
 * Shows a message with cancel and confirm buttons, set up through chained setters that store the
 * text and the two callbacks. initView reads the message once, so a message set after the view is
 * built does not reach the screen. Each button dismisses the dialog first and then calls its
 * listener if one was given.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class TipsMessageDialog extends CustomDialog {
    TextView tv_content;
    RoundTextView rt_cancel, rt_confirm;
    View.OnClickListener onConfirm, onCancel;
    String message;
    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_tips_message;
    }

    @Override
    protected void initView(View view) {
        tv_content = view.findViewById(R.id.tv_content);
        rt_cancel = view.findViewById(R.id.rt_cancel);
        rt_confirm = view.findViewById(R.id.rt_confirm);
        tv_content.setText(message);
        // With no onCancel set, the button only dismisses.
        rt_cancel.setOnClickListener(v -> {
            dismiss();
            if (onCancel != null) {
                onCancel.onClick(v);
            }
        });
        rt_confirm.setOnClickListener(v -> {
            dismiss();
            if (onConfirm != null) {
                onConfirm.onClick(v);
            }
        });


    }

    public TipsMessageDialog message(String message) {
        this.message = message;
        return this;
    }
    public TipsMessageDialog onConfirm(View.OnClickListener onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }
    public TipsMessageDialog onCancel(View.OnClickListener onCancel) {
        this.onCancel = onCancel;
        return this;
    }
}
