/*
 * Dialog for a clue that asks which kind of house to add, whole rental or shared rental, and then
 * opens `AddHouseActivity`. Tapping a row sets `isGoZhengZu` and swaps the two check icons.
 * Confirm turns that flag into `housingType` 1 or 2 and passes it with the clue id, the business
 * type as a string, and `mode` 5. The dialog is dismissed after the activity is started.
 */
package com.velvorio.module_all.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvorio.R;
import com.velvorio.module_all.activity.AddHouseActivity;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

/**
 * 添加线索需求房源
 */
public class ClueAddLandlordDialog extends CustomDialog {


    private LinearLayout llZhengZu;
    private LinearLayout llHeZu;
    private ImageView ivSelectZhengZu;
    private ImageView ivSelectHeZu;
    RoundTextView rt_cancel;
    RoundTextView rt_confirm;
    
    /**
     * Defaults to true, so confirming without touching a row adds a whole-rental house
     * (`housingType` 1).
     */
    private boolean isGoZhengZu = true;
    private boolean isQtg = false;
    private String cluesId;
    private int businessType;

    public ClueAddLandlordDialog(String cluesId, int businessType) {
        this.cluesId = cluesId;
        this.businessType = businessType;
    }

    @Override
    protected void initView(View view) {
        //整租
        llZhengZu = view.findViewById(R.id.llShiKan);
        //合租
        llHeZu = view.findViewById(R.id.llPhone);
        // The selection icons reuse the `ivSelectShiKan` and `ivSelectPhone` ids of the shared
        // layout.
        ivSelectZhengZu = view.findViewById(R.id.ivSelectShiKan);
        ivSelectHeZu = view.findViewById(R.id.ivSelectPhone);
        rt_cancel = view.findViewById(R.id.rt_cancel);
        rt_confirm = view.findViewById(R.id.rt_confirm);

        rt_cancel.setOnClickListener(view1 -> {
            dismiss();
        });
        rt_confirm.setOnClickListener(view12 -> {
            if (isGoZhengZu) {
                // For example, with `isGoZhengZu` true and `businessType` 3, the extras are
                // `housingType`=1 and `businessType`="3"; the int is sent as a string.
                startActivity(new Intent(mContext, AddHouseActivity.class)
                        .putExtra("cluesId", cluesId)
                        .putExtra("housingType", 1)
                        .putExtra("businessType", businessType + "")
                        .putExtra("mode", 5));
            } else {
                startActivity(new Intent(mContext, AddHouseActivity.class)
                        .putExtra("cluesId", cluesId)
                        .putExtra("housingType", 2)
                        .putExtra("businessType", businessType + "")
                        .putExtra("mode", 5));
            }
            dismiss();
        });
        llZhengZu.setOnClickListener(view13 -> {
            isGoZhengZu = true;
            ivSelectHeZu.setImageResource(R.mipmap.login_up);
            // The chosen row gets `login_down` and the other gets `login_up`; the icons are the
            // only visible sign of the current choice.
            ivSelectZhengZu.setImageResource(R.mipmap.login_down);
        });
        llHeZu.setOnClickListener(view14 -> {
            isGoZhengZu = false;
            ivSelectHeZu.setImageResource(R.mipmap.login_down);
            ivSelectZhengZu.setImageResource(R.mipmap.login_up);
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_qtg_add_landlord;
    }

}
