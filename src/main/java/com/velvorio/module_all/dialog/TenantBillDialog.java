/*
 * Asks the user how a tenant bill should be saved. It shows a caller-supplied message with two
 * buttons. Each button closes the dialog and then reports the choice to the listener as a fixed
 * Chinese label, either "保存到本条" or "向下保存". The listener tells the choices apart only by that text.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

/**
 * 住客账单-保存方式选择弹框
 */
public class TenantBillDialog extends CustomDialog implements View.OnClickListener {

    private TextView tvContent;
    private RoundTextView tvConfirm, tvConfirmNext;
    private String msg = "";
    /**
     * onClick calls this with no null check, so a null listener fails on either button.
     */
    private TenantBillConfirmListener confirmListener;

    public TenantBillDialog(String msg, TenantBillConfirmListener confirmListener) {
        this.msg = msg;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirmNext = view.findViewById(R.id.tv_confirm_next);
        tvContent.setText(msg);
        tvConfirm.setOnClickListener(this);
        tvConfirmNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The dialog is dismissed before the callback, so the listener runs with the
                // dialog already asked to close.
                dismiss();
                // The label string is the whole result; any listener comparing it must match this
                // exact text.
                confirmListener.confirm("保存到本条");
                break;
            case R.id.tv_confirm_next:
                dismiss();
                confirmListener.confirm("向下保存");
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_tenant_bill;
    }
}
