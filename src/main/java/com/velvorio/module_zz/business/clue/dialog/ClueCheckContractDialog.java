/*
 * The first step of a two-dialog flow. The user picks one of two contract rows, which sets
 * isGongYu, and then confirms. Confirming closes this dialog and opens ClueCheckTenantDialog for
 * the same clue id. When that dialog reports a tenant, the tenant and the isGongYu value are
 * passed together to the listener set here. The Context given to the constructor must be an
 * AppCompatActivity, because its fragment manager hosts the tenant dialog.
 */
package com.velvorio.module_zz.business.clue.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvorio.R;
import com.velvorio.module_zz.business.clue.tenant.mode.ClueTenantListRecordsBean;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

/**
 * 选择合同类型  弹出框
 */
public class ClueCheckContractDialog extends CustomDialog {

    private LinearLayout llGongYuHt, llDianZiHt;
    private ImageView ivSelectGongYuHt, ivSelectDianZiHt;
    /**
     * Starts as true, so the first row counts as chosen until the user taps the other one.
     */
    private boolean isGongYu = true;
    RoundTextView rt_cancel, rt_confirm;
    private final String cluesId;
    private ClueCheckContractListener checkContractListener;
    private Context context;

    public ClueCheckContractDialog(Context context, String clues_id) {

        cluesId = clues_id;
        this.context = context;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_clue_check_contract;
    }

    @Override
    protected void initView(View view) {
        llGongYuHt = view.findViewById(R.id.llShiKan);
        llDianZiHt = view.findViewById(R.id.llPhone);
        ivSelectGongYuHt = view.findViewById(R.id.ivSelectShiKan);
        ivSelectDianZiHt = view.findViewById(R.id.ivSelectPhone);
        rt_cancel = view.findViewById(R.id.rt_cancel);
        rt_confirm = view.findViewById(R.id.rt_confirm);

        rt_cancel.setOnClickListener(v -> dismiss());


        // This dialog is dismissed before the tenant dialog is shown. The tenant dialog is
        // therefore hosted by the activity's fragment manager, not by this dialog.
        rt_confirm.setOnClickListener(v -> {

                    dismiss();

                    // 选择 租客
                ClueCheckTenantDialog clueCheckTenantDialog =   new   ClueCheckTenantDialog(cluesId);

                    clueCheckTenantDialog.setClueCheckTenantListener(new ClueCheckTenantDialog.ClueCheckTenantListener() {
                        @Override
                        public void commit(ClueTenantListRecordsBean.DataDTO user) {

                            // isGongYu is read when the tenant is committed, so it carries the
                            // last row the user tapped before confirming.
                            checkContractListener.commit(user,isGongYu);
                        }
                    });


                    // The cast throws ClassCastException if the constructor got a Context that is
                    // not an AppCompatActivity.
                    clueCheckTenantDialog.show(((AppCompatActivity)context).getSupportFragmentManager(),"ClueCheckTenantDialog");
                }
        );

        // Each row tap sets the flag and swaps the two icons, so one row always shows login_down
        // and the other login_up.
        llGongYuHt.setOnClickListener(v -> {
            isGongYu = true;
            ivSelectDianZiHt.setImageResource(R.mipmap.login_up);
            ivSelectGongYuHt.setImageResource(R.mipmap.login_down);
        });
        llDianZiHt.setOnClickListener(v -> {
            isGongYu = false;
            ivSelectDianZiHt.setImageResource(R.mipmap.login_down);
            ivSelectGongYuHt.setImageResource(R.mipmap.login_up);
        });

    }

    public void setClueCheckContractListener(ClueCheckContractListener clueCheckContractListener) {
        checkContractListener = clueCheckContractListener;
    }

    /**
     * Passing the tag "CommitAllowingStateLoss" uses commitAllowingStateLoss. Any other tag,
     * including null, uses commit, which throws if the activity has already saved its state.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        if (tag != null && tag.equals("CommitAllowingStateLoss")) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    public interface ClueCheckContractListener {
        void commit(ClueTenantListRecordsBean.DataDTO user,boolean isGongYu);
    }

}
