/*
 * Two-button confirmation dialog: confirm reports the fixed text 确定 to the
 * TenantBillConfirmListener and closes, while cancel just closes without notifying anyone.
 */
package com.velvorio.module_all.dialog;

import android.view.View;

import com.velvorio.R;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class LandRoomAddDjDialog extends CustomDialog implements View.OnClickListener {
    private TenantBillConfirmListener billConfirmListener;

    public LandRoomAddDjDialog(TenantBillConfirmListener billConfirmListener){
        this.billConfirmListener = billConfirmListener;

    }

    private RoundTextView tvConfirm;
    private RoundTextView tvCancel;
    @Override
    protected void initView(View view) {
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tv_confirm:

                // The listener runs before dismiss, while the dialog is still attached.
                billConfirmListener.confirm("确定");
                dismiss();
                break;
            case R.id.tv_cancel:
                // Cancel gives the listener no callback, so the caller cannot tell it from any
                // other close.
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_land_room_add_dj;
    }
}
