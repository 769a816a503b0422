/*
 * Dialog showing an earnest payment's receipt date, amount, validity and pay time, with cancel and
 * save controls. Save is shown only for payStatus 1. Save closes the dialog and then passes the
 * same payment object to the listener.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.ZdxxDjTipDialogListener;
import com.velvorio.module_zz.model.EarnestPayVO;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;

public class ZdxxDjTipDialog extends CustomToBeDialog implements View.OnClickListener{
    private Context context;
    private EarnestPayVO earnestPayVO;
    private ZdxxDjTipDialogListener dialogListener;
    private int payStatus;
    private TextView titleTv;
    private TextView skTimeTv;
    private TextView skPriceTv;
    private TextView yxqTimeTv;
    private TextView zsTimeTv;
    private RoundTextView cancelRt;
    private RoundTextView saveRt;

    public ZdxxDjTipDialog(Context context, EarnestPayVO earnestPayVO, ZdxxDjTipDialogListener dialogListener, int payStatus){
        this.context = context;
        this.earnestPayVO = earnestPayVO;
        this.dialogListener = dialogListener;
        this.payStatus = payStatus;
    }

    @Override
    protected void initView(View v) {
        titleTv = v.findViewById(R.id.title_tv);
        skTimeTv = v.findViewById(R.id.sk_time_tv);
        skPriceTv = v.findViewById(R.id.sk_price_tv);
        yxqTimeTv = v.findViewById(R.id.yxq_time_tv);
        zsTimeTv = v.findViewById(R.id.zs_time_tv);
        cancelRt = v.findViewById(R.id.cancel_rt);
        saveRt = v.findViewById(R.id.save_rt);

        // With a null payment, the text fields and the save control keep their layout defaults.
        // The click listeners are still attached.
        if (earnestPayVO != null) {
            skTimeTv.setText(earnestPayVO.getRealPayDate());
            skPriceTv.setText(ConvertUtil.roundOne(earnestPayVO.getEarnestMoney(), 2) + "元");
            yxqTimeTv.setText(earnestPayVO.getEarnestValidDuration());
            zsTimeTv.setText(earnestPayVO.getPayEarnestTime());
            // When a payment is given, any payStatus other than 1 hides save, so onSave is
            // unreachable in that case.
            if (payStatus == 1) {
                saveRt.setVisibility(View.VISIBLE);
            } else {
                saveRt.setVisibility(View.GONE);
            }
        }
        setOnclickListeners(this, cancelRt, saveRt);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_zdxx_dj_tip;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_rt:
                dismiss();
                break;
            case R.id.save_rt:
                // Dismisses before calling onSave, so the listener runs while the dialog is
                // closing. dialogListener must be non-null here.
                ZdxxDjTipDialog.this.dismiss();
                dialogListener.onSave(earnestPayVO);
                break;
        }
    }
}
