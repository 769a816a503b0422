/*
 * Logout confirmation dialog: initView binds a title and two buttons and sets a fixed question as
 * the title. Cancel only closes the dialog. Confirm closes it first and then calls
 * confirmListener.confirm(1), so the host acts after the dialog is gone.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.ConfirmListener;
import com.velvorio.view.CustomDialog;

public class ExitLoginDialog extends CustomDialog implements View.OnClickListener {

    private ConfirmListener confirmListener;
    private String msgContent;
    private TextView titleTv;
    private TextView tvCancel;
    private TextView tvConfirm;


    public ExitLoginDialog(ConfirmListener confirmListener, String msgContent) {
        this.confirmListener = confirmListener;
        this.msgContent = msgContent;
    }

    @Override
    protected void initView(View v) {
        titleTv = v.findViewById(R.id.title_tv);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvConfirm = v.findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);


        // The question is set in code on every initView rather than passed in; msgContent is
        // stored but not used here.
        titleTv.setText("是否确定退出示例房管APP？");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Dismissing before the callback means the listener runs with the dialog already
                // closing.
                dismiss();
                confirmListener.confirm(1);
                break;
            default:
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_exit_login;
    }

}
