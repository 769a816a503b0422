/*
 * Shows a two-button confirmation dialog and reports the user's choice to a
 * TenantBillConfirmListener as one of two fixed text labels. initView makes this dialog the click
 * handler for both buttons, and onClick closes the dialog before calling confirm.
 */
package com.velvorio.module_all.dialog;

import android.view.View;

import com.velvorio.R;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class AddTenantCollectDialog extends CustomDialog implements View.OnClickListener {
    private RoundTextView tvConfirm;
    private RoundTextView tvConfirmNext;
    private TenantBillConfirmListener confirmListener;
    public AddTenantCollectDialog(TenantBillConfirmListener confirmListener) {
        this.confirmListener =confirmListener;
    }

    @Override
    protected void initView(View v) {
        tvConfirm = v.findViewById(R.id.tv_confirm);
        tvConfirmNext = v.findViewById(R.id.tv_confirm_next);
        tvConfirm.setOnClickListener(this);
        tvConfirmNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The dialog is dismissed before the listener runs, so whatever the listener opens
                // next appears after this dialog has closed. The listener must be non-null, or
                // this click throws.
                dismiss();
                confirmListener.confirm("重新生成");
                break;
            case R.id.tv_confirm_next:
                dismiss();
                confirmListener.confirm("不重新生成");
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_add_tenant_collect;
    }
}
