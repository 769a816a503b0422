/*
 * A choice dialog with two option rows plus cancel and confirm buttons. Tapping a row sets
 * isGoZhengZu and switches which check icon is visible. Confirm passes the flag to onCheckListener
 * and then dismisses. show adds the dialog through its own transaction and allows state loss only
 * for one special tag.
 */
package com.velvorio.module_qtg.approve.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvorio.R;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class QtgOneOrTwoSpDialog extends CustomDialog {
    private String cluesId;
    /**
     * Must be set by the constructor or the setter before confirm is tapped; the no-argument and
     * cluesId constructors leave it null.
     */
    public onCheckListener onCheckListener;
    RoundTextView rt_cancel;
    RoundTextView rt_confirm;

    /**
     * Starts true, so confirming without tapping a row reports true; the icons' first look comes
     * from the layout.
     */
    private boolean isGoZhengZu = true;
    private boolean isQtg = false;
    private LinearLayout llZhengZu;
    private LinearLayout llHeZu;
    private ImageView ivSelectZhengZu;
    private ImageView ivSelectHeZu;


    public QtgOneOrTwoSpDialog() {
    }

    public QtgOneOrTwoSpDialog(onCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public QtgOneOrTwoSpDialog(String cluesId) {
        this.cluesId = cluesId;
    }

    @Override
    protected void initView(View view) {
        // The fields are bound to differently named ids: llZhengZu to llShiKan, llHeZu to llPhone
        // and the matching select icons likewise.
        llZhengZu = view.findViewById(R.id.llShiKan);
        llHeZu = view.findViewById(R.id.llPhone);
        ivSelectZhengZu = view.findViewById(R.id.ivSelectShiKan);
        ivSelectHeZu = view.findViewById(R.id.ivSelectPhone);

        rt_cancel = view.findViewById(R.id.rt_cancel);
        rt_confirm = view.findViewById(R.id.rt_confirm);


        rt_cancel.setOnClickListener(v -> dismiss());
        // Both branches pass the same current flag, so the listener always receives the latest row
        // choice.
        rt_confirm.setOnClickListener(v -> {
            if (isGoZhengZu) {
                onCheckListener.selectPos(isGoZhengZu);
            } else {
                onCheckListener.selectPos(isGoZhengZu);
            }
            dismiss();
        });

        llZhengZu.setOnClickListener(v -> {
            isGoZhengZu = true;
            ivSelectHeZu.setVisibility(View.INVISIBLE);
            ivSelectZhengZu.setImageResource(R.mipmap.icon_yes);
            ivSelectZhengZu.setVisibility(View.VISIBLE);
        });

        llHeZu.setOnClickListener(v -> {
            isGoZhengZu = false;
            ivSelectHeZu.setImageResource(R.mipmap.icon_yes);
            ivSelectHeZu.setVisibility(View.VISIBLE);
            ivSelectZhengZu.setVisibility(View.INVISIBLE);
        });
    }

    public void setOnCheckListener(QtgOneOrTwoSpDialog.onCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface onCheckListener {
        void selectPos(boolean isZhengZu);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction beginTransaction = manager.beginTransaction();
        beginTransaction.add(this, tag);
        // Only this exact tag uses commitAllowingStateLoss, which still works after the host's
        // state is saved; any other tag, null included, uses commit, which throws in that case.
        if (tag != null && tag.equals("CommitAllowingStateLoss")) {
            beginTransaction.commitAllowingStateLoss();
        } else {
            beginTransaction.commit();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_qtg_one_or_two_sp;
    }
}
