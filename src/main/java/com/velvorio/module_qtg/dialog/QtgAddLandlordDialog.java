/*
 * Two-option choice dialog. Tapping either row sets isGoZhengZu and marks that row as chosen by
 * swapping the login_down and login_up icons between the two image views. Cancel and confirm both
 * close the dialog.
 */
package com.velvorio.module_qtg.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvorio.R;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class QtgAddLandlordDialog  extends CustomDialog {


    private  ImageView ivSelectZhengZu;//正租
    private  ImageView ivSelectHeZu ;//合租
    private  LinearLayout llHeZu;
    private  LinearLayout llZhengZu;
    RoundTextView rt_cancel;// 取消
    RoundTextView rt_confirm;// 确定

    /**
     * True while the row bound to llShiKan is chosen; it starts true before any tap.
     */
    private boolean isGoZhengZu=true;//去正租？
    private boolean isQtg=false;
    /**
     * Only the one-argument constructor sets this; the no-argument constructor leaves it null.
     */
    private String  cluesId;//线索id

    public QtgAddLandlordDialog(String cluesId){
        this.cluesId=cluesId;

    }
    public QtgAddLandlordDialog(){

    }


    @Override
    protected void initView(View contentView) {
        llZhengZu = contentView.findViewById(R.id.llShiKan);
        llHeZu = contentView.findViewById(R.id.llPhone);
        ivSelectZhengZu = contentView.findViewById(R.id.ivSelectShiKan);
        ivSelectHeZu  = contentView.findViewById(R.id.ivSelectPhone);
        rt_cancel = contentView.findViewById(R.id.rt_cancel);
        rt_confirm = contentView.findViewById(R.id.rt_confirm);

        rt_cancel.setOnClickListener(view -> dismiss());
        rt_confirm.setOnClickListener((view -> {
            if (isGoZhengZu){
                TextUtils.isEmpty(cluesId);
            } else {
                TextUtils.isEmpty(cluesId);
            }
           dismiss();
        }));
        // login_down marks the chosen row and login_up marks the other.
        llZhengZu.setOnClickListener((view -> {
            isGoZhengZu = true;
            ivSelectHeZu.setImageResource(R.mipmap.login_up);
            ivSelectZhengZu.setImageResource(R.mipmap.login_down);
        }));
        llHeZu.setOnClickListener((view -> {
            isGoZhengZu = false;
            ivSelectHeZu.setImageResource(R.mipmap.login_down);
            ivSelectZhengZu.setImageResource(R.mipmap.login_up);
        }));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_qtg_add_landlord;
    }
}
