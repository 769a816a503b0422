/*
 * Confirm/cancel dialog on the dialog_delete_employee_attention layout. Confirm dismisses and then
 * calls ConfirmListener.confirm with null, since it carries no payload; with a null listener
 * confirm just dismisses. Clicks on any other id fall through the switch.
 */
package com.velvorio.module_all.dialog;

import android.view.View;

import com.velvorio.R;
import com.velvorio.listeners.ConfirmListener;
import com.velvorio.view.CustomDialog;

public class DeleteDaibanDialog extends CustomDialog implements View.OnClickListener {

    private ConfirmListener listener;

    public DeleteDaibanDialog(ConfirmListener listener) {
        this.listener = listener;
    }


    @Override
    protected void initView(View v) {
        v.findViewById(R.id.tv_confirm).setOnClickListener(this);
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_delete_employee_attention;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                if(listener!=null){
                    listener.confirm(null);
                }
                break;
        }
    }
}
