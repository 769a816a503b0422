/*
 * Confirm/cancel dialog on dialog_delete_xueyue with an optional custom title. Confirm dismisses
 * and then calls the listener with the Integer 1, with no null check, so a listener is required.
 */
package com.velvorio.module_all.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.ConfirmListener;
import com.velvorio.view.CustomDialog;

public class DeleteXuyueDialog extends CustomDialog implements View.OnClickListener{

    private ConfirmListener confirmListener;
    private String title;

    public DeleteXuyueDialog(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    /**
     * Lets the caller replace the layout's title text; the other constructor keeps the layout's
     * title.
     */
    public DeleteXuyueDialog(String title, ConfirmListener listener) {
        this.title = title;
        this.confirmListener = listener;
    }


    @Override
    protected void initView(View v) {
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
        v.findViewById(R.id.tv_confirm).setOnClickListener(this);
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            TextView tv_title = v.findViewById(R.id.title);
            tv_title.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                confirmListener.confirm(1);
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_delete_xueyue;
    }
}
