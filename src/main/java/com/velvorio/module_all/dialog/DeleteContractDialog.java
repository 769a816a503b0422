/*
 * Dialog that makes the user pick one of two delete reasons before confirming. Tapping a row sets
 * reason to 1 (ll_sign_error) or 2 (ll_test_data) and swaps the two check icons. Confirm while
 * reason is still 0 shows a toast and keeps the dialog open; otherwise it passes the reason to the
 * DeleteContractListener and then dismisses. Cancel only dismisses.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvorio.R;
import com.velvorio.listeners.DeleteContractListener;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class DeleteContractDialog extends CustomDialog implements View.OnClickListener {

    private LinearLayout llSignError;
    private ImageView ivSignError;
    private LinearLayout llTestData;
    private ImageView ivTestData;
    private RoundTextView rtCancel;
    private RoundTextView rtConfirm;
    /**
     * 0 means nothing chosen yet; onClick only ever sets 1 or 2.
     */
    private int reason;
    private DeleteContractListener deleteContractListener;

    public DeleteContractDialog(DeleteContractListener deleteContractListener) {
        this.deleteContractListener = deleteContractListener;
    }

    @Override
    protected void initView(View view) {
        llSignError = view.findViewById(R.id.ll_sign_error);
        ivSignError = view.findViewById(R.id.iv_sign_error);
        llTestData = view.findViewById(R.id.ll_test_data);
        ivTestData = view.findViewById(R.id.iv_test_data);
        rtCancel = (RoundTextView) view.findViewById(R.id.rt_cancel);
        rtConfirm = (RoundTextView) view.findViewById(R.id.rt_confirm);
        llSignError.setOnClickListener(this);
        llTestData.setOnClickListener(this);
        rtCancel.setOnClickListener(this);
        rtConfirm.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_delete_contract;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sign_error:
                setReason(1);
                break;
            case R.id.ll_test_data:
                setReason(2);
                break;
            case R.id.rt_cancel:
                dismiss();
                break;
            case R.id.rt_confirm:
                if (reason == 0) {
                    ToasterUtils.show("请选择原因");
                    return;
                }
                // Unlike the other dialogs here, the listener runs before dismiss, and it is
                // called without a null check, so the constructor must receive a non-null
                // listener.
                deleteContractListener.deleteContract(reason);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Tapping the row that is already selected returns early, so a choice can be switched to the
     * other reason but never cleared.
     */
    private void setReason(int reson) {
        if(reason==reson){
            return;
        }
        this.reason = reson;
        ivSignError.setImageResource(reason==1?R.mipmap.deposite_select:R.mipmap.deposite_unselect);
        ivTestData.setImageResource(reason==2?R.mipmap.deposite_select:R.mipmap.deposite_unselect);
    }
}
