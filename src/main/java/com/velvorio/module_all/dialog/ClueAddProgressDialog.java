/*
 * Dialog for a clue that lets the user choose between an on-site visit record and a phone
 * follow-up record. Row taps set `isGoShiKan` and swap the two check icons. Confirm dismisses the
 * dialog, then opens the matching activity with the clue id; the phone path also passes "2".
 * Cancel only dismisses.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvorio.R;
import com.velvorio.module_zz.business.clue.ClueAddProgressPhoneActivity;
import com.velvorio.module_zz.business.clue.ClueAddProgressShiKanActivity;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class ClueAddProgressDialog extends CustomDialog {


    private LinearLayout llShiKan;
    private LinearLayout llPhone;
    private ImageView ivSelectShiKan;
    private ImageView ivSelectPhone;
    RoundTextView rt_cancel;
    RoundTextView rt_confirm;
    /**
     * Starts true, so confirming without a row tap opens the on-site visit screen.
     */
    private boolean isGoShiKan = true;
    private final String cluesId;

    public ClueAddProgressDialog(String cluesId) {
        this.cluesId = cluesId;
    }

    @Override
    protected void initView(View view) {
        llShiKan = view.findViewById(R.id.llShiKan);
        llPhone = view.findViewById(R.id.llPhone);
        ivSelectShiKan = view.findViewById(R.id.ivSelectShiKan);
        ivSelectPhone = view.findViewById(R.id.ivSelectPhone);
        rt_cancel = view.findViewById(R.id.rt_cancel);
        rt_confirm = view.findViewById(R.id.rt_confirm);

        rt_cancel.setOnClickListener(view1 -> {
            dismiss();
        });
        rt_confirm.setOnClickListener(view12 -> {
            // The dialog is dismissed before the next screen is started from `getContext()`.
            dismiss();
            if (isGoShiKan) {
                ClueAddProgressShiKanActivity.start(getContext(), cluesId);
            } else {
                ClueAddProgressPhoneActivity.start(getContext(), cluesId, "2");
            }
        });
        llShiKan.setOnClickListener(view13 -> {
            isGoShiKan = true;
            ivSelectPhone.setImageResource(R.mipmap.login_up);
            // The selected row shows `login_down` and the other shows `login_up`.
            ivSelectShiKan.setImageResource(R.mipmap.login_down);
        });
        llPhone.setOnClickListener(view14 -> {
            isGoShiKan = false;
            ivSelectPhone.setImageResource(R.mipmap.login_down);
            ivSelectShiKan.setImageResource(R.mipmap.login_up);
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_clue_add_progress;
    }
}
