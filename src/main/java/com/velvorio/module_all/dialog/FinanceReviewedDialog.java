/*
 * A bottom sheet of review actions for one finance record. bindView first renames the three action
 * buttons from msg. It then hides buttons according to financeType, and shows the explanation
 * entry only when nature is 0. Each button dismisses the sheet and then calls the matching
 * listener method with the button's current label, so the listener receives the relabelled text.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.FinanceReviewedDialogListener;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundLinearLayout;

/**
 * 财务审核操作底部弹窗
 */

public class FinanceReviewedDialog extends CustomBottomDialog implements View.OnClickListener {

    private Context context;
    private String msg;
    private String financeType;
    private int nature;
    private RoundLinearLayout rlContent;
    private TextView tvBh;
    private TextView tvTg;
    private TextView tvHy;
    private TextView tvSm;
    private TextView tvCancel;
    private FinanceReviewedDialogListener dialogListener;

    public FinanceReviewedDialog(Context context,
                                 String msg,
                                 String financeType,
                                 int nature,
                                 FinanceReviewedDialogListener dialogListener) {
        this.context = context;
        this.msg = msg;
        this.financeType = financeType;
        this.nature = nature;
        this.dialogListener = dialogListener;
    }

    @Override
    public void bindView(View v) {
        rlContent = v.findViewById(R.id.rl_content);
        tvBh = v.findViewById(R.id.tv_bh);
        tvTg = v.findViewById(R.id.tv_tg);
        tvHy = v.findViewById(R.id.tv_hy);
        tvSm = v.findViewById(R.id.tv_sm);
        tvCancel = v.findViewById(R.id.tv_cancel);
        setOnclickListeners(this, tvBh, tvTg, tvHy, tvSm, tvCancel);
        // msg and financeType must be non-null, since equals is called on them. "审核" and "复核"
        // rename all three buttons. "终审" renames only the third. Any other msg becomes the third
        // button's label as given.
        if (msg.equals("审核")) {
            tvBh.setText("审核驳回");
            tvTg.setText("审核通过");
            tvHy.setText("还原为未审核");
        } else if (msg.equals("复核")) {
            tvBh.setText("复核驳回");
            tvTg.setText("复核通过");
            tvHy.setText("还原为未复核");
        } else if (msg.equals("终审")) {
            tvHy.setText("终审");
        } else {
            tvHy.setText(msg);
        }
        // The third button is made visible first, so the financeType checks below decide whether
        // it hides again.
        tvHy.setVisibility(View.VISIBLE);
        // Type "1" hides the third button after relabelling it. Type "2" hides pass. Types "3" and
        // "4" hide reject and pass, leaving only the third. Any other value keeps all three
        // visible.
        if (financeType.equals("1")) {
            tvHy.setText("通过并下一条");
            tvHy.setVisibility(View.GONE);
        } else if (financeType.equals("2")) {
            tvTg.setVisibility(View.GONE);
        } else if (financeType.equals("3")) {
            tvBh.setVisibility(View.GONE);
            tvTg.setVisibility(View.GONE);
        } else if (financeType.equals("4")) {
            tvBh.setVisibility(View.GONE);
            tvTg.setVisibility(View.GONE);
        }
        //说明 弹窗
        if (nature == 0) {
            tvSm.setVisibility(View.VISIBLE);
        } else if (nature == 1) {
            tvSm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bh://驳回
                dismiss();
                dialogListener.setDialogBh(tvBh.getText().toString());
                break;
            case R.id.tv_tg://通过
                dismiss();
                dialogListener.setDialogTg(tvTg.getText().toString());
                break;
            case R.id.tv_hy://还原
                dismiss();
                // Sends both the third button's label and the pass button's label, so the listener
                // gets both texts as they were set in bindView.
                dialogListener.setDialogNext(tvHy.getText().toString(), tvTg.getText().toString());
                break;
            case R.id.tv_sm://说明
                dismiss();
                dialogListener.setDialogSm();
                break;
            case R.id.tv_cancel://取消
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_finance_reviewed;
    }

}
