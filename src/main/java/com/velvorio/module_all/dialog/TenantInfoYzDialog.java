/*
 * Shows a warning that the tenant's name and ID details differ from those of the tenant who paid
 * the deposit, with two buttons. Cancel only closes the dialog; confirm closes it and then tells
 * the TenantBillConfirmListener given to the constructor to go ahead, passing a fixed label
 * string.
 */
package com.velvorio.module_all.dialog;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

/**
 * 描述:租客租房信息校验 Dialog
 */

public class TenantInfoYzDialog extends CustomDialog implements View.OnClickListener {

    private TextView tvContent;
    private RoundTextView tvCancle;
    private RoundTextView tvConfirm;

    /**
     * Must be non-null when the confirm button is tapped, because onClick calls it without a
     * check.
     */
    private TenantBillConfirmListener confirmListener;

    public TenantInfoYzDialog(TenantBillConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        tvCancle = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        tvContent.setText(getContent());

        tvConfirm.setOnClickListener(this);
        tvCancle.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_confirm:
                // Dismiss runs before the listener call, so the dialog is already closing when the
                // caller continues; the cancel path never reaches the listener.
                dismiss();
                confirmListener.confirm("坚持继续保存");
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_tenant_info_yz;
    }

    /**
     * 获取内容文本
     */
    private SpannableStringBuilder getContent() {
        // TextStringUtils joins two colored spans into one text: the first sentence in #00332C and
        // the warning that the deposit will not be deducted from the first rent in #FF6767.
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("当前租客姓名合证件信息与交定金的租客信息不符，请确认租客是否填写错误。", "#00332C"),
                new TextColorPair("如果坚持继续保存，则该租客在支付首期房租时将无法抵扣定金。", "#FF6767"));
    }

}
