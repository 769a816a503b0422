/*
 * Shows a message from the constructor in a tip layout with confirm and cancel buttons. Both
 * buttons only close the dialog. Request parameters can be attached through setHttpPramas, but the
 * code here never reads them.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.AddEmployeeParams;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class Phone2Dialog extends CustomDialog {
    private TextView tv_content;
    private RoundTextView tv_confirm;
    private RoundTextView tv_cancel;
    private TextView tvConfirm;
    private String msg;
    private AddEmployeeParams params;

    public Phone2Dialog(String msg) {
        this.msg = msg;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_qt_djq_tip;
    }

    @Override
    protected void initView(View view) {
        tv_content = view.findViewById(R.id.tv_content);
        // The message is applied when the view is built, so the value given to the constructor is
        // the one shown.
        tv_content.setText(msg);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        // Confirm gives no callback, so the caller cannot tell confirm apart from cancel.
        tv_confirm.setOnClickListener(v -> {
            dismiss();
        });
        tv_cancel.setOnClickListener(v ->{
            dismiss();
        });
    }

    public void setHttpPramas(AddEmployeeParams params) {
        this.params = params;
    }
}
