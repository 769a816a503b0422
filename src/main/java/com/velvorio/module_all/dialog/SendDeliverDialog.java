/*
 * Bottom sheet offering mail, Wx and cancel. bindView wires the three views from
 * dialog_send_deliver to onClick, which calls the matching SendDeliverListener method and then
 * dismisses the sheet.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class SendDeliverDialog extends BaseBottomDialog implements View.OnClickListener {

    private SendDeliverListener listener;
    private TextView tvMail;
    private TextView tvWx;
    private TextView tvCancel;

    /**
     * The listener is used without a null check, so it must be non-null before the mail or Wx view
     * is tapped.
     */
    public SendDeliverDialog(SendDeliverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses. The other two call the listener first, so its code runs while the
        // sheet is still showing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_mail:
                listener.sendMail();
                dismiss();
                break;
            case R.id.tv_wx:
                listener.sendWx();
                dismiss();
                break;
        }
    }

    @Override
    public void bindView(View v) {
        tvMail = v.findViewById(R.id.tv_mail);
        tvWx = v.findViewById(R.id.tv_wx);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvMail.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_send_deliver;
    }

    public interface SendDeliverListener {
        void sendMail();

        void sendWx();
    }
}
