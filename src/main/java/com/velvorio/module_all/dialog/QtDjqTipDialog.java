/*
 * Confirmation dialog for a deletion whose wording depends on vouchersType. A value of 3 hides the
 * title icon and asks about deleting a gifted rent period; any other value shows the icon and asks
 * about deleting a promotion. Only confirm reports back, calling the listener with the
 * constructor's type and true.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class QtDjqTipDialog extends CustomDialog implements View.OnClickListener {

    private TextView tvTitle, tvContent;

    private ImageView ivTitle;

    private RoundTextView tvCancel, tvConfirm;

    /**
     * type is not read here except to be echoed to the listener, which lets one listener tell
     * several dialogs apart.
     */
    private int type;

    private int vouchersType;

    private TenantDialogOneListener listener;

    public QtDjqTipDialog(int type, TenantDialogOneListener listener, int vouchersType) {
        this.type = type;
        this.listener = listener;
        this.vouchersType = vouchersType;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        ivTitle = view.findViewById(R.id.iv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        if (vouchersType != 3) {
            ivTitle.setVisibility(View.VISIBLE);
            tvContent.setText("是否确定删除优惠活动？");
        } else {
            ivTitle.setVisibility(View.GONE);
            tvContent.setText("是否删除赠送租期？\n删除后赠送租期将失效");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_qt_djq_tip;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Cancel never calls the listener, so callers only ever receive the true case.
        if (i == R.id.tv_cancel) {
            dismiss();

        } else if (i == R.id.tv_confirm) {
            listener.setOnClickDialogListener(type, true);
            dismiss();

        }
    }
}
