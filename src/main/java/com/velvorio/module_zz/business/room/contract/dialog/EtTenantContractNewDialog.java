/*
 * Bottom dialog with two send options and a cancel button that reports the chosen send action to
 * the listener given at construction. bindView looks up the buttons and routes their clicks to
 * onClick. Each click closes the dialog, and the two send actions call the listener first.
 */
package com.velvorio.module_zz.business.room.contract.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundLinearLayout;

public class EtTenantContractNewDialog extends CustomBottomDialog implements View.OnClickListener {


    private EtTenantContractListener contractListener;

    private TextView tvSendDzyj;
    private TextView tvSendWx;
    private TextView tvCancel;
    private RoundLinearLayout rlContent;

    /**
     * onClick calls the listener without a null check, so it must be non-null whenever a send
     * option can be tapped.
     */
    public EtTenantContractNewDialog(EtTenantContractListener contractListener) {
        this.contractListener = contractListener;
    }

    @Override
    public void bindView(View v) {
        rlContent = v.findViewById(R.id.rl_content);
        tvSendDzyj = v.findViewById(R.id.tv_send_dzyj);
        tvSendWx = v.findViewById(R.id.tv_send_wx);
        tvCancel = v.findViewById(R.id.tv_cancel);
        setOnclickListeners(this, tvSendDzyj, tvSendWx, tvCancel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_send_dzyj:
                // The listener runs before dismiss, so it is called while the dialog is still
                // attached.
                contractListener.sendMail();
                dismiss();
                break;
            case R.id.tv_send_wx:
                contractListener.sendWx();
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_et_tenant_contract_new;
    }

    /**
     * Callbacks for the two send options. At most one of them fires per dialog, since every
     * handled click dismisses it.
     */
    public interface EtTenantContractListener {
        void sendMail();

        void sendWx();


    }
}
