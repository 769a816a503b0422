/*
 * Shows the result of a payment. An empty or null errorMsg means success. Any other value means
 * failure, and that value is shown as the reason. Every dismissal posts an EventBus message with
 * key "3-1" for "FinanceDetailsActivity", carrying status 1 for success or 0 for failure.
 */
package com.velvorio.module_all.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.velvorio.R;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.view.CustomDialog;

import org.greenrobot.eventbus.EventBus;

public class FinancePaymentResultDialog extends CustomDialog {
    /**
     * Stays 0 until initView decides success or failure, and is then sent on dismissal.
     */
    private int status = 0;

    public static void showDialog(FragmentManager fragmentManager, String msg) {
        new FinancePaymentResultDialog(msg).show(fragmentManager, "");
    }

    String errorMsg;

    public FinancePaymentResultDialog(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.rt_confirm).setOnClickListener(view1 -> dismiss());
        ImageView ivState = view.findViewById(R.id.ivState);
        TextView tvState = view.findViewById(R.id.tvState);
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        // TextUtils.isEmpty treats both null and "" as success.
        if (TextUtils.isEmpty(errorMsg)) {
            ivState.setImageResource(R.mipmap.icon_payment_success);
            tvState.setText("代付成功");
            tvMsg.setText("预计2个小时内到账(最晚下个工作日)，请观察账户变动情况。");
            status = 1;
        } else {
            ivState.setImageResource(R.mipmap.icon_payment_fail);
            tvState.setText("代付失败");
            tvState.setTextColor(Color.parseColor("#FF6767"));
            tvMsg.setText("失败原因：" + errorMsg);
            status = 0;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Posting from onDismiss means the result is reported whether the confirm button closes
        // the dialog or it is closed another way.
        EventBus.getDefault().post(new EventBusModel("3-1", "FinanceDetailsActivity", status));
        super.onDismiss(dialog);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_finance_payment_result;
    }
}
