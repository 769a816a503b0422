/*
 * Shows the deduction time, amount, reason and remark of a failed payment in a centred dialog.
 * Confirm hands the record's checkout id to the callback, and cancel closes the dialog. Confirm
 * does not dismiss the popup itself.
 */
package com.velvorio.module_all.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvorio.R;
import com.velvorio.module_all.bean.PayErrorBean;
import com.lxj.xpopup.core.CenterPopupView;

public class PayErrorPopup extends CenterPopupView {
    private TextView tvReason;
    private TextView tvTime;
    private TextView tvMoney;
    private TextView tvRemark;
    private TextView tvConfirm;
    private TextView tvCancel;
    /**
     * Must be non-null, because onCreate reads its fields without a check.
     */
    private PayErrorBean.DataBean data;
    /**
     * Called without a null check when confirm is tapped.
     */
    private AgainPayClickListener againPayClickListener;

    public PayErrorPopup(@NonNull Context context, PayErrorBean.DataBean data, AgainPayClickListener againPayClickListener) {
        super(context);
        this.data = data;
        this.againPayClickListener = againPayClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        tvTime = findViewById(R.id.tv_time);
        tvMoney = findViewById(R.id.tv_money);
        tvReason = findViewById(R.id.tv_reason);
        tvRemark = findViewById(R.id.tv_remark);

        // TextUtils.isEmpty is true for null, so a missing field shows as an empty string rather
        // than passing null to setText.
        tvTime.setText(TextUtils.isEmpty(data.getDecuctTime()) ? "" : data.getDecuctTime());
        tvMoney.setText(TextUtils.isEmpty(data.getMoney()) ? "" : data.getMoney());
        tvReason.setText(TextUtils.isEmpty(data.getReason()) ? "" : data.getReason());
        tvRemark.setText(TextUtils.isEmpty(data.getRemark()) ? "" : data.getRemark());

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkout id is what arrives in the callback's rowId parameter.
                againPayClickListener.onAgainPayClick(data.getCheckOutId());
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_pay_error;
    }

    /**
     * Callback for the confirm button, which receives the id of the record to pay again.
     */
    public interface AgainPayClickListener {
        void onAgainPayClick(String rowId); //支付

    }
}
