/*
 * Share sheet built on BasePopupWindow. The constructor sets the content layout, and once the
 * content view is created the four option views get this class as their click handler. Each tap
 * reports a numeric share type to ShareDialogListener and then dismisses the sheet.
 */
package com.velvorio.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;

import razerdp.basepopup.BasePopupWindow;

public class ShareBottomDialog extends BasePopupWindow implements View.OnClickListener {

    private ShareDialogListener listener;
    private LinearLayout llWxhy;
    private LinearLayout llPyq;
    private LinearLayout llFzlj;
    private TextView tvCancel;

    public ShareBottomDialog(Context context, ShareDialogListener listener) {
        super(context);
        setContentView(R.layout.dialog_share);
        // The listener is read only inside onClick, so assigning it after setContentView still
        // works.
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View contentView) {
        initView(contentView);
    }

    private void initView(View v) {
        llWxhy = v.findViewById(R.id.ll_wxhy);
        llPyq = v.findViewById(R.id.ll_pyq);
        llFzlj = v.findViewById(R.id.ll_fzlj);
        tvCancel = v.findViewById(R.id.tv_cancel);
        llWxhy.setOnClickListener(this);
        llPyq.setOnClickListener(this);
        llFzlj.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * Taps map to these codes: ll_wxhy gives 1, ll_pyq gives 2, ll_fzlj gives 3 and tv_cancel
     * gives 0, with true always passed as the second argument; unmatched ids do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_wxhy) {
            listener.setOnShareClickListener(1, true);
            dismiss();
        } else if (v.getId() == R.id.ll_pyq) {
            listener.setOnShareClickListener(2, true);
            dismiss();
        } else if (v.getId() == R.id.ll_fzlj) {
            listener.setOnShareClickListener(3, true);
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            listener.setOnShareClickListener(0, true);
            dismiss();
        }
    }
}
